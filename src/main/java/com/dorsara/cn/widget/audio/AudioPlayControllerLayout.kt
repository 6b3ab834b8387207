/*
 * Wraps an inflated audio control layout and routes listeners, times, progress and icons to its
 * bound views. Callers push state in: time strings from the companion's formatTime, seek progress
 * up to progressMax, the play or pause icon and the loop state. showReplay switches the layout
 * into its expanded form, which also decides how far animateSlide moves the controls container.
 * animateSlide builds one translation animator lazily, then plays it forward or in reverse only
 * from a resting end.
 */
package com.dorsara.cn.widget.audio

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutAudioPlayControllerBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.widget.AnimatorFactory
import app.util.PlaybackSpeedManager
import com.dorsara.cn.R
import java.util.Formatter
import java.util.Locale

class AudioPlayControllerLayout : FrameLayout {
    private var slideAnimator: ObjectAnimator? = null
    /**
     * Pixel end point of the slide, kept so animateSlide can tell when the container rests at the
     * far end.
     */
    private var slideDistance = 0f
    /**
     * Set only by showReplay; animateSlide reads it to choose a 153 dp slide instead of 109 dp.
     */
    private var expanded = false
    private val binding: LayoutAudioPlayControllerBinding


    constructor(context: Context) : this(
        context, null
    )

    /**
     * Inflates the layout attached to this view, fills the speed label, then swaps in the seek
     * bar's progress and thumb drawables.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate<LayoutAudioPlayControllerBinding>(
            inflater,
            R.layout.layout_audio_play_controller,
            this,
            true,
        )
        updateSpeedText()
        // The label that shows playback speed is visible only from API 23 on; below that it is
        // gone, so its click listener has nothing visible to tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.currentTimeText.visibility = VISIBLE
        } else {
            binding.currentTimeText.visibility = GONE
        }
        binding.seekBar.setProgressDrawable(
            context.getDrawable(R.drawable.tt_audio_progress)
        )
        binding.seekBar.thumb = context.getDrawable(R.drawable.thumb_image)
    }

    /**
     * Attaches the listener to playIcon; the forward, play and speed setters likewise target
     * pauseIcon, nextIcon and currentTimeText.
     */
    fun setBackwardOnClickListener(listener: OnClickListener) {
        binding.playIcon.setOnClickListener(listener)
    }

    /**
     * Writes to durationText, while setTotalTime writes to titleText; both take already formatted
     * strings such as formatTime output.
     */
    fun setCurrentTime(time: String) {
        binding.durationText.text = time
    }

    fun setForwardOnClickListener(listener: OnClickListener) {
        binding.pauseIcon.setOnClickListener(listener)
    }

