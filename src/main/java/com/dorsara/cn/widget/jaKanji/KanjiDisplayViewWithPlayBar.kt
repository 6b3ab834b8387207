/*
 * Shows a word's text with an audio button and makes the whole frame a tap target that plays the
 * button's resource through AudioPlayer.
 */
package com.dorsara.cn.widget.jaKanji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.japanese.words.JapaneseWord
import app.theme.RemoteFile
import app.databinding.KanjiDisplayViewWithPlaybarBinding
import app.ui.widget.AudioResourceHost.ViewAnimator as AudioPlayer

class KanjiDisplayViewWithPlayBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: KanjiDisplayViewWithPlaybarBinding

    private var word: JapaneseWord? = null

    init {
        val view = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(view, R.layout.kanji_display_view_with_playbar, this, true)
    }

    /**
     * Stores the word and replaces the frame's click listener on each call, so rebinding does not
     * stack listeners. A null resource is passed straight to the button.
     */
    fun bindWord(jaWord: JapaneseWord, resourceFile: RemoteFile?, language: Int) {
        word = jaWord
        binding.apply {
            textView.text = jaWord.text
            noRippleAudioButton.resource = resourceFile
            // The whole frame acts as the play button. It reads the button at click time, so it
            // plays whatever resource the latest bind set.
            frameLayout.setOnClickListener {
                AudioPlayer.playAudio(binding.noRippleAudioButton)
            }
        }
    }

}
