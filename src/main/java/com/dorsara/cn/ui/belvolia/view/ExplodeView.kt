/*
 * Draws a short burst of circles that move out from the view's center while growing and fading.
 * explode rebuilds the particles and restarts a shared ValueAnimator that runs 0 to 100 over 700
 * ms with a decelerate interpolator. Each animation frame stores the value in progress and
 * invalidates the view, and draw interpolates every particle's alpha, radius and position from
 * progress.
 */
package com.dorsara.cn.ui.belvolia.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.cos
import kotlin.math.sin

class ExplodeView : View {
    /**
     * 当前进度  0-100
     */
    private var progress: Int = 0
    /**
     * With 8 rays, each particle gets its own 45-degree sector, so the burst covers the full
     * circle.
     */
    private val rayCount = 8

    var ponints: MutableList<Particle> = ArrayList()
    private val maxProgress = 100
    /**
     * Reused across explode calls, so its listeners are cleared before each restart.
     */
    var mValueAnimator = ValueAnimator.ofInt(0, maxProgress)

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * 初始化放射线信息
     */
    private fun initParticles() {
        ponints.clear()
        // bound is 360 / 8 = 45, so particle i = 2 draws its angle from 90..135.
        val bound = 360 / rayCount
        for (i in 0 until rayCount) {
            var p = Particle()
            p.decayFactor = 1.0f
            p.angle = randomInRange(bound * i, bound * (i + 1)).toFloat()
            p.paint = Paint().apply {
                color = Color.parseColor("#f0ff00")
            }
            p.startAlpha = 1f
            p.endAlpha = 0f
            p.radius = 0
            // Radius grows from 0 to an end value between 40 and 80 inclusive.
            p.endRaduis = (40..80).random()
            ponints.add(p)
        }
    }

    /**
     * 获取minval～maxval之间的随机数（大于等于minval 小于等于maxval）
     */
    private fun randomInRange(minval: Int, maxval: Int): Int {
        if (minval > maxval) {
            throw IllegalArgumentException("Random Number Range Error!")
        }
        // For the range 90..135, Math.random() * 46 truncates to 0..45, giving 90..135 with both
        // ends included.
        return minval + (Math.random() * (maxval - minval + 1)).toInt()
    }

    private fun onAnimationUpdate(view: ExplodeView, animation: ValueAnimator) {
        view.progress = animation.animatedValue as Int
        view.invalidate()
    }

    fun explode(listener: Animator.AnimatorListener?) {
        initParticles()
        // Clears the previous call's listeners so that an earlier end listener does not fire
        // again.
        mValueAnimator.removeAllListeners()
        mValueAnimator.removeAllUpdateListeners()
        val view = this
        mValueAnimator.apply {
            interpolator = DecelerateInterpolator(2f)
            addUpdateListener {
                onAnimationUpdate(view, it)
            }
            listener?.let {
                addListener(it)
            }
            duration = 700
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val mh = measuredHeight / 2
        val mw = measuredWidth / 2
        ponints.forEach {
            // With startAlpha 1, endAlpha 0 and progress 50, alpha is 0.5 * 255 = 127.
            val alpha = ((it.startAlpha - progress * 1.0F / maxProgress * (it.startAlpha - it.endAlpha)) * 255).toInt()
            // With radius 0, endRaduis 60 and progress 50, r is 30.
            val r = Math.abs((it.radius - progress * 1.0F / maxProgress * (it.radius - it.endRaduis)).toInt())
            it.paint!!.alpha = alpha
            // For a width of 400, mw is 200 and mw / maxProgress is 2, so at progress 100 a
            // particle at angle 0 sits 200 px right of center. The angle is converted from degrees
            // to radians.
            val cx = (mw + (mw / maxProgress) * (progress) * it.decayFactor * cos(it.angle * 1.0F / 180 * Math.PI)).toFloat()
            val cy = (mh + (mh / maxProgress) * (progress) * it.decayFactor * sin(it.angle * 1.0F / 180 * Math.PI)).toFloat()
            canvas.drawCircle(cx, cy, r.toFloat(), it.paint!!)
        }
    }

    inner class Particle {
        var decayFactor = 0f
        var angle = 0f
        var paint: Paint? = null
        var startAlpha = 0f
        var endAlpha = 0f
        var radius = 0
        var endRaduis = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the update listener stops the invalidate calls once the view leaves the window.
        mValueAnimator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }
    }
}
