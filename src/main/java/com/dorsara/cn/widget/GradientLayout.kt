/*
 * Fills a FrameLayout with a two-colour linear gradient background. The gradient first comes from
 * gl_* XML attributes at construction, and later from setGradientBackground, which the aliases and
 * applyGradientParams all call through. Every call builds a fresh GradientDrawable and assigns it
 * as the background. An alpha of exactly 1f passes the colour through untouched, and any other
 * alpha goes through withAlpha first. start() animates whatever GradientDrawable is the background
 * at that moment and keeps its animator in gradientAnimator, so a later start() or detaching from
 * the window can cancel it.
 */
package com.dorsara.cn.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.ui.util.getColorCompat
import app.ui.util.withAlpha
import com.dorsara.cn.R

class GradientLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {
    /**
     * Orientation codes used by setGradientBackground and GradientParams. The gl_orientation
     * attribute is read as a plain int and compared against these codes.
     */
    companion object {
        /**
         * From left to right
         */
        const val ORIENTATION_LEFT_RIGHT = 1

        /**
         * From top to bottom
         */
        const val ORIENTATION_TOP_BOTTOM = 2

        /**
         * From top right to bottom left
         */
        const val ORIENTATION_TR_BL = 3

        /**
         * From bottom right to top left
         */
        const val ORIENTATION_BR_TL = 4

        /**
         * From bottom left to top right
         */
        const val ORIENTATION_BL_TR = 5

        /**
         * From top left to bottom right
         */
        const val ORIENTATION_TL_BR = 6
    }

