/*
 * Draws a U-shaped progress track: a vertical bar down the left edge, a lower semicircle, and a
 * vertical bar up the right edge. It then fills the track along that path up to a progress value.
 * onMeasure derives every size from the width and sets the height to half the width plus the bar
 * length. onDraw paints the whole track in one theme colour, covers its interior with the
 * background colour, and then paints the filled part over it. setProgress changes progress either
 * at once or through a one-second ValueAnimator whose frames invalidate the view, and arcRatio
 * splits progress into bar, arc and bar segments.
 */
package app.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R
import kotlin.math.min

internal class SweepProgressView : View {
    /**
     * Default stroke width for the paints made in the constructor; onMeasure replaces it with a
     * tenth of the width.
     */
    private var strokeWidth: Float = dpIntToPx(32).toFloat()
    private var viewWidth = 0
    private var ringRadius = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var arcLength = 0f
    private val animationDuration = 1000L
    private var progressAnimator: ValueAnimator? = null
    /**
     * Fraction of the total path length taken by one vertical bar; the fill switches segment at
     * arcRatio and at 1 - arcRatio.
     */
    private var arcRatio = 0f
    private var progress = 0f
    private var trackHeight: Float = dpIntToPx(60).toFloat()
    private var halfStroke = strokeWidth * 0.5f
    private var needsRedraw = false

    /**
     * Gradient stops are fractions of a full turn, clockwise from the 3 o'clock direction, so 0 to
     * 0.5 spans the lower half where the arc lies.
     */
    var positionArray = floatArrayOf(0f, 0.3f, 0.5f, 0.8f)
    private lateinit var sweepGradient: SweepGradient

    private var gradientColors: IntArray
    private var primaryPaint: Paint
    private var secondaryPaint: Paint
    private var gradientPaint: Paint

