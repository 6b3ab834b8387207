/*
 * Draws a U-shaped progress track: a bar down the left edge, a half circle through the bottom, and
 * a bar up the right edge. The track fills in proportion to a progress fraction of the whole path
 * length. onMeasure derives all geometry from the width and rebuilds the stroke paints, so it must
 * run before onDraw. onDraw paints the faded full track, covers its interior with the background
 * colour, then draws the filled part: flat primary colour on the bars and a sweep gradient on the
 * arc. animateProgress sets progress directly or through a ValueAnimator and invalidates on each
 * step.
 */
package com.dorsara.cn.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.dorsara.cn.R
import com.dorsara.cn.util.ui.DimensionUtils
import app.ui.util.getThemeColor
import kotlin.math.min

class XpProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr, 0) {

    /**
     * Measured width from the width spec, set in onMeasure; the drawing code reads this, not the
     * View's laid-out width.
     */
    private var width = 0
    private var radius = 0.0f
    private var centerX = 0.0f
    private var centerY = 0.0f
    /**
     * Length of the whole path, not just the arc: the half circumference plus both bars. Width
     * 1000 gives 3.1416*450 + 2*192.3 ≈ 1798.3.
     */
    private var arcLength = 0f

    /**
     * Share of the path taken by one bar; with width 1000 it is about 192.3/1798.3 ≈ 0.107, so the
     * arc covers progress from about 0.107 to 0.893.
     */
    private var segmentRatio = 0f

    /**
     * Filled fraction of the path; animateProgress caps it at 1, and nothing is filled while it is
     * 0 or below.
     */
    private var progress = 0f

    private var animating = false

    private var progressAnimator: ValueAnimator? = null

    private lateinit var sweepGradient: SweepGradient

    /**
     * Starting dp-based values only; onMeasure replaces these with values relative to the width.
     */
    private var strokeWidth : Float = DimensionUtils.dpToPx(32).toFloat()

    private var halfStrokeWidth : Float = strokeWidth * 0.5f

    private var barHeight : Float = DimensionUtils.dpToPx(60).toFloat()

    private val animationDuration = 1000L


    /**
     * Gradient stops, as fractions of a full turn clockwise from the positive x axis; the array
     * needs as many entries as gradientColors (four), or the SweepGradient constructor throws.
     */
    private var positionArray: FloatArray = floatArrayOf(
        0f, 0.3f, 0.5f, 0.8f
    )

    private var paintHolo = Paint().apply {
        color = context.getThemeColor(R.attr.colorThemePrimaryHolo)
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@XpProgress.strokeWidth
    }
    private var paintPrimary = Paint().apply {
        color = context.getThemeColor(R.attr.colorThemePrimary)
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@XpProgress.strokeWidth
    }

