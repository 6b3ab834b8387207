/*
 * Draws one or two lines of styled text, the main text above an optional romaji line, each centred
 * horizontally, with an optional underline near the bottom. setSimpleKana stores the StyledText
 * and requests a new layout. onMeasure then styles the two paints, records each line's string and
 * size in the parallel lines and sizes lists, and works out the view size. onDraw reads those
 * lists back, so it depends on onMeasure having run for the current text. A listener set through
 * setKanaClickListener is told about clicks and given the current text.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.data.repository.TextStyles.StyledText
import app.data.repository.TextStyles.TextStyle
import app.ui.util.dpIntToPx
import app.ui.util.dpToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import kotlin.math.max

class DualTextLayout : View {
    /**
     * Vertical overlap between consecutive lines. onDraw advances by line height minus this value,
     * and onMeasure subtracts it once from the total height. It is reset to 5dp on each measure
     * and set to -5dp when a measured line is empty.
     */
    private var lineSpacing = dpIntToPx(5)
    private var dualText: StyledText? = null
    private val paints = mutableListOf(Paint(), Paint())
    /**
     * Width and height of each measured line, index-aligned with lines and with paints, where
     * index 0 is the main text and index 1 is the romaji.
     */
    private val sizes: MutableList<Pair<Float, Float>> = mutableListOf()
    private val lines:MutableList<String> = mutableListOf()
    private var hideRomaji = false
    var underlineColor: Int? = null
    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = dpIntToPx(2).toFloat()
    }
    var horizontalPadding = dpIntToPx(10)


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dualText == null) return
        // Centres the block vertically. Example: measuredHeight 55, line heights 40 and 30 and
        // lineSpacing 15 give top = (55 - 70 + 15) / 2 = 0. The second line then starts at 40 - 15
        // = 25 and ends at 55.
        var top: Float = (measuredHeight.toFloat() - sizes.map { it.second }.sum() + lineSpacing) * 0.5f
        // Only the lines measured in onMeasure are drawn (the romaji line may be hidden)
        paints.take(sizes.size).forEachIndexed { i, v ->
            var fontMetricsInt = v.fontMetricsInt
            val x = (measuredWidth / 2).toFloat() - (sizes[i].first / 2)
            val h = sizes[i].second
            // For a non-empty line bottom - top equals h, so the baseline lands descent pixels
            // above the line's lower edge.
            val y = top + (h * 0.5f - fontMetricsInt.descent + (fontMetricsInt.bottom - fontMetricsInt.top) * 0.5f)
            top += (h - lineSpacing)
            canvas.drawText(lines[i], x, y, v)
        }

        underlineColor?.let {
            underlinePaint.color = it
            // The line is drawn 3dp above the bottom edge, across the full width, with the 2dp
            // stroke set on underlinePaint.
            canvas.drawLine( 0F, measuredHeight.toFloat() - dpIntToPx(3), measuredWidth.toFloat(), measuredHeight.toFloat() - dpIntToPx(3), underlinePaint)
        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The lists are cleared so that a second measure pass does not append to the lines from
        // the previous one.
        sizes.clear()
        lines.clear()
        lineSpacing = dpIntToPx(5)
        hasBlankLine = false

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        fun applyTextStyle(paint: Paint, style: TextStyle) {
            paint.isAntiAlias = true
            paint.textSize = style.textSize.dpToPx().toFloat()
            val color =
                if (style.usingAttr) {
                    context.getThemeColor(style.textColorResInt)
                } else {
                    context.getColorCompat(style.textColorResInt)
                }
            paint.color = color.withAlpha(style.alpha)
            paint.isFakeBoldText = style.isBold()
        }

        var heightSum = 0
        var maxWidth = 0
        fun measureLine(paint: Paint, s: String) {
            // A blank line takes no height and pulls the lines closer together
            if(s == ""){
                hasBlankLine = true
                lineSpacing = dpIntToPx(-5)
            }
            val top =  if(s == "") 0 else paint.fontMetricsInt.top
            val bottom =  if(s == "") 0 else paint.fontMetricsInt.bottom
            val width = paint.measureText(s)
            val height =  bottom - top
            sizes.add(width to height.toFloat())
            lines.add(s)
            heightSum += height
            maxWidth = max(width.toInt(), maxWidth)
        }
        // With no text, sizes stays empty and the spec sizes are used unchanged, so onDraw has
        // nothing to draw.
        dualText?.let {
            applyTextStyle(paints[0], it.textStyle)
            applyTextStyle(paints[1], it.romajiStyle)

            measureLine(paints[0], it.text)
            if (!hideRomaji){
                measureLine(paints[1], it.noneBlankRomaji)
            }

            // The width is derived only when the parent does not fix it: the widest line plus
            // horizontalPadding on both sides, raised to minimumWidth when that is set. With
            // EXACTLY, the spec size is kept.
            if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
                widthSize = if (minimumWidth != 0) max(maxWidth + horizontalPadding * 2, minimumWidth) else maxWidth + horizontalPadding * 2
            }
            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                // Example: line heights 40 and 30 with lineSpacing 15 give 55, which matches the
                // overlap that onDraw applies.
                heightSize = heightSum - lineSpacing
            }
        }



        setMeasuredDimension(widthSize, heightSize)
    }

    private var kanaClickListener: KanaClickListener? = null

    interface KanaClickListener {
        fun onKanaClick(view: View, dualText: StyledText?)
    }

    fun setKanaClickListener(listen: KanaClickListener) {
        kanaClickListener = listen
        // The click listener reads dualText at click time, so it reports whatever text was set
        // last, or null if none was set.
        setOnClickListener { kanaClickListener?.onKanaClick(it, dualText) }
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    )

    private var hasBlankLine = false

    fun setSimpleKana(dualText: StyledText) {
        this.dualText = dualText
        hideRomaji = dualText.hideRomaji
        // requestLayout is needed because the text decides the measured size. setUnderline below
        // only invalidates, because the underline does not change the size.
        requestLayout()
        invalidate()
    }

    fun setUnderline(color: Int) {
        underlineColor = color
        invalidate()
    }
}
