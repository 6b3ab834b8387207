/*
 * Hosts a WebView that draws one character's strokes through a script-side canvas object, with a
 * handwriting surface stacked on top to capture pen input. Kotlin methods never draw directly:
 * each builds a call such as canvas.drawStroke(...) and queues it through runJavaScript, so
 * scripts reach the WebView in the order they were issued. Touch points flow from the surface into
 * writePoint, and a finished path triggers recognizeWrittenPath, whose script result goes to the
 * WriteListener. Events from the page come back as alert messages, which the chrome client matches
 * against fixed texts and forwards to the listeners. The state shared across calls is the graph
 * datum, the current stroke index, the written-history map and the failed-attempt count, and
 * loadCanvasPage needs a datum set first.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Base64
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.course.model.StrokeGraph
import app.db.helper.CharacterGraphicLoader
import app.ui.util.logMessage
import app.util.ThemeColors2
import app.util.WebViewHelper
import app.ui.widget.HandwritingView

/**
 * The children are added as the WebView and then the HandwritingView. FrameLayout draws later
 * children on top and offers them touches first, so the surface sees input before the page does.
 */
class CharacterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0){

    /**
     * Receives page-load completion and the end-of-demonstration alert. Both are called from the
     * WebView's client callbacks.
     */
    interface PageListener{
        fun onPageFinished2(view: WebView?, url: String?)
        fun onDemonstrateFinished(view: CharacterView?)
    }

    /**
     * onRecognized gets the string the recognition script returns. onWriteFinished fires on each
     * pen-down from the touch surface. onWrittenPathAnimated gets the stroke index parsed from the
     * animation-end alert.
     */
    interface WriteListener{
        fun onRecognized(result: String?)
        fun onWriteFinished()
        fun onWrittenPathAnimated(strokeIndex: Int)
    }

    companion object FACTORY {
        const val MAX_FAILED_TIMES = 6
        const val HINT_FAILED_TIMES = 3

        /**
         * Builds a fresh loader on each call and asks it for the graphic, passing the whole text
         * plus the code of its first character; for example, "A" gives code 65. txt must be
         * non-empty, because index 0 of its char array is read.
         */
        fun createGraphic(txt: String): StrokeGraph?{
            val strIndex = 0
            val graphicLoader = CharacterGraphicLoader()
            val tempStr = txt.toCharArray()
            val graphic =
                graphicLoader.getCharacterGraphic(txt, tempStr[strIndex].code)
            return graphic
        }
    }


    val JAVASCRIPT_PREFIX = "javascript:"
    /**
     * These are alert texts the page emits. onJsAlert compares DEMONSTRATE_END for exact equality,
     * and checks WRITTEN_ANIMATE_END as a prefix followed by a stroke index.
     */
    val DEMONSTRATE_END = "HWCanvas.JSMessage.StrokesDemonstrationDidFinish"
    val WRITTEN_ANIMATE_END = "HWCanvas.JSMessage.WrittenPathDidAnimated:"

    var mPageListener: PageListener? = null
    var mWriteListener: WriteListener? = null

    /**
     * True from the moment recognizeWrittenPath queues its script until its callback has notified
     * the listener.
     */
    private var inRecognizeSession = false
    /**
     * Posts instead of running directly, so calls reach the WebView on its own thread. Calls
     * posted from one thread keep their issue order because they share one message queue.
     */
    fun runJavaScript(javascript: String, callback: ValueCallback<String>? = null) {
        mWebView.post {
            runScript(javascript, callback)
        }
    }
    private fun runScript(javascript: String, callback: ValueCallback<String>? = null) {
        // Every script gets the prefix; for example, "canvas.stopIndicatingStroke()" is sent as
        // "javascript:canvas.stopIndicatingStroke()".
        val script = JAVASCRIPT_PREFIX + javascript
        logMessage(script,"script")
        WebViewHelper.evaluateJs(mWebView, script, callback)
    }

    /**
     * Built on the application context, not the view's context. It is declared above init because
     * init configures it, and Kotlin runs initializers and init blocks in source order.
     */
    val mWebView: WebView = WebView(context.applicationContext)

    var mTouchSurface: HandwritingView? = null