    private var paintTrack = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@XpProgress.strokeWidth
    }

    private var paintBackground = Paint().apply {
        isAntiAlias = true
        color = context.getThemeColor(R.attr.colorAppBackground)
        style = Paint.Style.FILL_AND_STROKE
    }


    private var gradientColors: IntArray = intArrayOf(
        context.getThemeColor(R.attr.colorThemePrimary),
        Color.parseColor("#8236FF"),
        Color.parseColor("#4B19FF"),
        context.getThemeColor(R.attr.colorThemePrimary)
    )

    private fun drawBackground(canvas: Canvas?) {
        drawLeftBar(canvas, 1.0f, paintHolo)
        drawArc(canvas, 1.0f, paintHolo)
        drawRightBar(canvas, 1.0f, paintHolo)
        // Covers the area inside the track with the background colour: the strip between the bars
        // above the centre line and the disc inside the arc's inner edge.
        canvas?.drawRect(strokeWidth, 0f, width - strokeWidth, barHeight, paintBackground)
        canvas?.drawCircle(centerX, centerY, radius - halfStrokeWidth, paintBackground)
    }

    private fun drawArc(canvas: Canvas?, ratio: Float, paint: Paint) {
        // A negative sweep turns counterclockwise from 181°, just above the left horizontal, down
        // through the bottom. At ratio 1 it ends at -1°, just above the right horizontal, so the
        // arc meets both bar ends.
        val sweep = -182 * ratio
        canvas?.drawArc(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
            181f,
            sweep,
            false,
            paint
        )
    }

    private fun drawRightBar(canvas: Canvas?, ratio: Float, paint: Paint) {
        // The right bar grows upward from y = barHeight; ratio 0.5 draws from barHeight to
        // barHeight/2.
        val targetHeight = barHeight - ratio * barHeight
        canvas?.drawLine(width - halfStrokeWidth, barHeight, width - halfStrokeWidth, targetHeight, paint)
    }

    private fun drawLeftBar(canvas: Canvas?, ratio: Float, paint: Paint) {
        val targetHeight = ratio * barHeight
        canvas?.drawLine(halfStrokeWidth, 0f, halfStrokeWidth, targetHeight, paint)
    }

    private fun drawProgress(canvas: Canvas?) {
        // 三个部分：
        // 0-segmentRatio 左侧bar progress/segmentRatio ratio
        // segmentRatio-1-segmentRatio arc percentage :进度减去左侧bar的长度刚好是左侧和右侧的不完整弧形的长度，剩下的就是完整的弧长
        // 1-segmentRatio-1 右侧bar

        // 辅助函数 计算在第一段中起始的比例
        val ratio1 = {
            if (progress > 0 && progress <= segmentRatio) {
                // Equals progress/segmentRatio; width 1000 and progress 0.05 give
                // 1798.3*0.05/192.3 ≈ 0.47 of the left bar.
                arcLength * progress / barHeight
            } else if (progress > segmentRatio) {
                1.0f
            } else {
                0.0f
            }
        }
        // 辅助函数 计算在第二段中已颜色绘制的部分
        val ratio2 = {
            if (progress > 0 && progress <= segmentRatio) {
                // The middle branch subtracts one bar length and divides by the half
                // circumference; progress 0.5 gives (899.2-192.3)/1413.7 = 0.5.
                0.0f
            } else if (progress > segmentRatio && progress < 1 - segmentRatio) {
                (progress * arcLength - barHeight) / (arcLength - barHeight * 2)
            } else if (progress > 1 - segmentRatio) {
                1.0f
            } else {
                0.0f
            }
        }

        // 辅助函数 计算在第三段中已颜色绘制的部分
        val ratio3 = {
            if (progress > 1 - segmentRatio) {
                (progress * arcLength + barHeight - arcLength) / barHeight
            } else {
                // Past 1 - segmentRatio the fraction is the length beyond the arc over the bar
                // height; progress 0.95 gives (1708.4+192.3-1798.3)/192.3 ≈ 0.53.
                0.0f
            }
        }

        // Once progress passes a segment, its ratio is 1, so each branch redraws every earlier
        // segment in full.
        if (progress > 0 && progress <= segmentRatio) {
            drawLeftBar(canvas, ratio1.invoke(), paintPrimary)
        } else if (progress > segmentRatio && progress < 1 - segmentRatio) {
            drawLeftBar(canvas, ratio1.invoke(), paintPrimary)
            drawArc(canvas, ratio2.invoke(), paintTrack)
        } else if (progress > 1 - segmentRatio) {
            drawLeftBar(canvas, ratio1.invoke(), paintPrimary)
            drawArc(canvas, ratio2.invoke(), paintTrack)
            drawRightBar(canvas, ratio3.invoke(), paintPrimary)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBackground(canvas)
        // 绘制渐变色圆弧
        sweepGradient = SweepGradient(centerX, centerY, gradientColors, positionArray)
        paintTrack.shader = sweepGradient
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        // Width 1000 gives stroke 100, barHeight 192.3, radius 450 and centre (500, 192.3); this
        // radius puts the stroke's outer edge on the view's sides.
        strokeWidth = width * 0.1f
        halfStrokeWidth = strokeWidth * 0.5f
        barHeight = width * 0.1923f
        radius = (width - strokeWidth) * 0.5f
        centerX = width.toFloat() * 0.5f
        centerY = barHeight

        arcLength = (Math.PI * radius + barHeight * 2).toFloat()
        segmentRatio = barHeight / arcLength

        // The paints are recreated so their stroke width matches the new strokeWidth; paintTrack
        // gets its shader back in onDraw.
        paintHolo = Paint().apply {
            color = context.getThemeColor(R.attr.colorThemePrimaryHolo)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@XpProgress.strokeWidth
        }
        paintPrimary = Paint().apply {
            color = context.getThemeColor(R.attr.colorThemePrimary)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@XpProgress.strokeWidth
        }

        paintTrack = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@XpProgress.strokeWidth
        }

        val targetWidth = MeasureSpec.getSize(widthMeasureSpec)
        // For width 1000 the measured height is 692, where the half circle ends.
        val targetHeight = width * 0.5f + barHeight
        // The height comes from the width alone; heightMeasureSpec only reaches super.onMeasure.
        setMeasuredDimension(targetWidth, targetHeight.toInt())
    }

    fun animateProgress(target: Float, animate: Boolean = true, emptyAction: (() -> Unit)? = null) {
        // Values above 1 are clamped to 1; lower values pass unchanged.
        val targetRatio = min(1.0F, target)
        // Stops any running animation so that two animators never write progress at once; the new
        // one starts from wherever progress was left.
        progressAnimator?.cancel()
        progressAnimator = null
        if (animate) {
            val valueAnimator = ValueAnimator.ofFloat(progress, targetRatio)
            valueAnimator.duration = animationDuration
            valueAnimator.setTarget(progress)
            valueAnimator.addUpdateListener { value ->
                this.progress = value.animatedValue as Float
                invalidate()
            }
            valueAnimator.addListener(EmptyAnimatorListener())
            progressAnimator = valueAnimator
            valueAnimator.start()
        } else {
            progress = targetRatio
            invalidate()
        }

    }


    /**
     * A listener whose callbacks all do nothing.
     */
    class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


    /**
     * Takes effect on the next onDraw; the array is kept by reference, so later writes to it also
     * change the gradient.
     */
    fun setPositionArray(positionArray: FloatArray) {
        this.positionArray = positionArray
    }

    /**
     * Returns the stored array itself, so writes to it affect the next draw.
     */
    fun getPositionArray(): FloatArray {
        return positionArray
    }


}
