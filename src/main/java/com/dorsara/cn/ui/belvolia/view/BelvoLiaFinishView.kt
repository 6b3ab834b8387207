/*
 * Plays a looping finish animation: two layers pulse, growing to full size while fading in and
 * out, and firstImage bobs up 5dp and back every 2 seconds. All three animations sit in one
 * AnimatorSet that init builds once. start() runs it, and detaching cancels it and remembers to
 * restart it on the next attach, so the endless animation does not run while the view is off the
 * window.
 */
package com.dorsara.cn.ui.belvolia.view

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.databinding.BelvoLiaFinishViewBinding
import app.ui.util.dpIntToPx
import app.ui.widget.AnimatorFactory

import com.dorsara.cn.R

class BelvoLiaFinishView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    constructor(context: Context) : this(context, null)



    private val binding: BelvoLiaFinishViewBinding
    private var finishAnimator: AnimatorSet
    private var resumeOnAttach = false
    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.belvolia_finish_view,
            this, true
        )

        // The layers start fully transparent, so nothing shows before start() runs.
        binding.layer1.setAlpha(0f)

        binding.layer2.setAlpha(0f)


        val layer1Animator = createAnimatorSet(binding.layer1)
        // Delaying layer1 by 200 ms keeps the two layers' pulses offset from each other.
        layer1Animator.startDelay = 200
        val layer2Animator = createAnimatorSet(binding.layer2)
        val floatStart = Keyframe.ofFloat(0f, 0f)
        // A negative translation at the midpoint moves the image up by 5dp, and the image is back
        // at its resting place at 0 and 2000 ms.
        val floatMid = Keyframe.ofFloat(0.5f, -1.0f * dpIntToPx(5))
        val floatEnd = Keyframe.ofFloat(1f, 0f)
        val floatAnimator =
            AnimatorFactory.animateTranslationKeyframes(2000, binding.firstImage, false, true, floatStart, floatMid, floatEnd)
        // A repeat count of -1 repeats forever, so finishAnimator never ends on its own.
        floatAnimator.repeatCount = -1

        finishAnimator = AnimatorSet()

        finishAnimator.playTogether(layer1Animator, layer2Animator, floatAnimator)
    }

    // endlessly scales the view up while it fades in and out again
    private fun createAnimatorSet(view: View): AnimatorSet {
        // Scale grows from 0 to 1 over the first second and then holds, while alpha goes 0 to 1 to
        // 0, so the layer is fully shown at 1000 ms and fades out at full size by 2000 ms.
        val scaleStart = Keyframe.ofFloat(0f, 0f)
        val scaleMid = Keyframe.ofFloat(0.5f, 1f)
        val scaleEnd = Keyframe.ofFloat(1f, 1f)
        val alphaStart = Keyframe.ofFloat(0f, 0f)
        val alphaMid = Keyframe.ofFloat(0.5f, 1f)
        val alphaEnd = Keyframe.ofFloat(1f, 0f)
        val scaleAnimator = AnimatorFactory.animateScaleKeyframes(2000, view, true, true, scaleStart, scaleMid, scaleEnd)
        scaleAnimator.repeatCount = -1
        val alphaAnimator = AnimatorFactory.animateAlphaKeyframes(2000, view, alphaStart, alphaMid, alphaEnd)
        alphaAnimator.repeatCount = -1
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleAnimator, alphaAnimator)
        return animatorSet
    }


    fun start() {
        // Guard against starting the set again while it is already playing.
        if (finishAnimator.isRunning) return
        finishAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restart only if the animation was playing when the view was last detached.
        if (resumeOnAttach) {
            resumeOnAttach = false
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // isStarted is also true during layer1's start delay, so an animation that has only just
        // begun is still resumed later.
        if (finishAnimator.isStarted) {
            resumeOnAttach = true
            finishAnimator.cancel()
        }
        super.onDetachedFromWindow()
    }
}