    val progressMax: Int
        get() = binding.seekBar.max

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        binding.seekBar.setOnSeekBarChangeListener(listener)
    }

    fun setPlayOnClickListener(listener: OnClickListener) {
        binding.nextIcon.setOnClickListener(listener)
    }

    fun setProgress(progress: Int) {
        binding.seekBar.progress = progress
    }

    fun setReplayStateClickListener(listener: OnClickListener?) {
        binding.repeatIcon.setOnClickListener(listener)
    }

    fun setSpeedChangeOnClickListener(listener: OnClickListener) {
        binding.currentTimeText.setOnClickListener(listener)
    }

    fun setTotalTime(time: String) {
        binding.titleText.text = time
    }


    /**
     * 展示重播按钮的状态
     */
    fun showReplay(listener: OnClickListener?) {
        binding.divider.visibility = GONE
        binding.closeButton.visibility = VISIBLE
        binding.closeButton.setOnClickListener(listener)
        binding.repeatIcon.visibility = VISIBLE
        expanded = true
    }

    /**
     * Loop off uses the secondary text color and the disabled icon; loop on uses the primary theme
     * color and the normal loop icon.
     */
    fun updateLoopIcon(loop: Boolean) {
        if (!loop) {
            binding.repeatIcon.imageTintList =
                ColorStateList.valueOf(context.getThemeColor(R.attr.colorTextSecondary))
            binding.repeatIcon.setImageResource(R.drawable.ic_audio_loop_disable)
        } else {
            binding.repeatIcon.imageTintList =
                ColorStateList.valueOf(context.getColorCompat(R.color.colorThemePrimary_white))
            binding.repeatIcon.setImageResource(R.drawable.ic_audio_loop)
        }
    }

    /**
     * Play and pause both swap the image on nextIcon, the view that setPlayOnClickListener
     * targets.
     */
    fun showPlayIcon() {
        binding.nextIcon.setImageResource(R.drawable.icon_filled_immerse_media_play)
    }

    fun showPauseIcon() {
        binding.nextIcon.setImageResource(R.drawable.icon_filled_immerse_media_pause)
    }

    private var stateListener: PlayStateListener? = null

    interface PlayStateListener {
        fun onPlayStateChanged(isPlaying: Boolean)
    }

    /**
     * With show true, the animator runs forward from 0 to the slide distance, moving the controls
     * by 109 dp, or 153 dp if expanded was set first. With show false, it runs in reverse. A call
     * made while the animator is running, or when the container is not at the expected end, does
     * nothing, so repeated show calls do not restart the slide.
     */
    fun animateSlide(show: Boolean) {
        val translation = if (expanded) {
            153
        } else {
            109
        }
        // The animator is built once, using the distance from its first call. A later change to
        // expanded does not alter the animator's end value.
        if (slideAnimator == null) {
            slideDistance = translation.dpIntToPx().toFloat()
            slideAnimator = AnimatorFactory.animateTranslation(
                300,
                binding.controlsContainer,
                false,
                0f,
                translation.dpIntToPx().toFloat()
            )
        }

        val isRunning = slideAnimator?.isRunning ?: false
        if (show) {
            if (binding.controlsContainer.translationY == 0f && !isRunning) {
                slideAnimator?.start()
                stateListener?.onPlayStateChanged(true)
            }

        } else {
            if (binding.controlsContainer.translationY == slideDistance && !isRunning
            ) {
                slideAnimator?.reverse()
                stateListener?.onPlayStateChanged(false)
            }
        }
    }

    /**
     * The label does not follow speed changes by itself, so call this again after
     * PlaybackSpeedManager.podSpeedText changes.
     */
    fun updateSpeedText() {
        binding.currentTimeText.text = PlaybackSpeedManager.podSpeedText
    }

    companion object TimeFormatter {
        /**
         * 将毫秒转换为可读时间，支持hh:mm:ss或mm:ss格式
         *
         * @param position 时间位置(毫秒)
         * @return 格式化后的时间字符串
         */
        fun formatTime(position: Int): String {
            // Example: 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05";
            // 65,000 ms gives "01:05". Digits follow the default locale.
            val totalSeconds = position / 1000
            val seconds = totalSeconds % 60
            val minutes = (totalSeconds / 60) % 60
            val hours = totalSeconds / 3600

            val formatBuilder = StringBuilder()
            val formatter = Formatter(formatBuilder, Locale.getDefault())

            return if (hours > 0) {
                formatBuilder.setLength(0)
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                formatBuilder.setLength(0)
                formatter.format("%02d:%02d", minutes, seconds).toString()
            }
        }
        /**
         * 将毫秒转换为可读时间，支持hh:mm:ss或mm:ss格式
         *
         * @param position 时间位置(毫秒)
         * @return 格式化后的时间字符串
         */
        fun formatTime(position: Long): String {
            val totalSeconds = position / 1000
            val seconds = totalSeconds % 60
            val minutes = (totalSeconds / 60) % 60
            val hours = totalSeconds / 3600

            val formatBuilder = StringBuilder()
            val formatter = Formatter(formatBuilder, Locale.getDefault())

            return if (hours > 0) {
                formatBuilder.setLength(0)
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else if (minutes >= 10) {
                formatBuilder.setLength(0)
                formatter.format("%02d:%02d", minutes, seconds).toString()
            } else {
                formatBuilder.setLength(0)
                formatter.format("%d:%02d", minutes, seconds).toString()
            }
        }
    }

}