    /**
     * Value holder for applyGradientParams. orientation should be one of the ORIENTATION_* codes,
     * because setGradientBackground draws any other value left to right.
     */
    class GradientParams(
        val colorFrom: Int,
        val colorTo: Int,
        val alphaFrom: Float,
        val alphaTo: Float,
        val orientation: Int
    )

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientLayout)
        /**
         * Both colours default to transparent, which gives an invisible background when unset.
         */
        val colorFrom = a.getColor(R.styleable.GradientLayout_gl_color_from, Color.TRANSPARENT)
        val colorTo = a.getColor(R.styleable.GradientLayout_gl_color_to, Color.TRANSPARENT)
        /**
         * Alpha defaults to 1f, which skips withAlpha below and keeps each colour's own alpha as
         * given.
         */
        val alphaFrom = a.getFloat(R.styleable.GradientLayout_gl_alpha_from, 1f)
        val alphaTo = a.getFloat(R.styleable.GradientLayout_gl_alpha_to, 1f)
        val orientation =
            a.getInt(R.styleable.GradientLayout_gl_orientation, ORIENTATION_TOP_BOTTOM)

        a.recycle()

        /**
         * Only ORIENTATION_TOP_BOTTOM, which is also the default, gives a vertical gradient here.
         * Every other value, including 3 to 6, is drawn left to right, while setGradientBackground
         * maps all six codes.
         */
        background = GradientDrawable(
            if (orientation == ORIENTATION_TOP_BOTTOM) GradientDrawable.Orientation.TOP_BOTTOM else GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                if (alphaFrom != 1f) withAlpha(colorFrom, alphaFrom) else colorFrom,
                if (alphaTo != 1f) withAlpha(colorTo, alphaTo) else colorTo
            )
        )
    }

    fun setGradientBackground(
        colorFrom: Int,
        colorTo: Int,
        alphaFrom: Float, alphaTo: Float, orientation: Int
    ) {
        // The branches differ only in the Orientation passed. For example, alphaFrom 0.5f sends
        // colorFrom through withAlpha, while alphaTo 1f keeps colorTo unchanged. A running
        // animation keeps writing to the drawable it captured, not to this new one, until start()
        // is called again.
        background = when (orientation) {
            ORIENTATION_LEFT_RIGHT -> GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    if (alphaFrom != 1f) withAlpha(colorFrom, alphaFrom) else colorFrom,
                    if (alphaTo != 1f) withAlpha(colorTo, alphaTo) else colorTo
                )
            )

            ORIENTATION_TOP_BOTTOM -> GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    if (alphaFrom != 1f) withAlpha(colorFrom, alphaFrom) else colorFrom,
                    if (alphaTo != 1f) withAlpha(colorTo, alphaTo) else colorTo
                )
            )

            ORIENTATION_TR_BL -> GradientDrawable(
                GradientDrawable.Orientation.TR_BL, intArrayOf(
                    if (alphaFrom != 1f) withAlpha(colorFrom, alphaFrom) else colorFrom,
                    if (alphaTo != 1f) withAlpha(colorTo, alphaTo) else colorTo
                )
            )

            ORIENTATION_BR_TL -> GradientDrawable(
                GradientDrawable.Orientation.BR_TL, intArrayOf(
                    if (alphaFrom != 1f) withAlpha(colorFrom, alphaFrom) else colorFrom,
                    if (alphaTo != 1f) withAlpha(colorTo, alphaTo) else colorTo
                )
            )

            ORIENTATION_BL_TR -> GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    if (alphaFrom != 1f) withAlpha(colorFrom, alphaFrom) else colorFrom,
                    if (alphaTo != 1f) withAlpha(colorTo, alphaTo) else colorTo
                )
            )

            ORIENTATION_TL_BR -> GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    if (alphaFrom != 1f) withAlpha(colorFrom, alphaFrom) else colorFrom,
                    if (alphaTo != 1f) withAlpha(colorTo, alphaTo) else colorTo
                )
            )

            else -> GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    if (alphaFrom != 1f) withAlpha(colorFrom, alphaFrom) else colorFrom,
                    if (alphaTo != 1f) withAlpha(colorTo, alphaTo) else colorTo
                )
            )
        }
    }

    /** setGradient, setGradientColors and applyGradient are the names callers use for setGradientBackground. */
    fun setGradient(colorFrom: Int, colorTo: Int, alphaFrom: Float, alphaTo: Float, orientation: Int) =
        setGradientBackground(colorFrom, colorTo, alphaFrom, alphaTo, orientation)

    fun setGradientColors(colorFrom: Int, colorTo: Int, alphaFrom: Float, alphaTo: Float, orientation: Int) =
        setGradientBackground(colorFrom, colorTo, alphaFrom, alphaTo, orientation)

    fun applyGradient(colorFrom: Int, colorTo: Int, alphaFrom: Float, alphaTo: Float, orientation: Int) =
        setGradientBackground(colorFrom, colorTo, alphaFrom, alphaTo, orientation)

    /**
     * Unpacks the holder field by field, so the same orientation mapping and alpha rule apply.
     */
    fun applyGradientParams(param: GradientParams) {
        setGradientBackground(param.colorFrom, param.colorTo, param.alphaFrom, param.alphaTo, param.orientation)
    }
    /**
     * Null until the first start(). It holds at most one animator, because start() cancels the
     * previous one before replacing it.
     */
    private var gradientAnimator: ValueAnimator? = null

    /**
     * Starts an endless animation of the current gradient: its two end colours slide into each
     * other and back. A background that is not a two-colour gradient is left still.
     */
    fun start() {
        val drawable = background as? GradientDrawable ?: return
        // Both end colours are read once here, and every frame blends from these captured values,
        // so frames never build on each other's output.
        val colors = drawable.colors ?: return
        if (colors.size < 2) return
        gradientAnimator?.cancel()
        val evaluator = ArgbEvaluator()
        // The fraction runs from 0 to 1 in 2000 ms and back again, so a full cycle takes 4 s. At f
        // = 0 the gradient is the original pair, and at f = 1 the ends are swapped. At f = 0.5
        // both ends are the same midpoint colour.
        gradientAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                val f = it.animatedFraction
                // Only colors[0] and colors[1] are used. On a longer array, such as the sweep
                // background's seven colours, the first frame replaces it with a two-entry array.
                drawable.colors = intArrayOf(
                    evaluator.evaluate(f, colors[0], colors[1]) as Int,
                    evaluator.evaluate(f, colors[1], colors[0]) as Int
                )
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless animator when the view leaves the window. Nothing here restarts it on
        // reattach; only a new start() call does.
        gradientAnimator?.cancel()
    }

    fun setHoloSweepBackground() {
        // The first and last colours are the same green, so the sweep closes around the centre of
        // the bounds without a seam.
        background = GradientDrawable().apply {
            gradientType = GradientDrawable.SWEEP_GRADIENT
            setGradientCenter(0.5f, 0.5f)
            colors = intArrayOf(
                context.getColorCompat(R.color.colorHoloGreen),
                context.getColorCompat(R.color.colorHoloGoldenPress),
                context.getColorCompat(R.color.colorHoloOrange),
                context.getColorCompat(R.color.colorHoloPink),
                context.getColorCompat(R.color.colorHoloPurple),
                context.getColorCompat(R.color.colorHoloLake),
                context.getColorCompat(R.color.colorHoloGreen)
            )
        }
    }
}
