/*
 * Provides a playback control panel with a seek bar, current and total time labels, three image
 * buttons and a speed label. An outside controller attaches listeners and pushes progress, times
 * and icons through the setters. The fullscreen button opens a PlaylistDialog while the stored
 * activity is alive. animateVisibility slides progressContainer by 109 dp with one lazily created
 * animator and notifies the registered VisibilityListener as the slide begins.
 */
package com.dorsara.cn.ui.tt

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.PlayControllerBinding
import app.tt.ui.PlaylistDialog
import app.ui.util.dpIntToPx
import app.ui.widget.AnimatorFactory
import app.util.PlaybackSpeedManager
import com.dorsara.cn.R
import java.lang.ref.WeakReference

class TTPlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    0
) {

    /**
     * Assigned once in init; every setter writes through it.
     */
    private var binding: PlayControllerBinding

    init {

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_tt_play_controll, this, true)
        // If activity has not been set, or the activity is finishing, the dialog is created but
        // not shown; colour code 0 is passed.
        binding.fullscreenButton.setOnClickListener {
            val playDialog = PlaylistDialog.Builder(context, 0).createDialog()
            if (activity?.get()?.run {

                    !isFinishing
                } == true) {
                playDialog?.show()
            }

        }

    }


    var activity: WeakReference<Activity>? = null
    private var animatorListener: VisibilityListener? = null
    private var slideAnimator: ObjectAnimator? = null

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setAnimatorListener(listener: VisibilityListener) {
        animatorListener = listener
    }

    fun applyProgressStyle(rateListIndex: Int, isLoop: Boolean) {
        binding.seekBar.progressDrawable = context.getDrawable(R.drawable.tt_audio_progress)
        binding.seekBar.thumb = context.getDrawable(R.drawable.tt_audio_progress_thumb)
    }

    fun showPlayIcon() {
        binding.nextButton.setImageResource(R.drawable.tt_note_play)
    }

    fun showPauseIcon() {
        binding.nextButton.setImageResource(R.drawable.tt_note_pause)
    }


    /**
     * visible=true starts the slide from translationY 0 toward 109 dp, and false reverses it from
     * exactly 109 dp. Any position in between, or a running animator, returns without moving and
     * without notifying. For example, 109 dp at density 3 is 327 px.
     */
    fun animateVisibility(visible: Boolean) {
        if (slideAnimator == null) {
            slideAnimator = AnimatorFactory.animateTranslation(
                300,
                binding.progressContainer,
                false,
                0f,
                dpIntToPx(109).toFloat()
            )
        }

        slideAnimator?.let {
            if (
                visible
            ) {
                if (
                    binding.progressContainer.translationY == 0f
                ) {
                    if (
                        it.isRunning
                    ) return


                    it.start()
                    // The listener is told at the start of the slide, not when it ends.
                    animatorListener?.onVisibilityChanged(true)
                }
            } else {
                if (
                    binding.progressContainer.translationY == dpIntToPx(109).toFloat()
                ) {
                    if (
                        it.isRunning
                    ) return


                    it.reverse()
                    animatorListener?.onVisibilityChanged(false)
                }

            }
        }

    }

    /**
     * The label is not observed, so call this after the speed changes to refresh it from
     * PlaybackSpeedManager.
     */
    fun updateSpeedText() {
        binding.speedText.text = PlaybackSpeedManager.podSpeedText
    }


    fun setBackgroundAlpha(alpha: Float) {
        binding.progressContainer.alpha = alpha
    }

    fun setBackwardOnClickListener(onClickListener: View.OnClickListener?) {
        binding.playButton.setOnClickListener(onClickListener)
    }

    fun setCurrentTime(time: String?) {
        binding.currentTime.text = time
    }

    fun setForwardOnClickListener(onClickListener: View.OnClickListener?) {
        binding.prevButton.setOnClickListener(onClickListener)
    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        binding.seekBar.setOnSeekBarChangeListener(listener)
    }

    fun setPlayOnClickListener(onClickListener: View.OnClickListener?) {
        binding.nextButton.setOnClickListener(onClickListener)
    }

    /**
     * position is in seek bar units from 0 to progressMax; setting it from code still reaches the
     * change listener, with fromUser false.
     */
    fun setProgress(position: Int) {
        binding.seekBar.progress = position
    }

    val progressMax: Int
        get() = binding.seekBar.max

    fun setSpeedChangeOnClickListener(onClickListener: View.OnClickListener?) {
        binding.speedText.setOnClickListener(onClickListener)
    }

    fun setTotalTime(time: String?) {
        binding.totalTime.text = time
    }


    interface VisibilityListener {
        /**
         * Called when the slide animation of the playback controls starts.
         *
         * @param visibility The flag that was passed to [animateVisibility].
         */
        fun onVisibilityChanged(visibility: Boolean)
    }

}
