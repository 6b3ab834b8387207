/*
 * Groups three VideoControlButtons for a video question: play, show or hide question, and slow
 * play. The question button is enabled at construction and nothing here disables it. The two
 * playback buttons start disabled and are switched together by enableControls and disableControls,
 * and each button's tap action is supplied separately through its own callback setter.
 */
package com.dorsara.cn.widget.lesson

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.data.state.ButtonState
import app.databinding.VideoQuestionControlViewBinding

class VideoQuestionControlView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_video_question_control_view, this, true
        )
        binding.secondButton.setState(ButtonState.STATE_ENABLE)
        binding.secondButton.setIcon(R.drawable.show_question)
        binding.firstButton.setIcon(R.drawable.play_video)
        binding.thirdButton.setIcon(R.drawable.slow_play_video)
        binding.firstButton.setState(ButtonState.STATE_DISABLE)
        binding.thirdButton.setState(ButtonState.STATE_DISABLE)
    }

    private val binding: VideoQuestionControlViewBinding

    /**
     * Swaps only the icon; the caller tracks whether the question is showing and passes that in.
     */
    fun setQuestionIcon(hasShow: Boolean) {
        binding.secondButton.setIcon(if (hasShow) R.drawable.hide_question else R.drawable.show_question)
    }

    fun enableControls() {
        binding.firstButton.setState(ButtonState.STATE_ENABLE)
        binding.thirdButton.setState(ButtonState.STATE_ENABLE)
    }

    fun disableControls() {
        binding.firstButton.setState(ButtonState.STATE_DISABLE)
        binding.thirdButton.setState(ButtonState.STATE_DISABLE)
    }

    /**
     * The callbacks can be set at any time, but a playback callback runs only while its button is
     * enabled.
     */
    fun setPlayCb(cb: () -> Unit) {
        binding.firstButton.setFunction(cb)
    }

    fun setQuestionCb(cb: () -> Unit) {
        binding.secondButton.setFunction(cb)
    }

    fun setSlowPlayCb(cb: () -> Unit) {
        binding.thirdButton.setFunction(cb)
    }
}
