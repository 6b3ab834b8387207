/*
 * Custom FrameLayout that shows an audio message bubble with an avatar, a wave animation and a
 * slow-play button, and serves as an AudioResourceHost. The constructor inflates the layout,
 * creates its own lifecycle-aware player and registers it with the hosting LifecycleOwner. It then
 * wires one listener on the player (through reset) and one on the play button, so the wave follows
 * whichever of the two is playing. setAudioResource gives the same file to both. Taps on the wave
 * or background go through resetPlayback, while the action button plays at the slow ratio.
 */
package com.dorsara.cn.ui.lesson.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.AudioMessageBinding
import app.theme.RemoteFile
import app.ui.util.getThemeColor
import app.util.PlayerCompat
import app.ui.widget.AudioPlayer2
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class T60AudioMessage : FrameLayout,AudioResourceHost {
  private lateinit var binding: AudioMessageBinding
  override var resource: RemoteFile? = null

  override lateinit var audioPlayer: LifeCycleObserverableAudioPlayer

  constructor(context: Context):this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = DataBindingUtil.inflate(inflater, R.layout.t60_audio_message, this, true)
    // The player must exist before bindLifecycle and reset run, since both read the lateinit
    // audioPlayer and would throw if it were still unassigned.
    audioPlayer = LifeCycleObserverableAudioPlayer(context)
    // The context must itself be a LifecycleOwner, such as an activity; any other context makes
    // this cast throw ClassCastException.
    bindLifecycle(context as LifecycleOwner)
    reset()
    binding.avatarView.setAssetAvatar("avatar/a.png")
    binding.contentContainer.initOutline()

    binding.playButton.apply {
      defaultTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
      animationTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
      defaultImageResId = R.drawable.ic_slowplay_2
      animationImageResId = R.drawable.ic_slowplay_animation
    }

    // When PlayerCompat reports a platform below Marshmallow, the action button is removed from
    // layout, so onSpeedClick cannot be triggered there.
    if (!PlayerCompat.isMarshmallowOrLater()) {
      binding.actionButton.visibility = View.GONE
    }

    binding.actionButton.setOnClickListener(this::onSpeedClick)
    binding.waveAnimation.setOnClickListener(this::onPlayClick)
    binding.backgroundFrame.setOnClickListener(this::onRepeatClick)

    // This listener belongs to playButton, while reset() installs one on audioPlayer. Both drive
    // the same wave, where onStart and onResume start it and every other event stops it.
    binding.playButton.externalPlayStateListener = object : AudioPlayer2.PlayListener {
      override fun onStop() {
        stopPlayAnimation()
      }

      override fun onReady(playWhenReady: Boolean) {
        stopPlayAnimation()
      }

      override fun onPause() {
        stopPlayAnimation()
      }

      override fun onResume() {
        startPlayAnimation()
      }

      override fun onStart() {
        startPlayAnimation()
      }
    }


  }

  private fun onSpeedClick(view: View) {
    // Plays through the play button's own resource at PlayerCompat.slowPlayRatio rather than
    // through audioPlayer, so the wave reacts through externalPlayStateListener.
    binding.playButton.playResource(PlayerCompat.slowPlayRatio)
  }

  private fun onPlayClick(view: View) {
    resetPlayback()
  }

  private fun onRepeatClick(view: View) {
    resetPlayback()
  }

  fun resetPlayback() {
    playResource()
  }


  private fun startPlayAnimation() {
    binding.waveAnimation.playAnimation()
  }

  private fun stopPlayAnimation() {
    binding.waveAnimation.cancelAnimation()
  }

  override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(audioPlayer)
  }

  // Drives the wave animation from the audio player's state.
  override fun reset() {
    audioPlayer.playListener = object : AudioPlayer2.PlayListener {
      override fun onStart() {
        startPlayAnimation()
      }

      override fun onResume() {
        startPlayAnimation()
      }

      override fun onPause() {
        stopPlayAnimation()
      }

      override fun onReady(playWhenReady: Boolean) {
        stopPlayAnimation()
      }

      override fun onStop() {
        stopPlayAnimation()
      }
    }
  }

  /**
   * Stores the file on both the host and the play button so the normal and slow paths play the
   * same audio; null clears both.
   */
  fun setAudioResource(resource: RemoteFile?) {
    this.resource = resource
    binding.playButton.resource = resource
  }

  // Resource playback is shared through [AudioResourceHost].
}