    init {
        // Keeps all pointers of a gesture with the child that took the first down, instead of
        // splitting them between the WebView and the surface.
        isMotionEventSplittingEnabled = false
        mTouchSurface = HandwritingView(context)
        addView(mWebView, ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT))
        addView(mTouchSurface, ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT))
        setupTouchSurface()
        mWebView.apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setBuiltInZoomControls(false)
                setSupportZoom(false)
                displayZoomControls = false
                setAllowFileAccess(true)
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
            webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    // Exact match means the demonstration has finished.
                    if (message == DEMONSTRATE_END) {
                        mPageListener?.onDemonstrateFinished(this@CharacterView)
                    } else if (message.contains(WRITTEN_ANIMATE_END)) {
                        // Strips the prefix and parses the rest; for example,
                        // "HWCanvas.JSMessage.WrittenPathDidAnimated:3" gives 3. A non-numeric
                        // remainder makes toInt throw NumberFormatException.
                        val strokeIndex = message.replace(WRITTEN_ANIMATE_END, "").toInt()
                        mWriteListener?.onWrittenPathAnimated(strokeIndex)
                    }
                    // Every alert, matched or not, still goes on to the default handling.
                    return super.onJsAlert(view, url, message, result)
                }
            }
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView, url: String) {
                    // Forwards every page finish, including those caused by reload().
                    mPageListener?.onPageFinished2(view, url)
                }

                // Loads any navigated URL in this same WebView and reports it as handled, so no
                // other app is asked to open it.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
            // Returning true consumes ACTION_MOVE events before the WebView's own touch handling,
            // so moves never reach the page. All other actions pass through.
            setOnTouchListener { view, event ->
                isMoveEvent(view, event)
            }
        }
    }

    val strokeWidth = 5

    var mCurrentStrokeIndex = 0

    /**
     * Read-only view of mCurrentStrokeIndex for callers.
     */
    val currentStrokeIndex: Int
        get() = mCurrentStrokeIndex

        /**
         * Maps a stroke index to whether that stroke was written right. resetWrittenHistory
         * replaces the whole map instead of clearing it.
         */
        var mWrittenHistory = SparseArray<Boolean>()

    private fun isMoveEvent(v: View, event: MotionEvent): Boolean {
        return event.action == MotionEvent.ACTION_MOVE
    }

    /**
     * Sets both flags together so this view and the surface cannot disagree.
     */
    fun enableHandwriting(enabled: Boolean) {
        mHandwritingEnabled = enabled
        mTouchSurface?.mHandwritingEnabled = enabled
    }

    /**
     * The flag is set before the script is queued. The callback then notifies the listener first
     * and clears the flag after, so isRecognizing() still returns true inside onRecognized.
     */
    fun recognizeWrittenPath(){
        inRecognizeSession = true
        runJavaScript("canvas.recognizeWrittenPath($currentStrokeIndex)", object : ValueCallback<String> {
            override fun onReceiveValue(score: String?) {
                mWriteListener?.onRecognized(score)
                setInRecongizeSession(false)
            }
        })
    }


    var mGraphDatum: StrokeGraph? = null

        /**
         * These are read from ThemeColors2 once per instance, at construction. Later theme changes
         * don't reach them unless they are reassigned, whereas methods such as highlightAllStrokes
         * ask ThemeColors2 on every call.
         */
        var GRAPH_COLOR: String = ThemeColors2.getWritingGraphColor()
        var WRITE_FINISH_COLOR: String = ThemeColors2.getWritingFinishColor()
        var WRITE_WRONG_COLOR: String =  ThemeColors2.getWritingWrongColor()


    fun isRecognizing(): Boolean {
        return inRecognizeSession
    }

    fun setInRecongizeSession(recognizing: Boolean) {
        inRecognizeSession = recognizing
    }

    fun setPageListener(listener: PageListener?) {
        mPageListener = listener
    }

    fun setWriteListener(listener: WriteListener?) {
        mWriteListener = listener
    }

    // Property forms of the three setters, for the callers that assign them.
    var pageListener: PageListener?
        get() = mPageListener
        /**
         * JvmName is needed because the default setter name, setPageListener, would clash on the
         * JVM with the method of the same signature above.
         */
        @JvmName("assignPageListener") set(value) = setPageListener(value)
    var writeListener: WriteListener?
        get() = mWriteListener
        @JvmName("assignWriteListener") set(value) = setWriteListener(value)
    var graphDatum: StrokeGraph?
        get() = mGraphDatum
        /**
         * Null is ignored, so assigning null keeps the current datum. A non-null value goes
         * through setGraphDatum, which resets the index and reloads.
         */
        @JvmName("assignGraphDatum") set(value) { value?.let { setGraphDatum(it) } }

    fun clearStrokes() {
        hideAllStrokes()
    }

    /**
     * Resets the stroke index but not the written history or the failed count. It then reloads the
     * WebView, and the reload fires onPageFinished again through the page listener.
     */
    fun setGraphDatum(graphicDatum: StrokeGraph) {
        mGraphDatum = graphicDatum
        mCurrentStrokeIndex = 0
        mWebView.reload()
    }

    fun reloadPage() {
        mWebView.reload()
    }

    fun releaseWebView() {
        // Detaches the WebView from this layout before tearing it down. destroy() comes last
        // because the WebView must not be used after it.
        removeView(mWebView)
        mWebView.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
    }

    fun removeGuideFinger() {
        runJavaScript("canvas.removeGuideFinger()")
    }

    /**
     * Pending script callbacks and alerts that fire afterwards find null listeners and do nothing,
     * since every call uses ?..
     */
    fun clearListeners() {
        mPageListener = null
        mWriteListener = null
    }

    /**
     * Also swaps in an empty written history, so redrawWrittenHistory paints nothing until new
     * entries are put.
     */
    fun resetStrokeIndex() {
        mCurrentStrokeIndex = 0
        resetWrittenHistory()
    }

    fun resetWriteFailedTimes() {
        mWriteFailedTimes = 0
    }

    fun resetWrittenHistory() {
        mWrittenHistory = SparseArray()
    }

    fun drawAllTracks() {
        mGraphDatum?.let {
            repeat(it.strokeNum){
                // Inside repeat, it is the stroke index and shadows the let's StrokeGraph, so each
                // index from 0 to strokeNum-1 gets one drawTrack call.
                drawTrack(it,  GRAPH_COLOR)
            }
        }
    }

    fun showGuideFinger(i: Int) {
        // The second argument is 8720 divided by the view's current width as a float; for example,
        // a width of 1090 gives 8.0. Before layout the width is 0, and the division yields
        // Infinity.
        runJavaScript("canvas.showGuideFinger($i, ${8720f / width}, {delay: 0})")
    }

    fun highlightAllStrokes() {
        mGraphDatum?.let {
            repeat(it.strokeNum){ i ->
                drawStroke(i, ThemeColors2.getStaticWordColor())
            }
        }
    }

    fun demonstrateAllStrokeColor() {
        mGraphDatum?.let {
            repeat(it.strokeNum){ i ->
                drawStroke(i, ThemeColors2.getWritingDemonstrateColor())
            }
        }
    }

    /**
     * Walks the SparseArray by position, in ascending key order. Entries {0: true, 2: false}
     * repaint stroke 0 in WRITE_FINISH_COLOR and stroke 2 in WRITE_WRONG_COLOR, and strokes
     * without an entry are left alone.
     */
    fun redrawWrittenHistory() {
        repeat(mWrittenHistory.size()) {
            val flag = mWrittenHistory.valueAt(it)
            if(flag){
                setStrokeColor(mWrittenHistory.keyAt(it) , WRITE_FINISH_COLOR )
            }else{
                setStrokeColor(mWrittenHistory.keyAt(it) , WRITE_WRONG_COLOR )
            }
        }
    }

    fun isLastStroke(index: Int): Boolean {
       // With 5 strokes, index 4 gives 5 >= 5, which is true. Without a datum the bound is 0, so
       // every index from -1 up counts as last.
       return index + 1 >= (mGraphDatum?.strokeNum ?:0)
    }

    /**
     * Default arguments are evaluated on each call, so the index and colour are the current ones
     * when the method is invoked.
     */
    fun indicateStroke(i: Int = mCurrentStrokeIndex, colorString: String = ThemeColors2.getWritingDemonstrateColor()) {
        runJavaScript("canvas.indicateStroke($i, {color:\"$colorString\"})")
    }


    /**
     * Sends one stop script per stroke; nothing is sent when no datum is set.
     */
    fun stopDemonstratingAll() {
        mGraphDatum?.let {
            repeat(it.strokeNum) { i ->
                stopDemonstratingStroke(i)
            }
        }
    }

    fun stopDemonstratingStroke(i: Int = mCurrentStrokeIndex) {
        runJavaScript("canvas.stopDemonstratingStroke($i)")
    }

    fun stopIndicatingStroke() {
        runJavaScript("canvas.stopIndicatingStroke()")
    }

    fun twinkleCurrentStroke() {
        twinkleStroke(mCurrentStrokeIndex)
    }

    fun twinkleStroke(i: Int) {
        runJavaScript("canvas.twinkleStroke($i, {color:\"" + ThemeColors2.getWritingStrokeColor() + "\"})")
    }

    /**
     * Nothing here caps the index at strokeNum; isLastStroke is the check against it.
     */
    fun incrementStrokeIndex(){
        mCurrentStrokeIndex++
    }

    var mWriteFailedTimes = 0

    val writeFailedTimes: Int
        get() = mWriteFailedTimes

    fun incrementWriteFailedTimes() {
        mWriteFailedTimes++
    }

    /**
     * put overwrites any existing entry for the same index, so a retried stroke keeps only its
     * latest result.
     */
    fun putWrittenHistory(strokeIndex: Int, rightSign: Boolean){
        mWrittenHistory.put(strokeIndex,rightSign)
    }

    fun writePoint(point: PointF) {
        // Float.toString fills in the coordinates; for example, PointF(12.5f, 30f) gives
        // canvas.writePoint({x:12.5, y:30.0}).
        runJavaScript("canvas.writePoint({x:" + point.x + ", y:" + point.y + "})")
    }

    fun demonstrateStroke(i: Int = mCurrentStrokeIndex){
        demonstrateStrokeRepeatable(i, true, ThemeColors2.getWritingDemonstrateColor())
    }

    fun animateWrittenPath(strokeIndex: Int) {
        runJavaScript("canvas.animateWrittenPath($strokeIndex)")
    }

    fun animateCurrentWrittenPath() {
        animateWrittenPath(mCurrentStrokeIndex)
    }

    /**
     * Sends an empty colour string for each stroke; nothing is sent when no datum is set.
     */
    fun hideAllStrokes() {
        mGraphDatum?.let {
            repeat(it.strokeNum) { i ->
                drawStroke(i, "")
            }
        }
    }

    fun stopWrittenPathAnimation() {
        runJavaScript("canvas.stopWrittenPathAnimation()")
    }


    fun demonstrateStrokeRepeatable(i: Int, repeatable: Boolean, colorString: String) {
        // The two scripts differ only in the repeats flag.
        val script = if (repeatable) {
            "canvas.demonstrateStroke($i, {repeats: true, color:\"$colorString\"})"
        } else {
            "canvas.demonstrateStroke($i, {repeats: false, color:\"$colorString\"})"
        }
        runJavaScript(script)
    }

    fun demonstrateStrokes() {
        runJavaScript("canvas.demonstrateStrokes()")
    }


    /**
     * Flashes the current stroke in the wrong colour. After 200 ms it restores that same stroke
     * to the stroke colour, whatever mCurrentStrokeIndex is at that moment.
     */
    fun flashCurrentStroke(){
        val flashedIndex = mCurrentStrokeIndex
        setStrokeColor(flashedIndex, WRITE_WRONG_COLOR)
        postDelayed({
            setStrokeColor(flashedIndex, ThemeColors2.getWritingStrokeColor())
        }, 200)
    }

    fun drawStroke(i: Int, colorString: String) {
        runJavaScript("canvas.drawStroke($i, {color:\"$colorString\"})")
    }

    fun drawTrack(i: Int, colorString: String) {
        runJavaScript("canvas.drawTrack($i, {color:\"$colorString\"})")
    }

    /**
     * Alias of drawStroke, so recolouring a stroke is done by drawing it again.
     */
    fun setStrokeColor(i: Int, colorString: String) {
        drawStroke(i, colorString)
    }

    /**
     * This initializer runs after the init block, which has already set the field through
     * enableHandwriting(false). Both give false, but a different value set in init would be
     * overwritten here.
     */
    var mHandwritingEnabled = false

    /**
     * Uses a fixed colour literal rather than a theme colour, unlike drawAllTracks.
     */
    fun hideTracks() {
        mGraphDatum?.let { datum ->
            repeat(datum.strokeNum) { i ->
                drawTrack(i, "#00000000")
            }
        }
    }

    fun loadCanvasPage() {
        // Returns without loading anything when no datum is set, so setGraphDatum or the
        // graphDatum property must come first.
        val svgJsData = mGraphDatum ?: return
        val js = "Y2xhc3MgQ2FudmFze2NvbnN0cnVjdG9yKHQsaSx7c3Ryb2tlTGluZTplLHN0cm9rZVdpZHRoOnM9NSxpbmRpY2F0b3JXaWR0aDphPTYsaW5kaWNhdG9yQ29sb3I6bj0iIzYzNEVGRiIsdHJhY2tDb2xvcjpyPSIjRTVFNUU1IixkZW1vbnN0cmF0ZUNvbG9yOm89IiM2MzRFRkYiLHN0cm9rZUNvbG9yOmg9IiMyMjIyMjIifT17fSl7Y29uc3QgYz1TbmFwKCkuYXR0cih7dmlld0JveDpgMCAwICR7aX0gJHtpfWB9KTt0aGlzLnN2Zz1jO3RoaXMuc2NhbGU9aTt0aGlzLnN0cm9rZVdpZHRoPXM7dGhpcy5zdHJva2VMaW5lPXtzdHJva2VMaW5lY2FwOmUsc3Ryb2tlTGluZWpvaW46ZT09PSJyb3VuZCI/InJvdW5kIjoibWl0ZXIifTt0aGlzLnRyYWNrUGF0aHM9dC5tYXAodD0+e3JldHVybiBjLnBhdGgodCkuYXR0cih7c3Ryb2tlV2lkdGg6cywuLi50aGlzLnN0cm9rZUxpbmUsZmlsbDoibm9uZSJ9KX0pO3RoaXMucGF0aExlbmd0aHM9dGhpcy50cmFja1BhdGhzLm1hcCh0PT50LmdldFRvdGFsTGVuZ3RoKCkpO3RoaXMuZGVtb25zdHJhdGVQYXRocz10Lm1hcCgodCxpKT0+e3JldHVybiBjLnBhdGgodCkuYXR0cih7c3Ryb2tlRGFzaG9mZnNldDp0aGlzLnBhdGhMZW5ndGhzW2ldLHN0cm9rZURhc2hhcnJheTp0aGlzLnBhdGhMZW5ndGhzW2ldLC4uLnRoaXMuc3Ryb2tlTGluZSxmaWxsOiJub25lIn0pfSk7dGhpcy5zdHJva2VJbmRpY2F0b3I9Yy5jaXJjbGUoKS5hdHRyKHtyOmEvMixmaWxsOm4sb3BhY2l0eTowfSk7dGhpcy5pbmRpY2F0b3JXaWR0aD1hO3RoaXMuaW5kaWNhdG9yQ29sb3I9bjt0aGlzLnN0cm9rZVBhdGhzPXQubWFwKHQ9PntyZXR1cm4gYy5wYXRoKHQpLmF0dHIoe3N0cm9rZVdpZHRoOnMsLi4udGhpcy5zdHJva2VMaW5lLGZpbGw6Im5vbmUifSl9KTt0aGlzLnRyYWNrQ29sb3I9cjt0aGlzLmRlbW9uc3RyYXRlQ29sb3I9bzt0aGlzLndyaXR0ZW5QYXRoPWMucGF0aCgpLmF0dHIoe3N0cm9rZTpoLHN0cm9rZVdpZHRoOnMsLi4udGhpcy5zdHJva2VMaW5lLGZpbGw6Im5vbmUiLGQ6IiJ9KTt0aGlzLmFuaW1hdGluZ1dyaXR0ZW5QYXRocz17fX1nZXQgc3Ryb2tlQ29sb3IoKXtyZXR1cm4gdGhpcy53cml0dGVuUGF0aC5hdHRyKCkuc3Ryb2tlfXNldCBzdHJva2VDb2xvcih0KXt0aGlzLndyaXR0ZW5QYXRoLmF0dHIoe3N0cm9rZTp0fSl9ZHJhd1RyYWNrKHQse2NvbG9yOmk9dGhpcy50cmFja0NvbG9yLHdpZHRoOmU9dGhpcy5zdHJva2VXaWR0aH09e30pe3RoaXMudHJhY2tQYXRoc1t0XS5hdHRyKHtzdHJva2U6aSxzdHJva2VXaWR0aDplfSl9ZHJhd1N0cm9rZSh0LHtjb2xvcjppPXRoaXMuc3Ryb2tlQ29sb3Isd2lkdGg6ZT10aGlzLnN0cm9rZVdpZHRofT17fSl7dGhpcy5zdHJva2VQYXRoc1t0XS5hdHRyKHtzdHJva2U6aSxzdHJva2VXaWR0aDplfSl9ZGVtb25zdHJhdGVTdHJva2VzKHtjb2xvcjp0PXRoaXMuZGVtb25zdHJhdGVDb2xvcix3aWR0aDppPXRoaXMuc3Ryb2tlV2lkdGgsZHVyYXRpb246ZSxpbnRlcnZhbDpzPTUwMH09e30pe2NvbnN0IGE9dGhpcy5wYXRoTGVuZ3Rocy5yZWR1Y2UoKHQsaSk9PnQrTWF0aC5tYXgoNTAsaSkpO2NvbnN0IG49ZXx8YSo4O2xldCByPTA7Zm9yKGNvbnN0IG8gaW4gdGhpcy5wYXRoTGVuZ3Rocyl7Y29uc3QgZT1NYXRoLm1heCg1MCx0aGlzLnBhdGhMZW5ndGhzW29dKS9hKm47Y29uc3QgaD1vPT10aGlzLnBhdGhMZW5ndGhzLmxlbmd0aC0xPygpPT57YWxlcnQoIkhXQ2FudmFzLkpTTWVzc2FnZS5TdHJva2VzRGVtb25zdHJhdGlvbkRpZEZpbmlzaCIpfTpudWxsO3RoaXMuZGVtb25zdHJhdGVTdHJva2Uobyx7Y29sb3I6dCx3aWR0aDppLGR1cmF0aW9uOmUsZGVsYXk6cixyZWxlYXNlOjAscmVwZWF0czpmYWxzZSxjYWxsYmFjazpofSk7cis9ZStzfX1kZW1vbnN0cmF0ZVN0cm9rZSh0LHtjb2xvcjppPXRoaXMuZGVtb25zdHJhdGVDb2xvcix3aWR0aDplPXRoaXMuc3Ryb2tlV2lkdGgsZGVsYXk6cz0wLGR1cmF0aW9uOmEscmVsZWFzZTpuPTUwMCxyZXBlYXRzOnIsY2FsbGJhY2s6bz1udWxsfT17fSl7dGhpcy5zdG9wRGVtb25zdHJhdGluZ1N0cm9rZSh0KTtjb25zdCBoPXRoaXMuZGVtb25zdHJhdGVQYXRoc1t0XTtjb25zdCBjPXRoaXM7aC5hdHRyKHtzdHJva2U6aSxzdHJva2VXaWR0aDplfSkuYW5pbWF0ZSh7fSxzLCgpPT57aC5hbmltYXRlKHtzdHJva2VEYXNob2Zmc2V0OjB9LGF8fGMucGF0aExlbmd0aHNbdF0qOCxtaW5hLmVhc2Vpbm91dCwoKT0+e2lmKHIpe2guYW5pbWF0ZSh7b3BhY2l0eTowfSxuLCgpPT57Yy5kZW1vbnN0cmF0ZVN0cm9rZSh0LHtjb2xvcjppLHdpZHRoOmUsZHVyYXRpb246YSxkZWxheTpuLHJlbGVhc2U6bixyZXBlYXRzOnJ9KX0pfWVsc2UgaWYobj4wKXtoLmFuaW1hdGUoe29wYWNpdHk6MH0sbil9aWYobyl7bygpfX0pfSl9c3RvcERlbW9uc3RyYXRpbmdTdHJva2UodCl7dGhpcy5kZW1vbnN0cmF0ZVBhdGhzW3RdLnN0b3AoKS5hdHRyKHtzdHJva2VEYXNob2Zmc2V0OnRoaXMucGF0aExlbmd0aHNbdF0sb3BhY2l0eToxfSl9aW5kaWNhdGVTdHJva2UodCx7Y29sb3I6aT10aGlzLmluZGljYXRvckNvbG9yLHdpZHRoOmU9dGhpcy5pbmRpY2F0b3JXaWR0aCxkZWxheTpzPTAsZHVyYXRpb246YSxyZWxlYXNlOm49NTAwfT17fSl7dGhpcy5zdG9wSW5kaWNhdGluZ1N0cm9rZSgpO2NvbnN0IHI9dGhpcy50cmFja1BhdGhzW3RdO2NvbnN0IG89dGhpcy5wYXRoTGVuZ3Roc1t0XTtjb25zdCBoPXRoaXMuc3Ryb2tlSW5kaWNhdG9yO2NvbnN0IGM9dGhpcztoLmFuaW1hdGUoe30scywoKT0+e2guYXR0cih7b3BhY2l0eToxfSk7Yy5zdHJva2VJbmRpY2F0b3JBbmltYXRpb249U25hcC5hbmltYXRlKDAsbyx0PT57Y29uc3QgaT1yLmdldFBvaW50QXRMZW5ndGgodCk7aC5hdHRyKHtjeDppLngsY3k6aS55fSl9LE1hdGgubWF4KGE/YTpvKjE2LDYwMCksbWluYS5lYXNlaW5vdXQsKCk9PntoLmFuaW1hdGUoe29wYWNpdHk6MH0sbiwoKT0+e2MuaW5kaWNhdGVTdHJva2UodCx7ZHVyYXRpb246YSxkZWxheTpufSl9KX0pfSl9c3RvcEluZGljYXRpbmdTdHJva2UoKXtpZih0aGlzLnN0cm9rZUluZGljYXRvckFuaW1hdGlvbil7dGhpcy5zdHJva2VJbmRpY2F0b3JBbmltYXRpb24uc3RvcCgpO3RoaXMuc3Ryb2tlSW5kaWNhdG9yQW5pbWF0aW9uPW51bGx9dGhpcy5zdHJva2VJbmRpY2F0b3Iuc3RvcCgpLmF0dHIoe29wYWNpdHk6MH0pfXR3aW5rbGVTdHJva2UodCx7ZHVyYXRpb246aT0xZTMsY29sb3I6ZT10aGlzLnN0cm9rZUNvbG9yfT17fSl7Y29uc3Qgcz10aGlzLnN2Zy5wYXRoKHRoaXMudHJhY2tQYXRoc1t0XS5hdHRyKCJkIikpLmF0dHIoe3N0cm9rZTplLHN0cm9rZVdpZHRoOnRoaXMuc3Ryb2tlV2lkdGgsLi4udGhpcy5zdHJva2VMaW5lLGZpbGw6Im5vbmUiLG9wYWNpdHk6MH0pO3MuYW5pbWF0ZSh7b3BhY2l0eToxfSxpLzIsKCk9PntzLmFuaW1hdGUoe29wYWNpdHk6MH0saS8yLCgpPT57cy5yZW1vdmUoKX0pfSl9YW5pbWF0ZVdyaXR0ZW5QYXRoKHQse2R1cmF0aW9uOmk9NTAwfT17fSl7Y29uc3QgZT10aGlzLndyaXR0ZW5QYXRoO3RoaXMud3JpdHRlblBhdGg9dGhpcy5zdmcucGF0aCgpLmF0dHIoe3N0cm9rZTp0aGlzLnN0cm9rZUNvbG9yLHN0cm9rZVdpZHRoOnRoaXMuc3Ryb2tlV2lkdGgsLi4udGhpcy5zdHJva2VMaW5lLGZpbGw6Im5vbmUiLGQ6IiJ9KTtjb25zdCBzPXRoaXMuc3Ryb2tlUGF0aHNbdF07Y29uc3QgYT1NYXRoLmNlaWwodGhpcy5wYXRoTGVuZ3Roc1t0XSo0L3RoaXMuc3Ryb2tlV2lkdGgpO2NvbnN0IG49dGhpcy5wb2ludHNUb1BhdGgodGhpcy5yZXNhbXBsZVBvaW50cyhlLGEpKTtjb25zdCByPXRoaXMucG9pbnRzVG9QYXRoKHRoaXMucmVzYW1wbGVQb2ludHMocyxhLHRoaXMucGF0aExlbmd0aHNbdF0pKTt0aGlzLmFuaW1hdGluZ1dyaXR0ZW5QYXRoc1t0XT1lLmF0dHIoe2Q6bn0pLmFuaW1hdGUoe2Q6cn0saSxmdW5jdGlvbigpe3RoaXMuZHJhd1N0cm9rZSh0KTtlLnJlbW92ZSgpO2RlbGV0ZSB0aGlzLmFuaW1hdGluZ1dyaXR0ZW5QYXRoc1t0XTthbGVydChgSFdDYW52YXMuSlNNZXNzYWdlLldyaXR0ZW5QYXRoRGlkQW5pbWF0ZWQ6JHt0fWApfS5iaW5kKHRoaXMpKX1zdG9wV3JpdHRlblBhdGhBbmltYXRpb24oKXtmb3IoY29uc3QgdCBpbiB0aGlzLmFuaW1hdGluZ1dyaXR0ZW5QYXRocyl7dGhpcy5hbmltYXRpbmdXcml0dGVuUGF0aHNbdF0uc3RvcCgpLnJlbW92ZSgpO2RlbGV0ZSB0aGlzLmFuaW1hdGluZ1dyaXR0ZW5QYXRoc1t0XX19cmVzYW1wbGVQb2ludHMoZSxzLHQpe2NvbnN0IGE9dD90OmUuZ2V0VG90YWxMZW5ndGgoKTtyZXR1cm5bLi4uQXJyYXkocysxKV0ubWFwKCh0LGkpPT57cmV0dXJuIGUuZ2V0UG9pbnRBdExlbmd0aChhKmkvcyl9KX1wb2ludHNUb1BhdGgodCl7cmV0dXJuIHQubWFwKCh0LGkpPT5gJHtpPjA/IkwiOiJNIn0ke3QueH0gJHt0Lnl9YCkuam9pbigiIil9d3JpdGVQb2ludCh7eDp0LHk6aX0pe2xldCBlPXRoaXMud3JpdHRlblBhdGguYXR0cigiZCIpO2UrPWAke2U/IiBMIjoiTSJ9ICR7dH0gJHtpfWA7dGhpcy53cml0dGVuUGF0aC5hdHRyKHtkOmV9KX1yZWNvZ25pemVXcml0dGVuUGF0aCh0KXtjb25zdCBpPXRoaXMud3JpdHRlblBhdGguZ2V0VG90YWxMZW5ndGgoKTtjb25zdCBlPXRoaXMucGF0aExlbmd0aHNbdF07YWxlcnQoYGxlbmd0aDogJHtpfSwgJHtlfWApO2NvbnN0IHM9TWF0aC5taW4oaSxlKS9NYXRoLm1heChpLGUpO2FsZXJ0KGBsZW5ndGhSYXRpbzogJHtzfWApO2lmKHM8LjMpe3RoaXMuY2xlYXJXcml0dGVuUGF0aCgpO3JldHVybiAxfWNvbnN0IGE9dGhpcy5wYXRoQW5nbGUodGhpcy50cmFja1BhdGhzW3RdLGUpO2xldCBuO2lmKGE9PT1udWxsKXtjb25zdCBtPXRoaXMuZGlzdGFuY2UodGhpcy53cml0dGVuUGF0aC5nZXRQb2ludEF0TGVuZ3RoKDApLHRoaXMud3JpdHRlblBhdGguZ2V0UG9pbnRBdExlbmd0aChpKSk7YWxlcnQoYHN0YXJ0ZW5kRGlzdGFuY2U6ICR7bX1gKTtpZihtPjMqdGhpcy5zdHJva2VXaWR0aCl7dGhpcy5jbGVhcldyaXR0ZW5QYXRoKCk7cmV0dXJuIDF9bj0xMDUqTWF0aC5tYXgoMCwxLWUvdGhpcy5zY2FsZSkrbS8odGhpcy5zdHJva2VXaWR0aCozKSozNX1lbHNle2NvbnN0IHA9dGhpcy5wYXRoQW5nbGUodGhpcy53cml0dGVuUGF0aCxpKTthbGVydChgYW5nbGU6ICR7cH0sICR7YX1gKTtuPU1hdGguYWJzKHAtYSk7aWYobj4zNSl7dGhpcy5jbGVhcldyaXR0ZW5QYXRoKCk7cmV0dXJuIDF9fWNvbnN0IHI9TWF0aC5hYnMoaS1lKTtjb25zdCBvPU1hdGgubWF4KDAsMS1yL3RoaXMuc2NhbGUqMik7YWxlcnQoYGRpZmZMZW5ndGhSYXRpbzogJHtvfWApO2NvbnN0IGg9TWF0aC5taW4ocyxvKTtjb25zdCBjPU1hdGguY2VpbChlKTtjb25zdCBkPXRoaXMucmVzYW1wbGVQb2ludHModGhpcy53cml0dGVuUGF0aCxjKTtjb25zdCBsPXRoaXMucmVzYW1wbGVQb2ludHModGhpcy50cmFja1BhdGhzW3RdLGMsZSk7Y29uc3QgZz10aGlzLmV1YWxEaXN0YW5jZShkLGwpO2NvbnN0IGs9MTUrKDM1LW4pLzcrMTAqaDthbGVydChgZXVhbERpc3RhbmNlOiAke2d9LCB0aHJlc2hvbGQ6ICR7a31gKTtpZihnPmspe3RoaXMuY2xlYXJXcml0dGVuUGF0aCgpO3JldHVybiAxfWVsc2V7dGhpcy5hbmltYXRlV3JpdHRlblBhdGgodCk7cmV0dXJuIDB9fXBhdGhBbmdsZSh0LGkpe2NvbnN0IGU9dC5nZXRQb2ludEF0TGVuZ3RoKDApO2NvbnN0IHM9dC5nZXRQb2ludEF0TGVuZ3RoKGkpO2FsZXJ0KCJzdGFydGVuZERpc3RhbmNlOiAiK3RoaXMuZGlzdGFuY2UoZSxzKSk7aWYodGhpcy5kaXN0YW5jZShlLHMpPHRoaXMuc3Ryb2tlV2lkdGgvMil7cmV0dXJuIG51bGx9ZWxzZXtyZXR1cm4gTWF0aC5hdGFuMihzLnktZS55LHMueC1lLngpKjE4MC9NYXRoLlBJfX1kaXN0YW5jZSh0LGkpe3JldHVybiBNYXRoLnNxcnQoTWF0aC5wb3codC54LWkueCwyKStNYXRoLnBvdyh0LnktaS55LDIpKX1ldWFsRGlzdGFuY2UodCxzKXtyZXR1cm4gdC5yZWR1Y2UoKHQsaSxlKT0+dCt0aGlzLmRpc3RhbmNlKGksc1tlXSksMCkvdC5sZW5ndGh9Y2xlYXJXcml0dGVuUGF0aCgpe3RoaXMud3JpdHRlblBhdGguYXR0cih7ZDoiIn0pfXNob3dHdWlkZUZpbmdlcih0LGUse2R1cmF0aW9uOmksZGVsYXk6cz0wLHJlbGVhc2U6YT01MDB9PXt9KXtpZih0aGlzLmd1aWRlRmluZ2VyQW5pbWF0aW9uKXt0aGlzLmd1aWRlRmluZ2VyQW5pbWF0aW9uLnN0b3AoKX1jb25zdCBuPXRoaXMuZ3VpZGVGaW5nZXI/dGhpcy5ndWlkZUZpbmdlcjp0aGlzLnN2Zy5pbWFnZSgiSFdHdWlkZUZpbmdlci5zdmciLDAsMCxlLGUpO3RoaXMuZ3VpZGVGaW5nZXI9bi5zdG9wKCkuYXR0cih7d2lkdGg6ZSxoZWlnaHQ6ZSxvcGFjaXR5OjB9KTtjb25zdCByPXRoaXMudHJhY2tQYXRoc1t0XTtjb25zdCBvPXRoaXMucGF0aExlbmd0aHNbdF07Y29uc3QgaD10aGlzO24uYW5pbWF0ZSh7fSxzLCgpPT57bi5hdHRyKHtvcGFjaXR5OjF9KTtoLmd1aWRlRmluZ2VyQW5pbWF0aW9uPVNuYXAuYW5pbWF0ZSgwLG8sdD0+e2NvbnN0IGk9ci5nZXRQb2ludEF0TGVuZ3RoKHQpO24uYXR0cih7eDppLngtZSouNCx5OmkueX0pfSxNYXRoLm1heChpP2k6byoxNiw2MDApLG1pbmEuZWFzZWlub3V0LCgpPT57bi5hbmltYXRlKHtvcGFjaXR5OjB9LGEsKCk9PntoLnNob3dHdWlkZUZpbmdlcih0LGUse2R1cmF0aW9uOmksZGVsYXk6YX0pfSl9KX0pfXJlbW92ZUd1aWRlRmluZ2VyKCl7aWYodGhpcy5ndWlkZUZpbmdlckFuaW1hdGlvbil7dGhpcy5ndWlkZUZpbmdlckFuaW1hdGlvbi5zdG9wKCk7dGhpcy5ndWlkZUZpbmdlckFuaW1hdGlvbj1udWxsfWlmKHRoaXMuZ3VpZGVGaW5nZXIpe3RoaXMuZ3VpZGVGaW5nZXIuc3RvcCgpLnJlbW92ZSgpO3RoaXMuZ3VpZGVGaW5nZXI9bnVsbH19fQ=="
        // The Base64 text is decoded as UTF-8 and inlined into its own script tag. That tag is
        // placed ahead of the constructor script, so it runs first.
        val bytes = Base64.decode(js, Base64.DEFAULT)
        val svgJs = String(bytes, charset("UTF-8"))
        // Builds the one statement that creates the page-global canvas every other method calls
        // into, shaped like "const canvas = new Canvas(<graph>, <scale>,{ strokeLine: '<type>'
        // ,...})". The indicator and demonstrate colours both use WRITE_FINISH_COLOR.
        val canvasConstructor = "const canvas = new Canvas(" +
                svgJsData.graph + ", " +
                StrokeGraph.currentScale + "," +
                "{ strokeLine: '" + StrokeGraph.currentStrokeLineType + "' ,indicatorColor:'${WRITE_FINISH_COLOR}',trackColor:'${GRAPH_COLOR}',demonstrateColor:'${WRITE_FINISH_COLOR}',strokeColor:'${ThemeColors2.getWritingStrokeColor()}'})"
        val template =
            "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "    <meta charset=\"UTF-8\">\n" +
                    "    <meta name=\"viewport\" content=\"initial-scale=1.0\">\n" +
                    "    <style>\n" +
                    "                body { margin: 0; padding: 0; }\n" +
                    "</style>\n" +
                    "    <script type=\"text/javascript\" src=\"svg.js\"></script>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<script>$svgJs</script>" +
                    "<script>$canvasConstructor</script>\n" +
                    "</body>\n" +
                    "</html>"
        mWebView.loadDataWithBaseURL(
            "file:///android_asset/svg/",
            template,
            "text/html; charset=utf-8",
            "utf-8",
            null
        )
    }

    /**
     * Routes surface events to the canvas: pen-down and each added point are written, and a
     * finished path starts recognition. The points list is ignored, since each point was already
     * sent. All calls share the same post queue, so recognition is queued after the points already
     * posted.
     */
    fun setupTouchSurface(){
        mTouchSurface?.mOnTouchActionListener = object : HandwritingView.OnTouchActionListener {

            override fun onPointAdded(point: PointF) {
                writePoint(point)
            }


            override fun onPathFinished(points: List<PointF>) {
                recognizeWrittenPath()
            }

            override fun onPointDown(point: PointF) {
                // A pen-down both writes its point and notifies onWriteFinished.
                writePoint(point)
                mWriteListener?.onWriteFinished()
            }
        }
        // Handwriting starts off, and a caller must call enableHandwriting(true) to turn writing
        // on.
        enableHandwriting(false)
    }
}
