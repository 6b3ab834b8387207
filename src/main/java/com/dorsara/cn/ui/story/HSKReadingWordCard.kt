/*
 * A card for a set of words that shows their count and an animated word view, and reports the
 * words' uids when tapped. setWords stores the list and derives the uid list that both click
 * handlers pass to onClickListener. showAnimation and hideAnimation do nothing until a non-empty
 * list has been set.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.databinding.HskReadingWordCardBinding
import app.datasync.SettingsKeys
import app.ui.util.getColorCompat
import com.dorsara.cn.R
import java.util.Locale

class HSKReadingWordCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: HskReadingWordCardBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.hsk_reading_word_card, this, true
    )

    var onClickListener: ((List<String>) -> Unit)? = null
    private var words: List<WordItem> = emptyList()
    /**
     * Derived in setWords; words with a null uid are dropped, so three words with one null uid
     * give two uids.
     */
    private var uids: List<String> = emptyList()


    init {
        clipChildren = false
        binding.wordCard.setOnClickListener { onCardClick(it) }
        binding.playButton.setOnClickListener { onLabelClick(it) }
        // The label is lowercased with the device's default locale.
        binding.pinyinText.text = context.getText(R.string.words).toString().lowercase(Locale.getDefault())

        // The gradient is applied only in the dark theme, once at construction; a theme change
        // afterwards is not reflected.
        if (SettingsKeys.isDarkTheme()) {
            binding.background.setGradient(
                context.getColorCompat(R.color.colorYellow),
                context.getColorCompat(R.color.colorYellow), 0f, 0.4f, 2)
        }
    }

    private fun onCardClick(view: View) {
        onClickListener?.invoke(uids)
    }

    private fun onLabelClick(view: View) {
        onClickListener?.invoke(uids)
    }

    fun showAnimation() {
        if (words.isNotEmpty()) {
            binding.wordView.animateNext()
        }
    }

    fun hideAnimation() {
        if (words.isNotEmpty()) {
            binding.wordView.stopAnimation()
        }
    }

    /**
     * Only the list's size is shown; for example, a list of five strings gives "5".
     */
    fun setNum(num: List<String>) {
        binding.hanziText.text = num.size.toString()

    }

    fun setWords(words: List<WordItem>) {
        this.words = words
        this.uids = words.mapNotNull { it.uid }
        binding.wordView.setWords(words)
        // Stopping after each new list means the words start still until showAnimation is called.
        binding.wordView.stopAnimation()
    }
}
