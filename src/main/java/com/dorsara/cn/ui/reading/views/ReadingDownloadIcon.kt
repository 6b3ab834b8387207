/*
 * Shows a download indicator that switches between a static silent icon, an animated play button,
 * and a progress bar with a numeric label. The constructor inflates the layout and gives the
 * progress bar a two-layer drawable. Callers then drive the view through showSilentState,
 * startDownloadAnimation, setDownloadProgress and resetToIdle. The play animation runs an intro
 * range once and then hands off to a repeating loop, so resetToIdle must drop listeners and cancel
 * to stop it.
 */
package com.dorsara.cn.ui.reading.views

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.databinding.DataBindingUtil
import app.databinding.ReadingDownloadIconBinding
import app.ui.util.getColorCompat
import app.ui.util.setVisibleOrGone
import com.dorsara.cn.R

class ReadingDownloadIcon @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0,
) : android.widget.FrameLayout(context, attrs, defStyleAttr, 0) {

    private val binding: ReadingDownloadIconBinding = DataBindingUtil.inflate(
        context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater,
        R.layout.reading_download_icon,
        this,
        true,
    )

    init {
        val backgroundDrawable = GradientDrawable().apply {
            cornerRadius = 0f
            setColor(Color.TRANSPARENT)
        }
        val progressDrawable = GradientDrawable().apply {
            cornerRadius = 0f
            setColor(context.getColorCompat(R.color.colorThemePrimary_white))
        }
        binding.container.setBackgroundColor(context.getColorCompat(R.color.colorThemePrimary_white))

        // The progress layer is clipped vertically from the bottom, so it fills upwards.
        val layers = arrayOf<android.graphics.drawable.Drawable>(
            backgroundDrawable,
            android.graphics.drawable.ClipDrawable(
                progressDrawable,
                android.view.Gravity.BOTTOM,
                android.graphics.drawable.ClipDrawable.VERTICAL,
            ),
        )
        // ProgressBar finds the layer tagged android.R.id.progress and sets its level from
        // progress relative to max, leaving the background layer whole. With max 100, progress 40
        // becomes level 4000, and the ClipDrawable shows the bottom 40%.
        binding.progress.progressDrawable = LayerDrawable(layers).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
    }

    private fun playLoopAnimation() {
        // Dropping the intro listener first means the intro's onAnimationEnd callback cannot call
        // this method again while the loop runs.
        binding.playBtn.removeAllAnimatorListeners()
        binding.playBtn.setMinAndMaxFrame("2", "3", false)
        binding.playBtn.repeatCount = android.animation.ValueAnimator.INFINITE
        binding.playBtn.playAnimation()
    }

    /**
     * When showForever is true, only the silent icon is visible; when false, only the progress
     * area is visible. The play button is hidden in both cases.
     */
    fun showSilentState(showForever: Boolean) {
        binding.palyBtnSlient.setVisibleOrGone(showForever)
        binding.playBtn.setVisibleOrGone(false)
        binding.progressContainer.setVisibleOrGone(!showForever)
    }

    /**
     * Listeners are removed before cancelAnimation so cancelling cannot start the loop again.
     * Frame 0 and repeatCount 0 leave the button ready for the next startDownloadAnimation.
     */
    fun resetToIdle() {
        binding.playBtn.removeAllAnimatorListeners()
        binding.playBtn.setMinAndMaxFrame("1", "3", false)
        binding.playBtn.cancelAnimation()
        binding.playBtn.frame = 0
        binding.playBtn.repeatCount = 0
        binding.playBtn.setVisibleOrGone(false)
        binding.palyBtnSlient.setVisibleOrGone(true)
    }

    fun startDownloadAnimation() {
        binding.playBtn.setVisibleOrGone(true)
        binding.palyBtnSlient.setVisibleOrGone(false)
        binding.playBtn.setMinAndMaxFrame("1", "3", false)
        binding.playBtn.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) = Unit
            // Runs once the intro range finishes and chains into the infinite loop.
            override fun onAnimationEnd(animation: android.animation.Animator) {
                playLoopAnimation()
            }

            override fun onAnimationCancel(animation: android.animation.Animator) = Unit
            override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
        })
        binding.playBtn.playAnimation()
    }

    /**
     * ProgressBar clamps the value to its range, while the label shows the integer unchanged.
     */
    fun setDownloadProgress(progress: Int) {
        binding.progress.progress = progress
        binding.label.text = progress.toString()
    }
}