    private var backgroundPaint: Paint
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawFrame(canvas)
        // The shader is rebuilt on every draw, using the centre from the latest measure.
        sweepGradient = SweepGradient(centerX, centerY, gradientColors, positionArray)
        gradientPaint.shader = sweepGradient
        drawProgress(canvas)
    }

    /**
     * Example with width 1000: stroke 100, bar length 192.3, radius 450, centre (500, 192.3), path
     * length 384.6 + 1413.7 = 1798.3, arcRatio about 0.107 and measured height 692. The radius
     * plus half the stroke, 450 + 50, reaches exactly the side edges.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        viewWidth = width
        strokeWidth = 0.1f * width
        halfStroke = strokeWidth * 0.5f
        trackHeight = 0.1923f * width // 动态的高度
        ringRadius = (width.toFloat() - strokeWidth) * 0.5f
        centerX = 0.5f * width.toFloat()
        centerY = trackHeight
        arcLength = (2 * trackHeight + Math.PI * ringRadius).toFloat()
        arcRatio = trackHeight / arcLength

        // The paints are recreated so their stroke matches the width-based value; backgroundPaint
        // keeps its constructor settings.
        primaryPaint = Paint().apply {
            color = context.getThemeColor(R.attr.colorThemePrimaryHolo)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@SweepProgressView.strokeWidth
        }
        secondaryPaint = Paint().apply {
            color = context.getThemeColor(R.attr.colorThemePrimary)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@SweepProgressView.strokeWidth
        }
        gradientPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@SweepProgressView.strokeWidth
        }
        // The height is the bar length plus half the width, which is exactly where the outer edge
        // of the semicircle ends (centerY + ringRadius + halfStroke).
        setMeasuredDimension(width, (width.toFloat() * 0.5f + trackHeight).toInt())
    }


    /**
     * Draws the full track first, then fills two areas with the background colour: the rectangle
     * between the bars and the disc inside the ring's inner edge.
     */
    private fun drawFrame(canvas: Canvas?) {
        drawStartBar(canvas, 1f, primaryPaint)
        drawArc(canvas, 1f, primaryPaint)
        drawEndBar(canvas, 1f, primaryPaint)
        canvas?.apply {
            drawRect(
                strokeWidth,
                0f,
                viewWidth.toFloat() - strokeWidth,
                trackHeight,
                backgroundPaint
            )
            drawCircle(centerX, centerY, ringRadius - halfStroke, backgroundPaint)

        }
    }


    /**
     * Angles run clockwise from 3 o'clock, so starting at 181 with a negative sweep goes from the
     * left end through the bottom to the right end. The 182 degrees reach one degree past each
     * end, where the bars stand. With fraction 0.5 the sweep is -91, which stops at 90 degrees,
     * the bottom.
     */
    private fun drawArc(canvas: Canvas?, fraction: Float, paint: Paint) {
        val sweep = -182 * fraction
        canvas?.apply {
            drawArc(
                centerX - ringRadius,
                centerY - ringRadius,
                centerX + ringRadius,
                centerY + ringRadius,
                181f,
                sweep,
                false,
                paint
            )

        }
    }

    /**
     * Progress 0 draws nothing. Up to arcRatio only the left bar grows; up to 1 - arcRatio that
     * bar is full and the arc grows; beyond that the right bar grows as well.
     */
    private fun drawProgress(canvas: Canvas?) {
        if (progress > 0 && (progress <= arcRatio)) {
            drawStartBar(canvas, computeHeadFraction(this), secondaryPaint)
        } else if ((progress > arcRatio) && (progress < (1 - arcRatio))) {
            drawStartBar(canvas, computeHeadFraction(this), secondaryPaint)

            drawArc(canvas, computeArcFraction(this), gradientPaint)
        } else if (progress > (1 - arcRatio)) {
            drawStartBar(canvas, computeHeadFraction(this), secondaryPaint)

            drawArc(canvas, computeArcFraction(this), gradientPaint)
            drawEndBar(canvas, computeTailFraction(this), secondaryPaint)

        }
    }

    /**
     * With width 1000 and progress 0.05, 0.05 * 1798.3 / 192.3 ≈ 0.47, so the left bar is filled
     * to about 47% of its length.
     */
    private fun computeHeadFraction(sweepProgressView: SweepProgressView): Float {
        val fraction = if ((sweepProgressView.progress > 0) && (sweepProgressView.progress <= sweepProgressView.arcRatio)) {
            sweepProgressView.progress * sweepProgressView.arcLength / sweepProgressView.trackHeight
        } else if (sweepProgressView.progress > sweepProgressView.arcRatio) {
            1f
        } else {
            0f
        }
        return fraction
    }

    /**
     * Subtracts the left bar's length from the filled length and divides by the semicircle's
     * length. With width 1000, progress 0.5 gives (899.2 - 192.3) / 1413.7 ≈ 0.5, half the arc.
     */
    private fun computeArcFraction(sweepProgressView: SweepProgressView): Float {
        val fraction =
            if ((sweepProgressView.progress > 0) && (sweepProgressView.progress <= sweepProgressView.arcRatio)) {
                0f
            } else if ((sweepProgressView.progress > sweepProgressView.arcRatio) && (sweepProgressView.progress < (1 - sweepProgressView.arcRatio))) {
                (sweepProgressView.progress * sweepProgressView.arcLength - sweepProgressView.trackHeight) / (sweepProgressView.arcLength - 2 * sweepProgressView.trackHeight)
            } else if (sweepProgressView.progress > (1 - sweepProgressView.arcRatio)) {
                1f
            } else {
                0f
            }
        return fraction
    }

    /**
     * The right bar fills upward from its base at trackHeight, so fraction 1 reaches y 0.
     */
    private fun drawEndBar(canvas: Canvas?, fraction: Float, paint: Paint) {
        val startAndEndBarTipY = trackHeight - (fraction * trackHeight)
        canvas?.apply {
            // y1 代表的是 startAndEndBarTipY
            val x = viewWidth.toFloat() - halfStroke
            val y0 = trackHeight
            val y1 = startAndEndBarTipY
            canvas.drawLine(x, y0, x, y1, paint)
        }
    }

    /**
     * The left bar fills downward from the top, and x = halfStroke keeps the stroke flush with the
     * left edge.
     */
    private fun drawStartBar(canvas: Canvas?, fraction: Float, paint: Paint) {
        val startAndEndBarTipY = trackHeight * fraction
        canvas?.apply {
            // y1 代表的是 startAndEndBarTipY
            val x = halfStroke
            val y0 = 0f
            val y1 = startAndEndBarTipY
            canvas.drawLine(x, y0, x, y1, paint)
        }
    }

    /**
     * Divides the filled length left after the left bar and the arc by the bar length. With width
     * 1000, progress 0.95 gives (1708.4 + 192.3 - 1798.3) / 192.3 ≈ 0.53.
     */
    private fun computeTailFraction(sweepProgressView: SweepProgressView): Float {
        val fraction = if (sweepProgressView.progress > (1 - sweepProgressView.arcRatio)) {
            (sweepProgressView.progress * sweepProgressView.arcLength + sweepProgressView.trackHeight - sweepProgressView.arcLength) / (sweepProgressView.trackHeight)
        } else {
            0f
        }
        return fraction
    }


    /**
     * Listener whose callbacks all do nothing.
     */
    class NoOpAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }


    private fun onProgressUpdate(
        view: SweepProgressView,
        valueAnimator: ValueAnimator
    ) {
        view.progress = valueAnimator.animatedValue as Float
        view.invalidate()
    }

    /**
     * 更新进度条
     *
     * @param progress 进度条
     * @param displayProgressAnimation 是否显示进度动画
     */
    fun setProgress(
        progress: Float,
        displayProgressAnimation: Boolean = true,
        animatorUpdateListener: (() -> Unit)? = null
    ) {
        // Only the upper end is clamped, to 1. A running animation is cancelled first, so this
        // method never leaves two animators writing progress.
        val max = min(1f, progress)
        progressAnimator?.cancel()
        progressAnimator = null
        if (displayProgressAnimation) {
            // Animates from the progress currently shown, so an interrupted animation continues
            // from its last frame; the optional callback runs after every frame.
            progressAnimator = ValueAnimator.ofFloat(this.progress, max).apply {
                duration = animationDuration
                setTarget(this@SweepProgressView.progress)
                addUpdateListener {
                    onProgressUpdate(this@SweepProgressView, it)
                    animatorUpdateListener?.invoke()
                }
                addListener(NoOpAnimatorListener())
                start()
            }
        } else {
            // Without animation, the callback runs exactly once.
            this.progress = max
            invalidate()
            animatorUpdateListener?.invoke()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr, 0) {
        primaryPaint = Paint().apply {
            color = context.getThemeColor(R.attr.colorThemePrimaryHolo)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@SweepProgressView.strokeWidth
        }
        secondaryPaint = Paint().apply {
            color = context.getThemeColor(R.attr.colorThemePrimary)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@SweepProgressView.strokeWidth
        }
        gradientPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@SweepProgressView.strokeWidth
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = context.getThemeColor(R.attr.colorAppBackground)
            style = Paint.Style.FILL_AND_STROKE
        }
        // The first and last stops share one theme colour, so the gradient has no jump where it
        // wraps at 0 degrees, which the arc's last degree crosses.
        gradientColors = intArrayOf(
            context.getThemeColor(R.attr.colorThemePrimary),
            Color.parseColor("#8236FF"),
            Color.parseColor("#4B19FF"),
            context.getThemeColor(R.attr.colorThemePrimary)
        )

    }
}
