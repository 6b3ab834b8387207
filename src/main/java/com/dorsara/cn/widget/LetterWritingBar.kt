/*
 * Draws a pill-shaped progress bar on a canvas: a full-width track painted with the holo gradient
 * and a fill painted with the main gradient. setProgress stores the ratio, picks a colour band,
 * rebuilds both shaders and invalidates. reset zeroes the ratio and gives the track disabled
 * colours. onSizeChanged records the bounds that onDraw needs. onDraw chooses between two
 * compositing paths, depending on whether the fill is wider than the bar's height.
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
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class LetterWritingBar : View {

    private var progress = 0f

    private var gradientStartColor: Int = Color.RED
    private var gradientEndColor: Int = Color.RED

    private var holoEndColor: Int = Color.GREEN
    private var holoStartColor: Int = Color.GREEN


    /**
     * Shaders are first built during field initialisation with the default red and green, before
     * any setProgress call.
     */
    private var mainShader: Shader = createMainGradient()
    private var holoShader: Shader = createHoloGradient()


    private val fillPaint: Paint


    private val secondFillPaint: Paint
    private var bounds: RectF = RectF()
    private var progressRect = RectF()
    /**
     * Overwritten on every draw with half the height.
     */
    private var radius: Float = dpIntToPx(10).toFloat()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        fillPaint = Paint().apply {
            isAntiAlias = true

            style = Paint.Style.FILL
        }

        secondFillPaint = Paint().apply {
            isAntiAlias = true

            style = Paint.Style.FILL
        }
    }


    /**
     * This is a vertical gradient over the top 20dp with holoEndColor at the top. CLAMP holds the
     * bottom colour below 20dp.
     */
    private fun createHoloGradient(): LinearGradient {
        return LinearGradient(
            0f,
            0f,
            0f,
            dpIntToPx(20).toFloat(),
            holoEndColor,
            holoStartColor,
            Shader.TileMode.CLAMP
        )
    }

    private fun createMainGradient(): LinearGradient {
        return LinearGradient(
            0f,
            0f,
            0f,
            dpIntToPx(20).toFloat(),
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.CLAMP
        )
    }


    /**
     * The disabled theme colours go into the holo fields only; mainShader is untouched, but a
     * zero-width fill draws nothing.
     */
    fun reset() {
        progress = 0f
        holoEndColor = getThemeColor(context, R.attr.colorDisableGradientStart)
        holoStartColor = getThemeColor(context, R.attr.colorDisableGradientEnd)
        holoShader = createHoloGradient()
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressRect = RectF(
            0f,
            0f,
            width * progress,
            height.toFloat()
        )

        // Half the height gives fully rounded ends; a 40px-high bar gets radius 20 and a branch
        // threshold of 40px.
        radius = height * 0.5f

        // For a bar 300px wide and 40px high, progress 0.1 gives a 30px fill and takes the second
        // path. Progress 0.5 gives 150px and takes this one.
        if (progressRect.right >= 2 * radius) {
            fillPaint.shader = holoShader
            canvas.drawRoundRect(bounds, radius, radius, fillPaint)
            // The new layer starts transparent, so SRC_OUT keeps the whole rounded fill, and
            // restoring the layer composites it over the track drawn outside it.
            val count = canvas.saveLayer(bounds, null)
            fillPaint.shader = mainShader
            fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            canvas.drawRoundRect(progressRect, radius, radius, fillPaint)
            // The xfermode is cleared so the next draw's track is painted normally.
            fillPaint.xfermode = null
            canvas.restoreToCount(count)
        } else {
            // Progress shorter than the rounded ends is clipped to the track's shape
            val count = canvas.saveLayer(bounds, null)

            fillPaint.shader = holoShader
            canvas.drawRoundRect(bounds, radius, radius, fillPaint)
            // SRC_IN keeps the plain fill rectangle only where the track is already opaque, so a
            // short fill follows the track's left curve.
            fillPaint.xfermode = (PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

            fillPaint.shader = mainShader
            canvas.drawRect(progressRect, fillPaint)
            fillPaint.xfermode = null
            canvas.restoreToCount(count)
        }

    }


    /**
     * Bounds stay empty until the first layout, and onDraw clips its layer and track to them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    /**
     * Bands: up to 0.33 is pink, up to 0.66 is red, below 1 is orange, and 1 or more is yellow.
     * For example, 0.35 is red and 0.66 is still red. NaN matches no band and keeps the previous
     * colours.
     */
    fun setProgress(ratio: Float) {

        this.progress = ratio

        if (ratio <= 0.33f) {
            gradientStartColor =
                getColorCompat(context, R.color.colorPinkGradientStart)
            gradientEndColor =
                getColorCompat(context, R.color.colorPinkGradientEnd)
            holoStartColor =
                getColorCompat(context, R.color.colorPinkHoloGradientStart)
            holoEndColor = getColorCompat(context, R.color.colorPinkHoloGradientEnd)
        } else if (ratio > 0.33f && ratio <= 0.66f) {
            gradientStartColor =
                getColorCompat(context, R.color.colorRedGradientStart)
            gradientEndColor = getColorCompat(context, R.color.colorRedGradientEnd)
            holoStartColor = getColorCompat(context, R.color.colorRedHoloGradientStart)
            holoEndColor = getColorCompat(context, R.color.colorRedHoloGradientEnd)
        } else if (ratio > 0.66f && ratio < 1.0f) {
            gradientStartColor =
                getColorCompat(context, R.color.colorOrangeGradientStart)
            gradientEndColor =
                getColorCompat(context, R.color.colorOrangeGradientEnd)
            holoStartColor =
                getColorCompat(context, R.color.colorOrangeHoloGradientStart)
            holoEndColor =
                getColorCompat(context, R.color.colorOrangeHoloGradientEnd)
        } else if (ratio >= 1.0f) {
            gradientStartColor =
                getColorCompat(context, R.color.colorYellowGradientStart)
            gradientEndColor =
                getColorCompat(context, R.color.colorYellowGradientEnd)
            holoStartColor =
                getColorCompat(context, R.color.colorYellowHoloGradientStart)
            holoEndColor =
                getColorCompat(context, R.color.colorYellowHoloGradientEnd)
        }
        // A LinearGradient fixes its colours when created, so both shaders are rebuilt to pick up
        // the new band.
        mainShader = createMainGradient()
        holoShader = createHoloGradient()
        invalidate()
    }
}
