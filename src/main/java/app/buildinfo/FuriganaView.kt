/*
 * Lays out a list of Japanese words as wrapping cells, each showing the word's romaji in a small
 * blue font centered above the word text in a larger red font. setWords stores the list and
 * requests layout. onMeasure runs measureLayout, which rebuilds rectInfo with one cell rectangle
 * per word, and draw then paints each word into the cell at the same index. Touch events go
 * through a GestureDetector: a single tap stores the hit cell in higlghtIndex and redraws, and a
 * long press on any cell clears it.
 */
package app.buildinfo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.japanese.words.JapaneseWord
import app.ui.util.dpIntToPx
import app.ui.util.showMessage
import kotlin.math.max

class FuriganaView : View, GestureDetector.OnGestureListener {
    /**
     * Compared with == against rectInfo entries, and RectInfo is not a data class, so this matches
     * only that exact object; each measure pass replaces every entry.
     */
    var higlghtIndex: RectInfo? = null


    private var words: List<JapaneseWord> = emptyList()

    fun setWords(newWords: List<JapaneseWord>) {
        words = newWords
        // Layout must run before the next draw, because draw reads rectInfo by each word's index.
        requestLayout()
    }

    val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dpIntToPx(24).toFloat()
        color = Color.RED
    }

    val superScriptPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dpIntToPx(12).toFloat()
        color = Color.BLUE
    }

    private val drawItemsSize
        get() = words.size


    /**
     * Passes this view as the listener, so the callbacks below receive every event that
     * onTouchEvent forwards.
     */
    val gestureDetector = GestureDetector(context, this)

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    )

    /**
     * This info is for touch.
     */
    class RectInfo(val rect: Rect, val textDemensions: List<Int>)

    val rectInfo = mutableListOf<RectInfo>()

    val ps = mutableListOf<Paint>()

    private fun measureTextHeight(paint: Paint): Int {
        // Uses font metrics rather than glyph bounds, so every string drawn with one paint gets
        // the same height, even an empty one.
        return paint.fontMetricsInt.bottom - paint.fontMetricsInt.top
    }

    private fun drawHighlight(canvas: Canvas?, info: RectInfo) {
        if (info == higlghtIndex && canvas != null) {
            canvas.drawRect(info.rect, bodyPaint)
        }
    }

    private fun drawWordText(canvas: Canvas?, info: RectInfo, word: JapaneseWord) {
        val yAlignOffset = 0F

        val drawLeft = info.rect.left
        val drawWidth = info.rect.right - info.rect.left

        val superScriptOffsetY = info.rect.top
        val superScriptHeight = measureTextHeight(superScriptPaint)
        val bodyContentOffsetY: Float = superScriptOffsetY + superScriptHeight + yAlignOffset

        val superScriptFontMetric = superScriptPaint.fontMetricsInt
        // The subtracted and added romaji heights cancel, so this baseline is rect.top plus the
        // romaji font height minus its descent, placing the romaji in the cell's top band.
        val superScriptBaseLineY =
            bodyContentOffsetY - superScriptHeight + (superScriptFontMetric.bottom - superScriptFontMetric.top) - superScriptFontMetric.descent


        // textDemensions[0] is the romaji width; for example, a 60 px cell with 40 px romaji
        // starts the romaji 10 px in.
        val superScriptLeft = drawLeft + (drawWidth - info.textDemensions[0]) * 0.5f
        if (canvas != null) {
            canvas.drawText(word.romaji ?: "", superScriptLeft, superScriptBaseLineY, superScriptPaint)
        }

        val bodyFontMetric = bodyPaint.fontMetricsInt
        // The body band begins right under the romaji band, with its baseline one body font height
        // minus descent below that.
        val bodyBaseLineY =
            bodyContentOffsetY + (bodyFontMetric.bottom - bodyFontMetric.top - bodyFontMetric.descent)

        val left = drawLeft + (drawWidth - info.textDemensions[1]) * 0.5f
        if (canvas != null) {
            canvas.drawText(word.text, left, bodyBaseLineY, bodyPaint)
        }
    }

    /**
     * Side effect to [rectInfo].
     * @return [totalDrawWidth, totalDrawHeight]
     */
    private fun measureLayout(
        width: Int, height: Int, widthMeasureSpec: Int, heightMeasureSpec: Int
    ): IntArray {
        // Cleared first so the list holds exactly one entry per word, in word order; with no words
        // it stays empty and [0, 0] is returned.
        rectInfo.clear()
        // Max size are the size that this view need to measure.
        val maxSize = intArrayOf(0, 0)
        // Accumulated size of current line.
        val accSize = intArrayOf(0, 0)

        for (i in 0 until drawItemsSize) {
            val textSizes = mutableListOf<Int>()
            val word = words[i]

            val bodyTextRect = measureTextRect(this, bodyPaint, word.text)

            val ruby = word.romaji ?: ""
            val superscriptTextRect = measureTextRect(this, superScriptPaint, ruby)
            textSizes.add(superscriptTextRect.width())
            textSizes.add(bodyTextRect.width())

            // A cell is as wide as its wider line and as tall as both font heights together.
            val itemDrawWidth = max(bodyTextRect.width(), superscriptTextRect.width())
            val itemDrawHeight = bodyTextRect.height() + superscriptTextRect.height()
            // Wraps when the cell would overflow the width left after horizontal padding. For
            // example, with 100 px free, widths 60 then 50 put the second cell on a new line at y
            // = h, because 60 + 50 > 100, and the pass ends with maxSize [60, 2h].
            if (accSize[0] + itemDrawWidth > width - paddingLeft - paddingRight) {
                // When the next register of this loop consist the next line, we have to reset the acc label.

                rectInfo.add(
                    RectInfo(
                        Rect(
                            paddingLeft,
                            maxSize[1] + accSize[1],
                            paddingLeft + itemDrawWidth,
                            maxSize[1] + accSize[1] + itemDrawHeight
                        ), textSizes
                    )
                )

                // This block is done for one line so it should be counted for vertical height.
                maxSize[0] = max(accSize[0], maxSize[0])
                // Folding the finished line in keeps maxSize[1] equal to the top of the line being
                // filled.
                maxSize[1] += accSize[1]

                accSize[0] = itemDrawWidth
                accSize[1] = itemDrawHeight
            } else {
                // Within a line, a cell's bottom uses the tallest height seen so far on that line,
                // and earlier cells keep the bottoms they had when added.
                rectInfo.add(
                    RectInfo(
                        Rect(
                            paddingLeft + accSize[0],
                            maxSize[1],
                            paddingLeft + accSize[0] + itemDrawWidth,
                            maxSize[1] + max(accSize[1], itemDrawHeight)
                        ), textSizes
                    )
                )
                accSize[0] += itemDrawWidth
                accSize[1] = max(accSize[1], itemDrawHeight)
            }

            if (i == drawItemsSize - 1) {
                // When it is the last loop, we should register to finish at the anyway.
                maxSize[0] = max(maxSize[0], accSize[0])
                maxSize[1] += accSize[1]
            }
        }
        return maxSize
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The highlight is painted before the text, so the text lands on top of it.
        words.forEachIndexed { index, word ->
            drawHighlight(canvas, rectInfo[index])
            drawWordText(canvas, rectInfo[index], word)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        // A hit on any cell clears the highlight, whichever cell is highlighted.
        rectInfo.forEach {
            if (it.rect.contains(e.x.toInt(), e.y.toInt())) {
                higlghtIndex = null
                invalidate()
            }
        }
    }

    /**
     * Layout procedure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val maxSize = measureLayout(width, height, widthMeasureSpec, heightMeasureSpec)

        val resultWidth = when (widthMode) {
            // Content width excludes horizontal padding, and the width used for wrapping is the
            // spec size in every mode.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> maxSize[0]

            MeasureSpec.EXACTLY -> width
            else -> 0
        }

        // An unknown width mode collapses the whole view.
        val resultHeight = when {
            widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.UNSPECIFIED && widthMode != MeasureSpec.EXACTLY -> 0

            heightMode == MeasureSpec.EXACTLY -> height
            else -> maxSize[1] + paddingBottom + paddingTop
        }


        setMeasuredDimension(resultWidth, resultHeight)
    }

    companion object {
        /**
         * Generic text mesure function.
         */
        private fun measureTextRect(view: FuriganaView, paint: Paint, content: String): Rect {
            // The width is measureText truncated to Int.
            return Rect(0, 0, paint.measureText(content).toInt(), view.measureTextHeight(paint))
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true claims the gesture, so its later events reach the detector and the tap
        // and long-press callbacks can fire.
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        var isClicked = false
        // Every cell is checked, so with overlapping cells the last hit becomes the highlight; the
        // return value tells onTouchEvent whether the tap was consumed.
        rectInfo.forEachIndexed { index, info ->
            if (info.rect.contains(e.x.toInt(), e.y.toInt())) {
                higlghtIndex = info
                invalidate()
                context.showMessage("FIND click on $index")
                isClicked = true
            }
        }
        return isClicked
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Scrolls and flings are not consumed.
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
