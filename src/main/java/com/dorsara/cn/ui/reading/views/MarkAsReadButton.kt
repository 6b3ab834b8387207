/*
 * Wraps a mark-as-read button that, on its first tap, plays a chained animation and only then
 * reports the press. configure picks the starting state. A lesson with progress of at least 1
 * shows the check icon at once and gets no click handler. Otherwise configure stores the callback
 * and arms a one-shot click listener. playMarkAnimation runs three stages in a chain. The button
 * shrinks to a 36dp square with its text cleared, then the button is hidden while the check icon
 * scales up and back down. The stored callback runs only when that last scale ends.
 */
package com.dorsara.cn.ui.reading.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.MarkAsReadBinding
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R

class MarkAsReadButton : FrameLayout
{


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    // Both shorter constructors delegate here, so the layout is always inflated and attached to
    // this view, and binding is assigned before any other member reads it.
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) :
            super(context, attrs, defStyleAttr, 0) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_mark_as_read, this, true)
    }

    // Chains two animators: when the animator it is attached to ends, it starts the wrapped one.
    private class RestartAnimatorListener(private val objectAnimator: ObjectAnimator) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            objectAnimator.start()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    private val binding: MarkAsReadBinding

    private var readPressCallback: (() -> Unit)? = null

    private fun playMarkAnimation() {

        val scaleX1 = 1f
        val scaleX2 = 1.125f

        // Starts from the width of the last measure pass, so the view is expected to have been
        // laid out before the tap.
        val startWidth = binding.asReadBtn.measuredWidth
        val startHeight = 48.dpIntToPx()
        val endWidth = 36.dpIntToPx()
        val endHeight = 36.dpIntToPx()
        // The scale-up takes the icon from 1 to 1.125 over 200 ms. The scale-down returns it to 1
        // over 100 ms.
        val animatorIn = AnimatorFactory.animateScaleFloats(
            200, binding.correctIcon,
            true, true, scaleX1, scaleX2
        )

        val animatorOut = AnimatorFactory.animateScaleFloats(
            100, binding.correctIcon,
            true, true, scaleX2, scaleX1
        )

        // The icon and the background decor are revealed, and the decor animation started, only
        // once the scale-up begins, which is after the shrink stage has ended.
        animatorIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.correctIcon.show()
                binding.bgDecor.show()
                binding.bgDecor.playAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        // This makes the scale-down start as soon as the scale-up ends.
        animatorIn.addListener(RestartAnimatorListener(animatorOut))
        animatorOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // This is the only place the press callback fires, so callers learn of the press
                // only after the whole chain has finished.
                readPressCallback?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })


        val animatorSet = AnimatorSet()
        // Height and width animate together over 300 ms. For example, a button 120 px wide goes
        // from 120 px to 36dp in pixels, while its height goes from 48dp to 36dp.
        val animatorHeight = ValueAnimator.ofInt(startHeight, endHeight)
        animatorHeight.addUpdateListener { updateHeight(it) }
        val animatorWidth = ValueAnimator.ofInt(startWidth, endWidth)
        animatorWidth.addUpdateListener { updateWidth(it) }
        animatorSet.playTogether(animatorHeight, animatorWidth)
        animatorSet.duration = 300
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.textView.text = ""
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                binding.correctIcon.show()
                // Once the shrink ends, the button is removed from layout and the scale-up stage
                // begins.
                binding.asReadBtn.setGone()
                animatorIn.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animatorSet.start()
    }

    // Writes the animated value into the button's layout params and reassigns them so the new size
    // is laid out. The cast requires the button's parent to be a ConstraintLayout.
    private fun updateHeight(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val layoutParams = binding.asReadBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = value
        binding.asReadBtn.layoutParams = layoutParams
    }


    private fun updateWidth(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val layoutParams = binding.asReadBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = value
        binding.asReadBtn.layoutParams = layoutParams
    }


    private fun handleClick(view: View) {
        playMarkAnimation()
    }

    // With progress at 1 or more the view is shown as already read, and the callback is neither
    // stored nor ever called.
    fun configure(lessonProgress: Int, readPressCallback: () -> Unit) {


        if (lessonProgress >= 1) {
            binding.correctIcon.show()
            binding.asReadBtn.setGone()
        } else {
            this.readPressCallback = readPressCallback
            binding.asReadBtn.setOnClickListener {
                // 开始动画
                it.setOnClickListener(null)
                handleClick(it)
            }
        }


    }

}
