/*
 * Shows the layout_xp_amp layout with its bilingbiling view spinning and scaling in, plus a
 * continue button whose click is passed to the caller. The init block builds one AnimatorSet from
 * an endless linear rotation and a scale animator and starts it at once. The attach and detach
 * callbacks then restart and cancel that same set, so it runs only while the view is in a window.
 */
package com.dorsara.cn.ui.challenge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.databinding.XpAmpBinding2
import app.ui.widget.AnimatorFactory

class XpAmpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var binding: XpAmpBinding2
    private val mAnimatorSet: AnimatorSet
    init {
        val service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater = service as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_xp_amp, this, true)
        // One full turn every 3000 ms, linear and repeated forever, so the spin speed stays even
        // and the set never ends by itself.
        val rotation = ObjectAnimator.ofFloat(binding.bilingbiling, View.ROTATION, 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 3000L
        }
        val animatorFactory = AnimatorFactory.animateScaleFloats(
            300,
            binding.bilingbiling,
            x = true,
            y = true,
            0f,
            1f
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The view is shown when the scale animator starts, not before.
                    binding.bilingbiling.show()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        mAnimatorSet = AnimatorSet().apply {
            playTogether(animatorFactory, rotation)
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling on detach leaves the set not started, so a re-attached view restarts both
        // animations from the beginning. The check skips the first attach, because init has
        // already started the set.
        if (!mAnimatorSet.isStarted) {
            mAnimatorSet.start()
        }
    }

    override fun onDetachedFromWindow() {
        mAnimatorSet.cancel()
        super.onDetachedFromWindow()
    }

    fun setClick(cb: () -> Unit) {
        binding.btnContinue.setOnClickBlock {
            cb()
        }
    }
}
