/*
 * Draws a cell 44dp wide and 65dp tall per piece. It paints a rounded tinted background, one text
 * label centred in each piece, and a small bitmap at each piece's lower boundary. setContent
 * stores the count, labels and raw resource ids, decodes the bitmaps and measures label widths,
 * then redraws or relayouts. onMeasure fixes the size from pieces, and onDraw paints the
 * background, then the texts, then the bitmaps. Bitmaps are recycled when the view leaves the
 * window.
 */
package com.dorsara.cn.widget.language.ja.kana

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.logError
import app.ui.util.withAlpha
import com.dorsara.cn.R

class KanaCellSummaryView : View {

    constructor(context: Context) : this(context, null)
    /**
     * The paints already exist when this body runs. The background alpha comes from pickByTheme,
     * with 1 and 0.4 as its two choices.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        bgPaint.color = context.getThemeColor(R.attr.colorThemePrimaryHolo).withAlpha(pickByTheme(1f, .4f))
        textPaint.color = context.getThemeColor(R.attr.colorThemePrimary)
    }

    val bgPaint = Paint().apply {
        this.isAntiAlias = true
        isFilterBitmap = true
        style = Paint.Style.FILL_AND_STROKE
    }

    val textPaint = Paint().apply {
        this.isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        isFakeBoldText = true
        textSize = 20.dpIntToPx().toFloat()
    }

    var textTags = listOf<String>()
    /**
     * Holds (width, font height) per label in textTags order. drawTexts reads only the width, by
     * index, so this list must be rebuilt whenever textTags changes.
     */
    private val textBounds = mutableListOf<Pair<Float, Float>>()

    var drawableJointorResIds = listOf<Int>()
    var drawableJointorBitmap = mutableListOf<Bitmap>()

    var pieces = 2

    var viewHeight = 2 * 65.dpIntToPx()
    var viewWidth = 44.dpIntToPx()

    private fun drawBackground(canvas: Canvas) {
        val rect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        canvas.drawRoundRect(rect, 10.dpIntToPx().toFloat(), 10.dpIntToPx().toFloat(), bgPaint)
    }

    private fun drawBitmaps(canvas: Canvas) {
        // Bitmap centres sit at whole multiples of the piece height. With pieces = 2 and a 130dp
        // view, they are at 65dp and 130dp, each drawn as a 22dp square.
        val xPosition = (measuredWidth * 0.5f).toInt()

        val yOffsetInterval = measuredHeight * 1f / pieces
        var yPosition = yOffsetInterval

        val radius = 11.dpIntToPx()

        drawableJointorBitmap.forEach {
            // Source rect assumes 88x88 bitmaps
            canvas.drawBitmap(
                it, Rect(0, 0, 88, 88), Rect(
                    xPosition - radius,
                    yPosition.toInt() - radius,
                    xPosition + radius,
                    yPosition.toInt() + radius
                ), textPaint
            )
            yPosition += yOffsetInterval
        }
    }

    private fun drawTexts(canvas: Canvas) {
        // Half a piece: labels start in the middle of the first piece and step by a whole piece.
        // With 130dp and two pieces, the baselines are near 32.5dp and 97.5dp before padding.
        val yOffsetInterval = measuredHeight * 1f * 0.5f / pieces

        var yPosition = yOffsetInterval

        textTags.forEachIndexed { index, text ->
            val padVertical = if (text == "p") {
                0f
            } else {
                5.dpIntToPx().toFloat()
            }
            val xPosition = measuredWidth / 2 - textBounds[index].first / 2

            canvas.drawText(
                text,
                xPosition,
                yPosition + padVertical,
                textPaint,
            )
            yPosition += (2 * yOffsetInterval).toInt()
        }
    }

    private fun loadBitmaps() {
        // The list is emptied before the new ids are decoded. An id that fails to open or decode
        // is logged and skipped, so the list can be shorter than the id list.
        drawableJointorBitmap.clear()
        drawableJointorResIds.forEach {
            try {
                val inputStream = resources.openRawResource(it)
                BitmapFactory.decodeStream(inputStream, null, BitmapFactory.Options())?.let { drawable ->
                    drawableJointorBitmap.add(drawable)
                }
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logError()
                e.printStackTrace()
            }
        }
    }

    private fun measureTexts() {
        textBounds.clear()
        textTags.forEach { text ->
            val fit = -textPaint.fontMetricsInt.top
            val bottom = textPaint.fontMetricsInt.bottom
            val width = textPaint.measureText(text)
            textBounds.add(Pair(width, (fit + bottom).toFloat()))
        }
    }

    fun setContent(pieces: Int, textTags: List<String>, drawableJointorResIds: List<Int>) {
        this.pieces = pieces
        this.textTags = textTags
        this.drawableJointorResIds = drawableJointorResIds

        // Bitmaps and label widths must be ready before the redraw or layout requested below.
        loadBitmaps()
        measureTexts()

        // Height is 65dp per piece; a count that keeps the last measured height only redraws, any
        // other requests a new layout.
        if (65.dpIntToPx() * pieces != viewHeight) {
            requestLayout()
        } else {
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            drawableJointorBitmap.forEach {
                // Already-recycled bitmaps are skipped. The list is then emptied, so no bitmaps
                // are drawn until setContent runs again.
                if (it.isRecycled.not()) {
                    it.recycle()
                }
            }
            drawableJointorBitmap.clear()
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBackground(canvas)

        drawTexts(canvas)

        drawBitmaps(canvas)

    }

    /**
     * Parent constraints are ignored: the size is always viewWidth by 65dp times pieces. That
     * height is kept for setContent's comparison.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = 65.dpIntToPx() * pieces
        setMeasuredDimension(viewWidth, viewHeight)
    }
}
