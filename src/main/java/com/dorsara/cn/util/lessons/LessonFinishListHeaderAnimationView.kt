/*
 * Custom FrameLayout that inflates a data-bound layout holding two Lottie views and an image,
 * filled from the optional lfh_json and lfh_src attributes. playHeaderAnimation runs a timed
 * chain: after 300 ms the intro segment of startAnimation plays, 450 ms later the image fades and
 * scales in, and when the intro ends a listener swaps in an endlessly repeating segment. On each
 * loop start and repeat, a bounce restarts on the image and endAnimation plays 330 ms later. The
 * nested listeners reach the private binding through the outer view they hold.
 */
package com.dorsara.cn.util.lessons

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LessonFinishHeaderBinding
import app.ui.util.dpIntToPx
import app.ui.util.logMessage
import app.ui.util.show
import app.ui.widget.AnimatorFactory
import com.airbnb.lottie.LottieDrawable
import com.dorsara.cn.R

class LessonFinishListHeaderAnimationView : FrameLayout {
    private val binding: LessonFinishHeaderBinding

    constructor(context: Context) : this(context, null)
    /**
     * The one-argument constructor delegates here with null attrs, so all setup lives in this
     * body.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.lesson_finish_list_header_animation, this, true)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LessonFinishListHeaderAnimationView
        )
        val jsonString = typedArray.getString(R.styleable.LessonFinishListHeaderAnimationView_lfh_json)
        val src = typedArray.getDrawable(R.styleable.LessonFinishListHeaderAnimationView_lfh_src)
        // Both values are read before recycling, since the TypedArray must not be touched
        // afterwards.
        typedArray.recycle()
        // Both attributes are optional; a missing one leaves the layout's own content unchanged.
        // The string goes to Lottie's string overload of setAnimation.
        jsonString?.run {
            logMessage(this)
            binding.startAnimation.setAnimation(this)
        }
        src?.run {
            binding.img.setImageDrawable(this)
        }

    }

    fun playHeaderAnimation() {
        // Built here but not started; LoopAnimationListener starts it on every loop start and
        // repeat. With 1000 ms and keyframes at 0.4 and 0.8, the image shrinks to 0.9 and moves 10
        // dp down by 400 ms, then grows to 1.1 and returns to 0 by 800 ms, then settles at 1.
        val staticAnimationSet = AnimatorSet()
        val scale = AnimatorFactory.animateScaleKeyframes(
            duration = 1000,
            view = binding.img,
            x = true,
            y = true,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.4f, 0.9f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(1f, 1f),
        )
        val translation = AnimatorFactory.animateTranslationKeyframes(
            duration = 1000,
            view = binding.img,
            x = false,
            y = true,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.4f, dpIntToPx(10).toFloat()),
            Keyframe.ofFloat(0.8f, 0f),
            Keyframe.ofFloat(1f, 0f),
        )
        staticAnimationSet.playTogether(scale, translation)

        // The intro plays frames 1 to 3; frames 3 to 4 are looped afterwards.
        binding.startAnimation.setMaxFrame("3")
        binding.startAnimation.setMinFrame("1")
        // Timeline from the call: the intro starts at 300 ms and the image fade-in at 750 ms.
        binding.startAnimation.postDelayed({
            startIntroAnimation(staticAnimationSet)
        }, 300)
    }

    private fun startIntroAnimation(staticAnimationSet: AnimatorSet) {
        // The listener is added before playing so that the end of the intro segment is caught.
        binding.startAnimation.addAnimatorListener(IntroAnimationListener(this, staticAnimationSet))
        binding.startAnimation.playAnimation()
        binding.startAnimation.postDelayed({
            playKeyframeAnimations()
        }, 450)
    }

    private fun playKeyframeAnimations() {
        // In the first 150 ms the image goes from invisible to opaque while scaling from 0.2 to
        // 1.1. Over the remaining 850 ms it eases back to 1.
        val alphaKeyframesAnimator = AnimatorFactory.animateAlphaKeyframes(
            1000, binding.img,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.15f, 1f),
            Keyframe.ofFloat(1f, 1f),
        )
        val scaleKeyframesAnimator = AnimatorFactory.animateScaleKeyframes(
            1000, binding.img, true, true,
            Keyframe.ofFloat(0f, 0.2f),
            Keyframe.ofFloat(0.15f, 1.1f),
            Keyframe.ofFloat(1f, 1f),
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaKeyframesAnimator, scaleKeyframesAnimator)
        animatorSet.addListener(ImageShowListener(this))
        animatorSet.start()
    }

    /**
     * Only onAnimationStart acts, so the image is shown the moment the fade-in begins.
     */
    private class ImageShowListener(private val view: LessonFinishListHeaderAnimationView) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            view.binding.img.show()
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }

    }

    private class IntroAnimationListener(
        private val view: LessonFinishListHeaderAnimationView,
        private val staticAnimationSet: AnimatorSet
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            // Clearing listeners first keeps this intro handler from firing again on later end
            // events. This leaves LoopAnimationListener as the only listener.
            view.binding.startAnimation.removeAllAnimatorListeners()
            view.binding.startAnimation.setMinFrame("3")
            view.binding.startAnimation.setMaxFrame("4")
            // The infinite repeat makes onAnimationRepeat fire once per cycle, which drives the
            // recurring bounce and endAnimation replays.
            view.binding.startAnimation.repeatCount = LottieDrawable.INFINITE
            view.binding.startAnimation.addAnimatorListener(
                LoopAnimationListener(
                    view,
                    staticAnimationSet
                )
            )
            view.binding.startAnimation.playAnimation()
        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        private class LoopAnimationListener(
            private val view: LessonFinishListHeaderAnimationView,
            private val staticAnimationSet: AnimatorSet
        ) :
            Animator.AnimatorListener {
            /**
             * The first cycle gets the same treatment as every repeat: the bounce restarts at once
             * and endAnimation plays 330 ms later.
             */
            override fun onAnimationStart(animator: Animator) {
                view.binding.startAnimation.postDelayed({
                    replayOnStart(view)
                }, 330)
                staticAnimationSet.start()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {
                view.binding.startAnimation.postDelayed({
                    replayOnRepeat(view)
                }, 330)
                staticAnimationSet.start()
            }

            /**
             * replayOnRepeat and replayOnStart do the same thing, and both replay endAnimation
             * from its start.
             */
            private fun replayOnRepeat(view: LessonFinishListHeaderAnimationView) {
                view.binding.endAnimation.playAnimation()
            }

            private fun replayOnStart(view: LessonFinishListHeaderAnimationView) {
                view.binding.endAnimation.playAnimation()
            }

        }

    }

}
