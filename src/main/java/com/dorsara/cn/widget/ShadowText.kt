/*
 * Draws one line of text twice: first in a shadow colour shifted down by shadowOffset pixels, then
 * in the text colour on top. The view is sized exactly to the text. Size, colours, boldness,
 * offset and content come from XML attributes in init, which also fixes textHeight from the font
 * metrics that onMeasure and onDraw both use. setContent replaces the text and triggers both a
 * re-measure and a redraw.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class ShadowText(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()
    private var textColor = Color.WHITE
    private var shadowColor = Color.WHITE
    private var textSize = dpIntToPx(0)
    private var fakeBold = true
    private var content = ""
    private var shadowOffset = 0
    /**
     * Set once in init, because the text size never changes afterwards.
     */
    private var textHeight = 0


    init {
        paint.isAntiAlias = true
        // 画笔样式 填充
        paint.style = Paint.Style.FILL

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowText)
        fakeBold = typeArray.getBoolean(R.styleable.ShadowText_text_fake_bold, true)
        textColor = typeArray.getColor(R.styleable.ShadowText_text_color, Color.WHITE)
        shadowColor = typeArray.getColor(R.styleable.ShadowText_text_shadow_color, Color.WHITE)
        shadowOffset = typeArray.getDimensionPixelSize(R.styleable.ShadowText_text_shadow_offset, dpIntToPx(0))
        textSize = typeArray.getDimensionPixelSize(R.styleable.ShadowText_android_textSize, dpIntToPx(0))
        content = typeArray.getString(R.styleable.ShadowText_android_text) ?: ""

        typeArray.recycle()

        paint.textSize = textSize.toFloat()
        paint.color = textColor
        paint.isFakeBoldText = fakeBold

        // bottom minus top of the font metrics, which leaves room for the tallest and lowest
        // glyphs.
        textHeight = paint.fontMetricsInt.bottom - paint.fontMetricsInt.top
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val fontMetrics = paint.fontMetrics

        // Baseline placement. Example: top -30, bottom 8 and descent 7 give textHeight 38 and
        // textY = 19 - 7 + 19 = 31.
        val textY = (textHeight * 0.5f) - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) * 0.5f

        val shadowY = textY + shadowOffset

        // Shadow first, so the main text covers it where the two overlap.
        paint.color = shadowColor
        canvas.drawText(content, 0f, shadowY, paint)

        paint.color = textColor
        canvas.drawText(content, 0f, textY, paint)
    }

    /**
     * Incoming specs are ignored; the width is the measured text width, and the height adds the
     * offset so the shifted shadow fits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(paint.measureText(content).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(textHeight + shadowOffset, MeasureSpec.EXACTLY)
        )
    }

    fun setContent(content: String) {
        this.content = content
        // requestLayout because the width depends on the text; invalidate to redraw it.
        requestLayout()
        invalidate()
    }

}
