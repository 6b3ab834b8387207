/*
 * Shows a speaker icon that switches between a still image and an animated one as a
 * lifecycle-aware audio player reports its play state. The constructor inflates the layout,
 * registers the player as an observer of the host lifecycle, then calls reset. reset installs a
 * listener that passes each callback to externalPlayStateListener before updating the icon. Start
 * shows the animated drawable; pause, ready and stop bring back the default image, and stop also
 * removes an empty file left at the resource path.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.LayoutAudioButtonNoRippleBinding
import app.theme.RemoteFile
import app.ui.util.getThemeColor
import app.ui.widget.AnimatorFactory
import app.ui.widget.AudioPlayer2
import app.ui.widget.AudioResourceHost
import app.util.FileUtils
import com.dorsara.cn.R

class NoRippleAudioButton : FrameLayout, AudioResourceHost {
    val binding: LayoutAudioButtonNoRippleBinding
    override lateinit var audioPlayer: LifeCycleObserverableAudioPlayer
    override var resource: RemoteFile? = null

    val audioImage: ImageView


    /**
     * Called first on each callback of the listener that reset installs; it is not called once
     * setPlayListener2 has replaced that listener.
     */
    var externalPlayStateListener: AudioPlayer2.PlayListener? = null

    /**
     * Setting this retints the icon at once, while animationTintColor only takes effect at the
     * next startAnimation.
     */
    var defaultTintColor = context.getThemeColor(R.attr.colorQuestionPrimary)
        set(value) {
            field = value
            audioImage.imageTintList = ColorStateList.valueOf(value)
        }
    var animationTintColor = context.getThemeColor(R.attr.colorQuestionPrimary)

    /**
     * Setting this swaps the icon at once, even mid-animation, while animationImageResId only
     * takes effect at the next startAnimation.
     */
    var defaultImageResId: Int = R.drawable.ic_speaker_2
        set(value) {
            field = value
            audioImage.setImageResource(value)
        }
    var animationImageResId: Int = R.drawable.ic_speaker_animation

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_audio_button_no_ripple,
            this,
            true
        )
        audioImage = binding.audioButton
        // The context must implement LifecycleOwner; any other context makes this cast throw.
        val lifecycleOwner = context as LifecycleOwner
        binding.lifecycleOwner = lifecycleOwner
        audioPlayer = LifeCycleObserverableAudioPlayer(context)
        bindLifecycle(lifecycleOwner)
        // This must come after audioPlayer is assigned, because reset sets the player's listener.
        reset()
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(audioPlayer)
    }

    override fun reset() {
        audioPlayer.playListener = object : AudioPlayer2.PlayListener {
            override fun onStart() {
                externalPlayStateListener?.onStart()
                startAnimation()
            }

            override fun onResume() {
                externalPlayStateListener?.onResume()
            }

            override fun onPause() {
                externalPlayStateListener?.onPause()
                showDefaultImage()
            }

            override fun onReady(isEnd: Boolean) {
                externalPlayStateListener?.onReady(isEnd)
                showDefaultImage()

            }

            override fun onStop() {
                externalPlayStateListener?.onStop()
                showDefaultImage()
                // Drop the audio file if it exists but holds no data
                resource?.let {
                    if (FileUtils.exists2(it.path) && !FileUtils.isNonEmptyFile(it.path)) {
                        FileUtils.deleteFile(it.path)
                    }
                }
            }
        }
    }

    fun setPlayListener2(playListener: AudioPlayer2.PlayListener?) {
        // This replaces the listener from reset, so the icon no longer changes with playback until
        // reset is called again.
        audioPlayer.playListener = playListener
    }

    fun startAnimation() {
        audioImage.setImageResource(animationImageResId)
        audioImage.imageTintList = ColorStateList.valueOf(animationTintColor)
        // animationImageResId must resolve to an AnimationDrawable, or this cast throws.
        val drawable = audioImage.drawable
        (drawable as AnimationDrawable).start()
    }

    /** Shows the button by fading it in over 300 ms. */
    fun fadeIn() {
        // The view becomes visible before alpha runs from 0 to 1, so the fade can be seen.
        visibility = VISIBLE
        AnimatorFactory.animateAlpha(300, this, 0f, 1f).start()
    }

    fun showDefaultImage() {
        audioImage.setImageResource(defaultImageResId)
        audioImage.imageTintList = ColorStateList.valueOf(defaultTintColor)
    }
}
