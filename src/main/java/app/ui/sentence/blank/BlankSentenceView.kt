/*
 * An abstract fill-in-the-blank view whose slots are YSTextview children. splitViews, splitPaths
 * and splitAnswers are parallel lists indexed by slot, and the index lists mark each slot's state.
 * The subclass builds all of them in bindStructure. After the children are drawn, each slot's
 * outline is stroked and its background recolored according to its state. Clicking a slot selects
 * and empties it. fillSplitView reports through onAllFilledCallback once every enabled slot has
 * text, and checkAnswer compares each slot's text with its answer.
 */
package app.ui.sentence.blank

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.korean.hangul.HangulData
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.getViewRect
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSTextview

abstract class BlankSentenceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Outline per slot, usually built with buildRoundPath from getOffsetRect rectangles; an index
     * with no path is skipped, except for the selection.
     */
    var splitPaths = listOf<Path>()

    var notDrawSelectBg = false

    var splitViews = listOf<YSTextview>()
    var defaultIndice = listOf<Int>()
    var splitAnswers = listOf<String>()
    /**
     * The selected slot, or null for no selection; when set, it must be a valid index into
     * splitPaths.
     */
    var selectIndex: Int? = null
    /**
     * Called with this view, the clicked index and the payload that slot held before it was
     * cleared.
     */
    var onItemClickCallback: ((BlankSentenceView, Int, Any?) -> Unit)? = null
    var wrongIndice = listOf<Int>()
    var disableIndice = listOf<Int>()
    /**
     * While true, slot clicks are ignored, but selectNextEmpty and selectPreviousEmpty still move
     * the selection.
     */
    var lockClick = false
    private var allFilled = false
    var onAllFilledCallback: ((Boolean) -> Unit)? = null
    /**
     * Radius in pixels for the rounded outer corners; 10dp converted once at construction.
     */
    var corner = dpIntToPx(10).toFloat()
    var offset = dpIntToPx(1).toFloat()
    val disablePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpIntToPx(2).toFloat()
        color = context.getThemeColor(R.attr.colorDivider)
    }
    val wrongPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpIntToPx(2).toFloat()
        color = context.getThemeColor(R.attr.colorQuestionRed)

    }
    val defaultPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpIntToPx(2).toFloat()
        color = context.getThemeColor(R.attr.colorThemePrimarySemiHolo)
    }
    val selectPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpIntToPx(2).toFloat()
        color = context.getThemeColor(R.attr.colorThemePrimary)
    }
    var redColor = context.getThemeColor(R.attr.colorCheckPanelError)
    var whiteColor = context.getThemeColor(R.attr.colorAppBackground)
    var themeColor = context.getThemeColor(R.attr.colorThemePrimaryThirdHolo)

    var shoudInputKeys = listOf<String>()
    abstract fun bindStructure(structure: HangulData.SyllableParts, vowelLength: Int)

    /**
     * Outlines go on top of the children because they are drawn after super.dispatchDraw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawAll(canvas)
    }

    /**
     * Order matters because later passes overwrite backgrounds set by earlier ones, so a wrong
     * slot always ends up red.
     */
    private fun drawAll(canvas: Canvas) {
        drawDisabled(canvas)
        drawDefaults(canvas)
        drawSelection(canvas)
        drawWrong(canvas)
    }

    private fun drawDefaults(canvas: Canvas) {
        defaultIndice.forEach {
            splitPaths.getOrNull(it)?.let { path ->
                canvas.drawPath(path, defaultPaint)
            }
        }
        splitViews.forEachIndexed { index, ysTextview ->
            if (defaultIndice.contains(index) && (!(selectIndex?.equals(index) ?: false))) {
                if (ysTextview.text.isEmpty()) {
                    ysTextview.setBackgroundColor(themeColor)
                } else {
                    ysTextview.setBackgroundColor(whiteColor)
                }
            }
        }
    }


    private fun drawDisabled(canvas: Canvas) {
        disableIndice.forEach {
            splitPaths.getOrNull(it)?.let { path ->
                canvas.drawPath(path, disablePaint)
            }
        }

    }

    private fun drawSelection(canvas: Canvas) {
        // Unlike the other passes this indexes directly, so a selectIndex beyond splitPaths throws
        // here.
        selectIndex?.let { index ->
            canvas.drawPath(splitPaths[index], selectPaint)
        }
        // Resets the background of every split view the default pass left alone, so the selected one
        // gets themeColor unless notDrawSelectBg is set.
        splitViews.forEachIndexed { index, ysTextview ->
            if (selectIndex?.equals(index) ?: false && !notDrawSelectBg) {
                ysTextview.setBackgroundColor(themeColor)
            } else if (!defaultIndice.contains(index) || selectIndex == index) {
                ysTextview.setBackgroundColor(whiteColor)
            }
        }
    }

    private fun drawWrong(canvas: Canvas) {
        wrongIndice.forEach {
            splitPaths.getOrNull(it)?.let { path ->
                canvas.drawPath(path, wrongPaint)
            }
            // Set last, so the red background overrides the white or theme colors from the earlier
            // passes.
            splitViews.getOrNull(it)?.setBackgroundColor(redColor)
        }
    }

    fun buildRoundPath(
        containerRectf: RectF,
        viewRectf: RectF,
    ): Path {
        val path = Path()
        val round = computeCornerRadii(
            containerRectf,
            viewRectf
        )
        path.addRoundRect(
            viewRectf, round, Path.Direction.CW
        )
        return path
    }

    // Only the corners of realRect that lie on the edges of textRect are rounded.
    private fun computeCornerRadii(
        textRect: RectF,
        realRect: RectF,
    ): FloatArray {
        // Radii pairs run top-left, top-right, bottom-right, bottom-left. Edges are matched by
        // exact float equality, so a slot touching the container's left and top edges gets only
        // indices 0 and 1 set to corner.
        val round = FloatArray(8) { 0f }
        if (textRect.left == realRect.left) {
            if (textRect.top == realRect.top) {
                round[0] = corner
                round[1] = corner
            }
            if (textRect.bottom == realRect.bottom) {
                round[6] = corner
                round[7] = corner
            }
        }
        if (textRect.right == realRect.right) {
            if (textRect.top == realRect.top) {
                round[2] = corner
                round[3] = corner
            }
            if (textRect.bottom == realRect.bottom) {
                round[4] = corner
                round[5] = corner
            }
        }
        return round
    }

    fun getOffsetRect(view: View): RectF {
        return getViewRect(view, offset, offset)
    }

    private fun onSplitViewClicked(index: Int, view: View) {
        if (lockClick) return
        selectIndex = index
        clearSplitView(index)
        // The old tag is passed before it is cleared, so the listener receives the payload stored
        // by fillSplitView.
        onItemClickCallback?.invoke(this@BlankSentenceView, index, view.tag)
        view.tag = null
        invalidate()
    }

    /**
     * Call after splitViews and disableIndice are set. Disabled slots get no listener, and calling
     * again replaces the existing listeners.
     */
    fun bindClickListeners() {
        splitViews.forEachIndexed { index, ysTextview ->
            if (!disableIndice.contains(index)) {
                ysTextview.setOnClickListener {
                    onSplitViewClicked(index, it)
                }
            }
        }
    }

    fun selectNextEmpty(): Boolean {
        // With nothing selected the search starts at slot 0. It never wraps, so if no empty
        // enabled slot comes after the current one, the selection stays and false is returned.
        val currentIndex = selectIndex ?: -1
        splitViews.forEachIndexed { index, ysTextview ->
            if (index > currentIndex) {
                if (ysTextview.text.isEmpty() && !disableIndice.contains(index)) {
                    selectIndex = index
                    invalidate()
                    return true
                }
            }
        }
        return false
    }

    fun selectPreviousEmpty(): Boolean {
        // With nothing selected, size makes the search start from the last slot; for example, with
        // 4 slots and none selected it checks 3, 2, 1, 0.
        val currentIndex = selectIndex ?: splitViews.size
        for (index in splitViews.indices.reversed()) {
            if (index < currentIndex) {
                if (splitViews[index].text.isEmpty() && !disableIndice.contains(index)) {
                    selectIndex = index
                    invalidate()
                    return true
                }
            }
        }
        return false
    }

    fun checkAnswer(structure: HangulData.SyllableParts): Boolean {
        val wrongIndice = mutableListOf<Int>()
        // splitAnswers must have at least as many entries as splitViews, or this throws.
        splitViews.forEachIndexed { index, ysTextview ->
            if (splitAnswers[index] != ysTextview.text) {
                wrongIndice.add(index)
            }
        }
        this.wrongIndice = wrongIndice
        // Dropping the selection keeps the select pass from repainting a wrong slot's outline
        // before the red pass.
        selectIndex = null
        invalidate()
        return wrongIndice.isEmpty()
    }

    fun clearSelection() {
        selectIndex = null
        invalidate()
    }

    fun clearSplitView(index: Int) {
        // An out-of-range index does nothing. Otherwise false is reported even if the flag was
        // already false.
        splitViews.getOrNull(index)?.let {
            it.text = ""
            allFilled = false
            onAllFilledCallback?.invoke(false)
        }
    }

    fun getSelectedIndex(): Int? {
        return selectIndex
    }

    /**
     * Slot texts joined in slot order, with empty slots adding nothing; "가", "" and "다" give "가다".
     */
    fun getOrderedInput(): String {
        val input = buildString {
            splitViews.forEach {
                append(it.text)
            }
        }
        return input
    }

    fun isAllFilled(): Boolean {
        return allFilled
    }

    /**
     * The payload stays in the slot's tag until the slot is clicked, and the click hands it back
     * through onItemClickCallback.
     */
    fun fillSplitView(input: String, index: Int, payload: Any) {
        splitViews.getOrNull(index)?.let {
            it.text = input
            it.tag = payload
        }
        // Disabled slots do not count. An invalid index leaves the slots unchanged, but the check
        // still runs.
        var allFilled = true
        splitViews.forEachIndexed { index, ysTextview ->
            if (ysTextview.text.isEmpty() && !disableIndice.contains(index)) {
                allFilled = false
                return@forEachIndexed
            }
        }
        // True is reported on every fill that leaves all enabled slots filled, not only on the
        // first. False is never reported here, so the flag can only be cleared by clearSplitView
        // or setAllFilled.
        if (allFilled) {
            this.allFilled = true
            onAllFilledCallback?.invoke(true)
        }
    }

    /**
     * Changes the flag without calling onAllFilledCallback.
     */
    fun setAllFilled(filled: Boolean) {
        this.allFilled = filled
    }
}
