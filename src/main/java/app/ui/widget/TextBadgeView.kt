/*
 * Draws a badge: a filled rounded rectangle holding either one line of plain text or a centered
 * StaticLayout for styled text. setConfig copies colors, text size and typeface into the paints,
 * then requests layout. onMeasure sizes the view from the text plus padding, records textHeight
 * and builds textLayout, and onDraw uses those results. With no config, size comes from the
 * superclass, the background is a square-cornered rect, and no text is drawn.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.ui.util.dpIntToPx
import app.util.LocaleUtil
import kotlin.math.abs
import kotlin.math.max

class TextBadgeView : View {
    private val bgPaint: Paint
    private val textPaint: TextPaint
    private var fontMetrics: Paint.FontMetrics? = null
    private var config: ViewConfig? = null
    private var textLayout: StaticLayout? = null
    private var textHeight = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bgPaint = Paint()
        bgPaint.isAntiAlias = true
        textPaint = TextPaint()
        textPaint.isAntiAlias = true
    }

    private fun applyConfig() {
        config?.run {
            bgPaint.color = bgColor
            textPaint.textSize = textSize.toFloat()
            textPaint.color = textColor
            textPaint.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            fontMetrics = textPaint.fontMetrics
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With roundCircle set, the radius is half the measured height, which makes the ends
        // semicircles; for example, 24 px high gives 12. Otherwise the configured roundCorner is
        // used, or 0 when there is no config.
        val roundCorner: Float = (if (config?.roundCircle == true) {
            measuredHeight * 0.5f
        } else {
            config?.roundCorner ?: 0
        }).toFloat()
        canvas.drawRoundRect(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            roundCorner, roundCorner,
            bgPaint
        )

        fontMetrics?.run {
            // This is the baseline y for the plain-text branch only; it combines the measured
            // height with the font's descent and its top-to-bottom span.
            val hOffset = measuredHeight * 0.46f - descent + (bottom - top) * 0.5f
            config?.run {
                if (textSpan != null && textLayout != null) {

                    // 中文和韩文按整数字体度量垂直居中
                    if (listOf("zh", "ko").contains(LocaleUtil.sAppCurrentLanguage)) {
                        canvas.translate(
                            0f,
                            measuredHeight * 0.5f - textPaint.fontMetricsInt.ascent * 0.5f + textPaint.fontMetricsInt.top
                        )
                    } else {
                        // Shifts the canvas so a block of textHeight sits in the middle; for
                        // example, 40 px high with textHeight 20 translates by 10.
                        canvas.translate(0f, measuredHeight * 0.5f - textHeight * 0.5f)
                    }
                    textLayout?.draw(canvas)
                } else {
                    canvas.drawText(
                        text,
                        measuredWidth / 2 - textPaint.measureText(text) * 0.5f,
                        hOffset,
                        textPaint
                    )
                }
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Calling super first leaves a valid size when no config is set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        config?.run {
            val top = textPaint.fontMetricsInt.top
            val bottom = textPaint.fontMetricsInt.bottom
            val leading = textPaint.fontMetricsInt.leading
            val ascent = textPaint.fontMetricsInt.ascent
            val descent = textPaint.fontMetricsInt.descent
            // paddingHor is added once, so it is the total horizontal padding rather than per
            // side. The width always comes from text, even when textSpan is what gets drawn.
            val w = paddingHor + textPaint.measureText(text)
            // The full top-to-bottom font height is kept in textHeight for the centering in
            // onDraw; for example, top -20 and bottom 5 give 25, plus paddingVer.
            val h = paddingVer + abs(top - bottom).also {
                textHeight = it
            }

            if (textSpan != null) {
                // The layout is as wide as the view's measured width, so ALIGN_CENTER centers the
                // span across the whole badge.
                textLayout = StaticLayout(
                    textSpan,
                    textPaint, max(minimumWidth, w.toInt()), Layout.Alignment.ALIGN_CENTER, 1f, 0f,
                    false
                )
            }

            // minimumWidth and minimumHeight act as lower bounds on the measured size.
            setMeasuredDimension(max(minimumWidth, w.toInt()), max(minimumHeight, h.toInt()))
        }

    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * The dimension defaults are dp values converted to pixels. A non-null textSpan selects the
     * StaticLayout path; otherwise text is drawn plainly.
     */
    class ViewConfig {
        var textSize = dpIntToPx(3)
        var textColor = Color.RED
        var bgColor = Color.BLACK
        var paddingHor = dpIntToPx(3)
        var paddingVer = dpIntToPx(3)
        var roundCorner = dpIntToPx(3)
        var roundCircle = false
        var isBold = false
        var text = ""
        var textSpan: CharSequence? = null
    }

    /**
     * The paints copy colors, size and boldness only here, while text, padding and corners are
     * read from the config on every pass. After changing any paint-related field, pass the config
     * in again.
     */
    fun setConfig(config: ViewConfig) {
        this.config = config
        applyConfig()
        requestLayout()
    }
}
