/*
 * Loads three stacked images through ImageLoader and loops keyframed alpha on the upper two. The
 * one AnimatorSet is created by startAnimation, restarted on attach if it is not running, and
 * cancelled on detach, so the loop stops while the view is off-window.
 */
package com.dorsara.cn.widget.jaKanji

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.theme.RemoteFile.RepoFile
import app.databinding.KanjiDisplayViewBinding
import app.errorreport.ImageLoader
import app.ui.widget.AnimatorFactory

/**
 * @description 三层图片叠放，上面两层依次循环淡入淡出的控件
 */
class KanjiDisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: KanjiDisplayViewBinding

    private var animatorSet: AnimatorSet? = null

    init {
        val view = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(view, R.layout.kanji_display_view, this, true)
    }

    /**
     * A null file leaves that ImageView's current drawable untouched.
     */
    private fun loadLayerImage(parentView: KanjiDisplayView, file: RepoFile?, imageView: ImageView) {
        file?.let {
            ImageLoader.showOrDownloadGlide(parentView.context, imageView, it.path, it.url)
        }
    }

    fun setLayers(
        first: RepoFile?,
        second: RepoFile?,
        third: RepoFile?,
    ) {
        loadLayerImage(this, first, binding.bottomLayer)
        loadLayerImage(this, second, binding.middleLayer)
        loadLayerImage(this, third, binding.topLayer)

    }

    /**
     * Cancels any earlier set first so repeated calls do not run two loops on the same views. Both
     * upper layers start hidden.
     */
    fun startAnimation() {
        animatorSet?.cancel()
        binding.middleLayer.alpha = 0f
        binding.topLayer.alpha = 0f

        // In each 8000 ms cycle the middle layer fades in by 1000 ms, holds to 3000 ms and fades
        // out by 4000 ms. The top layer fades in by 5000 ms, holds to 7000 ms and fades out by
        // 8000 ms, so the two never overlap.
        val secondAnimator = AnimatorFactory.animateAlphaKeyframes(
            8000,
            binding.middleLayer,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.125f, 1f),
            Keyframe.ofFloat(0.375f, 1f),
            Keyframe.ofFloat(0.5f, 0f),
            Keyframe.ofFloat(1f, 0f)
        ).apply { repeatCount = ValueAnimator.INFINITE }

        val thirdAnimator = AnimatorFactory.animateAlphaKeyframes(
            8000,
            binding.topLayer,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.5f, 0f),
            Keyframe.ofFloat(0.625f, 1f),
            Keyframe.ofFloat(0.875f, 1f),
            Keyframe.ofFloat(1f, 0f)
        ).apply { repeatCount = ValueAnimator.INFINITE }


        val set = AnimatorSet()
        set.playTogether(thirdAnimator, secondAnimator)
        // For 2000 ms only the bottom layer shows. The delay applies once, since the repeats
        // belong to the child animators.
        set.startDelay = 2000
        animatorSet = set
        set.start()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animatorSet?.let {
            if (!it.isStarted) {
                binding.middleLayer.alpha = 0f
                binding.topLayer.alpha = 0f
                it.start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        animatorSet?.cancel()
        super.onDetachedFromWindow()
    }
}
