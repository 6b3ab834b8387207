package com.dorsara.cn.ui.lesson.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.FlashCardAudioHintViewBinding
import app.datasync.UserSettings
import app.theme.RemoteFile
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

/**
 * The speaker bar of a flash card hint (a sentence or a word). It holds one audio file; each
 * resetAudioHint plays it from the start while the bar animates.
 */
class FlashCardAudioHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: FlashCardAudioHintViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.flash_card_audio_hint_view,
        this,
        true
    )

    private val audioPlayer = LifeCycleObserverableAudioPlayer(context)

    private var resource: RemoteFile? = null

    init {
        // Playback follows the host's lifecycle when the host has one.
        (context as? LifecycleOwner)?.let {
            audioPlayer.owner = it
            it.lifecycle.addObserver(audioPlayer)
        }
        audioPlayer.playListener = object : AudioPlayer2.PlayListener {
            override fun onStop() = stopAnimation()
            override fun onReady(success: Boolean) {}
            override fun onPause() = stopAnimation()
            override fun onResume() {}
            override fun onStart() {
                binding.animationView.playAnimation()
            }
        }
    }

    /**
     * A null resource leaves the hint silent.
     */
    fun setAudioResource(resource: RemoteFile?) {
        this.resource = resource
    }

    /**
     * Plays the hint audio again from the start at the user's audio speed.
     */
    fun resetAudioHint() {
        val res = resource ?: return
        stopAnimation()
        audioPlayer.play(res, UserSettings.getInstance().audioSpeed)
    }

    private fun stopAnimation() {
        binding.animationView.cancelAnimation()
        binding.animationView.progress = 0f
    }
}
