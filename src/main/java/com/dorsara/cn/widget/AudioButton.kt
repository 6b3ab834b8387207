/*
 * Shows a speaker icon that mirrors the state of a lifecycle-aware audio player. The constructor
 * needs a context that is a LifecycleOwner; it binds the layout, creates the player, registers it
 * as a lifecycle observer and then calls reset to install the play listener. That listener
 * forwards each event to externalPlayStateListener and swaps between a static tinted icon and an
 * animated one. Properties initialise in declaration order before the init block runs, so binding
 * and audioImage exist before reset touches them.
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
import app.ui.widget.AudioPlayer2.PlayListener
import app.ui.widget.AudioResourceHost
import app.databinding.LayoutAudioButtonBinding
import app.theme.RemoteFile
import app.ui.util.getThemeColor
import app.util.FileUtils
import com.dorsara.cn.R

class AudioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0), AudioResourceHost {

    var externalPlayStateListener: PlayListener? = null

    val binding = DataBindingUtil.inflate<LayoutAudioButtonBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_audio_button,
        this,
        true
    )

    val audioImage: ImageView = binding.buttonImage

    /**
     * The initial value is stored without running the setter, so this tint is first applied when
     * showDefaultImage runs.
     */
    var defaultTintColor: Int = getThemeColor(context, R.attr.colorQuestionPrimary)
        set(value) {
            field = value
            audioImage.imageTintList = ColorStateList.valueOf(value)
        }
    var animationTintColor: Int = getThemeColor(context, R.attr.colorQuestionPrimary)

    var defaultImageResId: Int = R.drawable.ic_speaker_2
        set(value) {
            field = value
            audioImage.setImageResource(value)
        }

    var animationImageResId: Int = R.drawable.ic_speaker_animation

    private fun showAnimationImage() {
        // The cast below throws unless this resource is an animation drawable.
        audioImage.setImageResource(animationImageResId)
        audioImage.imageTintList = ColorStateList.valueOf(animationTintColor)
        (audioImage.drawable as AnimationDrawable).start()
    }

    private fun showDefaultImage() {
        audioImage.setImageResource(defaultImageResId)
        audioImage.imageTintList = ColorStateList.valueOf(defaultTintColor)
    }

    override var resource: RemoteFile? = null

    override lateinit var audioPlayer: LifeCycleObserverableAudioPlayer

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(audioPlayer)
    }

    /**
     * Replaces any listener previously set on the player with one that drives this button's icon.
     */
    override fun reset() {
        audioPlayer.setPlayListener(object : PlayListener {
            override fun onStop() {
                externalPlayStateListener?.onStop()
                showDefaultImage()
                resource?.let {
                    // A file that exists but is empty is deleted when playback stops.
                    if (FileUtils.exists2(it.path) && !FileUtils.isNonEmptyFile(it.path)) {
                        FileUtils.deleteFile(it.path)
                    }
                }
            }

            override fun onReady(ready: Boolean) {
                externalPlayStateListener?.onReady(ready)
                showDefaultImage()
            }

            override fun onPause() {
                externalPlayStateListener?.onPause()
                showDefaultImage()
            }

            // Resume only forwards the event and leaves the current icon as it is.
            override fun onResume() {
                externalPlayStateListener?.onResume()
            }

            override fun onStart() {
                externalPlayStateListener?.onStart()
                showAnimationImage()
            }

        })
    }

    init {
        // Throws ClassCastException if the view is created with a context that is not a
        // LifecycleOwner.
        val owner = context as LifecycleOwner
        binding.lifecycleOwner = owner
        audioPlayer = LifeCycleObserverableAudioPlayer(context)
        bindLifecycle(owner)
        reset()
    }


}
