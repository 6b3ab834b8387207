/*
 * Shows a word card with two text lines, a picture and an audio icon. The caller fills it through
 * three setters. Tapping the audio area plays the icon's resource, but only after setAudioResource
 * has attached the listener.
 */
package app.kana.grid.meme

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutKanaWordBinding
import app.errorreport.ImageLoader
import app.ui.widget.AudioResourceHost.ViewAnimator as AudioPlayback
import app.theme.RemoteFile
import com.dorsara.cn.R

class KanaWordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout as a child of this FrameLayout.
     */
    private val binding:LayoutKanaWordBinding = DataBindingUtil.inflate<LayoutKanaWordBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_kana_word,
        this,
        true
    )

    init {
        // The default and animation tints are the same, so the icon keeps one colour while
        // playing.
        binding.audioIcon.defaultTintColor = Color.parseColor("#a58cff")
        binding.audioIcon.animationTintColor = Color.parseColor("#a58cff")
    }

    private fun onAudioClick(view:View){
        AudioPlayback.playResource(binding.audioIcon)
    }

    /**
     * The title goes to pinyinText and subTitle to wordText.
     */
    fun setTitles(title:String,subTitle: String){
        binding.pinyinText.text = title
        binding.wordText.text = subTitle
    }

    fun setAudioResource(audio: RemoteFile.Mp3SubFile){
        with(binding){
            audioIcon.resource = audio
            // The listener is on the whole audioLayout, not just the icon; calling this again
            // replaces it.
            audioLayout.setOnClickListener { onAudioClick(it) }
        }

    }

    fun setImageResource(image: RemoteFile.RepoFile){
        // Both the path and the url of the repo file are passed to ImageLoader.
        ImageLoader.showOrDownloadGlide(context,binding.pic,image.path,image.url)
    }

}
