/*
 * Draws one or two strings in a single row with a short vertical divider between them, or stacks
 * them on two lines when the row is too narrow. setTexts stores the strings and requests layout.
 * onMeasure then works out the width, the fitsInWidth flag and the showDivider flag. onDraw reads
 * those two flags to choose between the one-row and two-line layouts, so a draw only matches the
 * texts after a measure pass.
 */
package com.dorsara.cn.widget.word

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R

/**
 * 二级信息：首选项和次选项
 *
 */
class WordSecondaryInfoView : View {

    /**
     * Round caps on a 2dp stroke make the divider a short rounded bar.
     */
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 2.dpIntToPx().toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    private var primaryText: String? = null

    private var secondaryText: String? = null

    private val textPaint = Paint().apply {
        isAntiAlias = true
        textSize = 16.dpIntToPx().toFloat()
    }

    /**
     * Set by measureContentWidth. onMeasure uses it to choose one or two lines of height, and
     * onDraw uses it to choose where the secondary text goes.
     */
    private var fitsInWidth: Boolean = true

    private val verticalGap = 5.dpIntToPx()

    private var lineHeight: Int

    private var showDivider = true


    // 如果所需的宽度大于最大宽度，则按最大宽度来算，否则按所需的宽度来算
    private fun measureContentWidth(maxWidth: Int): Int {
        // A null text counts as zero width, so a single text gets no divider space.
        val secondaryWidth = secondaryText?.run { measureTextWidth(textPaint, this) } ?: 0
        val primaryWidth = primaryText?.run { measureTextWidth(textPaint, this) } ?: 0
        // 两段文字都存在时，中间留出32dp放分隔线
        val spaceW = if (secondaryWidth * primaryWidth == 0) 0 else 32.dpIntToPx()
        val totalWidth = secondaryWidth + primaryWidth + spaceW
        // With widths of 100 and 80 and a 32dp gap of S px, the texts fit when 180 + S <=
        // maxWidth. If they do not fit, the view takes maxWidth and the secondary text moves to a
        // second line.
        fitsInWidth = totalWidth <= maxWidth
        // Decided on every measure: a first measure before setTexts (no texts yet) must not leave
        // the divider off, or the secondary text is drawn over the primary one at x = 0.
        showDivider = fitsInWidth && spaceW != 0
        return if (fitsInWidth) totalWidth else maxWidth
    }

    private fun measureTextWidth(paint: Paint, text: String): Int {
        return paint.measureText(text).toInt()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr, 0) {
        textPaint.color = context.getThemeColor(R.attr.colorTextSecondary)
        dividerPaint.color = context.getThemeColor(R.attr.colorGrayThird)
        // This is the full font box height, computed once because the text size never changes
        // after construction.
        lineHeight = textPaint.fontMetricsInt.run { bottom - top }

    }

    fun setTexts(primary: String?, secondary: String?) {
        primaryText = primary
        secondaryText = secondary
        // The texts change the width and the flags, so layout must run again before the next draw.
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var newLineY = 0f
        var secondaryX = 0f
        val metrics = textPaint.fontMetrics
        primaryText?.run {
            canvas.drawText(
                this,
                0f,
                (lineHeight * 0.5f) - metrics.descent + (metrics.bottom - metrics.top) * 0.5f,
                textPaint
            )
            // The divider sits 16dp past the end of the primary text. Another 16dp is added after
            // it, which makes up the 32dp reserved in measure.
            secondaryX = if (showDivider) 16.dpIntToPx() + textPaint.measureText(this) else 0f
            // 宽度不够时，次选项换到下一行
            if (!fitsInWidth) newLineY += lineHeight + verticalGap
        }

        if (showDivider) {
            // This is the top inset of the divider, so the bar is 10dp tall and centred vertically
            // in the first line.
            val disPersonal = 0.5f * (lineHeight - 10.dpIntToPx())
            canvas.drawLine(
                secondaryX,
                disPersonal,
                secondaryX,
                lineHeight - disPersonal,
                dividerPaint
            )
            secondaryX += 16.dpIntToPx()
        }

        secondaryText?.run {
            if (fitsInWidth) {
                canvas.drawText(
                    this,
                    secondaryX,
                    (lineHeight * 0.5f) - metrics.descent + (metrics.bottom - metrics.top) * 0.5f,
                    textPaint
                )
            } else {
                // newLineY is lineHeight plus verticalGap only when primary text exists. Otherwise
                // the secondary text stays on the first line.
                canvas.drawText(
                    this,
                    secondaryX,
                    newLineY + (lineHeight * 0.5f - metrics.descent + (metrics.bottom - metrics.top) * 0.5f),
                    textPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // An UNSPECIFIED spec gives no limit, so the texts always fit. In any other mode, the
        // width is the content width capped at the given size.
        val desiredWidth = measureContentWidth(if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else width)
        val desiredHeight = if (fitsInWidth) lineHeight else lineHeight * 2 + verticalGap
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * The new colour shows the next time the view draws.
     */
    fun setTextPaintColor(color: Int) {
        textPaint.color = color
    }

}
