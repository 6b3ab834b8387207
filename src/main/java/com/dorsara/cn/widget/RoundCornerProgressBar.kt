/*
 * Draws a horizontal pill-shaped progress bar: a rounded background filled with a vertical
 * gradient, a second gradient over it whose width follows the progress fraction, and a third
 * gradient that covers the whole bar once progress reaches its maximum. onSizeChanged builds the
 * background rect and all three shaders from the view height, so onDraw relies on it having run
 * first. setProgress and setFloatProgress store a fraction and a completion flag, then invalidate.
 * setBgColor replaces the background gradient with a flat colour, using the height cached at the
 * last size change.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.datasync.SettingsKeys
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import com.dorsara.cn.R

class RoundCornerProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        private const val DEFAULT_COLOR_START = "#C7B6FF"
        private const val DEFAULT_COLOR_END = "#DCD2FF"
        private const val DEFAULT_COLOR_START_DARK = "#272154"
        private const val DEFAULT_COLOR_END_DARK = "#4f458d"
    }

    /**
     * Fraction of the width covered by the fill, where 1 means full; the value is not clamped
     * here.
     */
    private var progress = 0f
    /**
     * Theme-dependent background colours from SettingsKeys.pickByTheme, used only when the layout
     * gives no start_color or end_color attribute.
     */
    private val defaultStartColor = SettingsKeys.pickByTheme(
        Color.parseColor(DEFAULT_COLOR_START),
        Color.parseColor(DEFAULT_COLOR_START_DARK),
    )
    private val defaultEndColor = SettingsKeys.pickByTheme(
        Color.parseColor(DEFAULT_COLOR_END),
        Color.parseColor(DEFAULT_COLOR_END_DARK),
    )

    private var startColor = defaultStartColor
    private var endColor = defaultEndColor

    private var backgroundRect = RectF()
    private var progressRect = RectF()
    /**
     * Set when progress reaches or passes the maximum; onDraw then paints the whole bar with
     * finishShader instead of the background and fill pair.
     */
    private var complete = false

    /**
     * Initial value only; onDraw recomputes it as half the height so both ends are full
     * semicircles.
     */
    private var cornerRadius = dpIntToPx(18).toFloat()
    private val paint: Paint

    private val layerPaint: Paint

    private lateinit var shader: Shader
    private lateinit var bgShader: Shader
    private lateinit var finishShader: Shader

    /**
     * Height from the last onSizeChanged, kept so setBgColor builds a gradient over the same span
     * as the other shaders.
     */
    var cachedHeight = 0

    init {

        paint = Paint().apply {
            isAntiAlias = true
            color = getColorCompat(context, R.color.colorThemePrimary_white)
            style = Paint.Style.FILL
        }

        layerPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgressBar)
        startColor = typedArray.getColor(R.styleable.RoundCornerProgressBar_start_color, defaultStartColor)
        endColor = typedArray.getColor(R.styleable.RoundCornerProgressBar_end_color, defaultEndColor)

        typedArray.recycle()
    }

    /**
     * Converting to Float before dividing keeps the result fractional. Example: process 3 and max
     * 4 give progress 0.75 with complete false, while process 4 sets complete, so the fill width
     * no longer matters in onDraw.
     */
    fun setProgress(process: Int, max: Int) {
        complete = process >= max
        progress = process.toFloat() * 1f / max
        invalidate()
    }

    fun setFloatProgress(process: Float) {
        complete = process >= 1f
        progress = process
        invalidate()
    }

    /**
     * Start and end are set to the same colour, so the gradient is flat; both fields persist, so a
     * later onSizeChanged rebuilds bgShader with this colour too.
     */
    fun setBgColor(color: Int) {
        startColor = color
        endColor = color
        bgShader = LinearGradient(
            0f,
            0f,
            0f,
            cachedHeight.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Rebuilt each frame from the current progress; for example, width 300 and progress 0.5
        // give a fill 150 px wide.
        progressRect = RectF(0f, 0f, width * progress, height.toFloat())
        cornerRadius = height * 0.5f

        // Three cases: complete draws one finish-coloured pill; a fill at least one bar height
        // wide (2 × radius) is drawn as its own rounded pill; a shorter fill is drawn as a plain
        // rect clipped to the background pill, so its left end keeps the curve.
        if (complete) {
            paint.shader = finishShader
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint)
        } else if (progressRect.right >= cornerRadius * 2) {
            paint.shader = bgShader
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint)
            // Offscreen layer, so the xfermode composites only against what is drawn inside it.
            val layerId = canvas.saveLayer(backgroundRect, null)
            paint.shader = shader
            // SRC_OUT keeps source pixels only where the layer is empty; the background was drawn
            // before saveLayer, so the whole fill pill shows on top of it.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)
            // Cleared so the shared paint draws normally in the next branch or frame.
            paint.xfermode = null
            canvas.restoreToCount(layerId)
        } else {
            val layerId = canvas.saveLayer(backgroundRect, null)
            paint.shader = bgShader
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint)
            // SRC_IN keeps the fill only where the background pill was drawn in this layer.
            // Example: with height 40 (radius 20) and a fill 25 wide, the rect corners outside the
            // curve are dropped.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            paint.shader = shader
            canvas.drawRect(progressRect, paint)
            paint.xfermode = null
            canvas.restoreToCount(layerId)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Stored before the shaders are built, so setBgColor matches this height.
        cachedHeight = h
        super.onSizeChanged(w, h, oldw, oldh)
        backgroundRect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // Every gradient runs top to bottom over the view height; CLAMP holds the end colours
        // outside it.
        shader = LinearGradient(
            0f,
            0f,
            0f,
            h.toFloat(),
            getColorCompat(context, R.color.colorPrimaryGradientStart),
            getColorCompat(context, R.color.colorPrimaryGradientEnd),
            Shader.TileMode.CLAMP
        )
        bgShader = LinearGradient(
            0f,
            0f,
            0f,
            h.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        // Used once complete, replacing both the background and the progress colours.
        finishShader = LinearGradient(
            0f,
            0f,
            0f,
            h.toFloat(),
            getColorCompat(context, R.color.colorYellowGradientStart),
            getColorCompat(context, R.color.colorYellowGradientEnd),
            Shader.TileMode.CLAMP
        )
    }
}
