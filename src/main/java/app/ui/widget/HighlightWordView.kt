/*
 * Shows one word on three lines (text, hiragana and romaji) and colors the part of each line that
 * matches a highlighted entry. bindWords takes the shown strings from one word, the highlight
 * lengths from a second word and the start offsets from Highlights. highlightRange turns each of
 * these triples into a spanned string.
 */
package app.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HighlightWordBinding
import app.japanese.words.JapaneseWord
import app.japanese.words.WordEntry
import app.ui.util.getColorCompat
import com.dorsara.cn.R

class HighlightWordView : FrameLayout {
    private val binding: HighlightWordBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater, R.layout.highlight_word_layout, this, true
        )
    }

    /**
     * Missing hiragana or romaji shows as empty text with a zero length, so that line stays
     * uncolored.
     */
    fun bindWords(sw: JapaneseWord, word: JapaneseWord, highlights: WordEntry.Highlights) {
        binding.thirdText.text = highlightRange(this, sw.text, word.text.length, highlights.text)
        binding.firstText.text = highlightRange(
            this,
            sw.hiragana ?: "",
            word.hiragana?.length ?: 0,
            highlights.hiragana
        )
        binding.secondText.text = highlightRange(
            this,
            sw.displayRomaji ?: "",
            word.displayRomaji?.length ?: 0,
            highlights.romaji
        )
    }

    companion object {
        /**
         * Colors the range [offset, offset + length) with colorHighlight; for text "abcdef" with
         * offset 2 and length 3, that is "cde". If the text is empty or the range runs past its
         * end, for example offset 4 and length 3 on six characters, the text comes back plain
         * instead of reaching setSpan with bounds it would reject.
         */
        private fun highlightRange(
            view: HighlightWordView,
            text: String,
            length: Int,
            offset: Int
        ): SpannableStringBuilder {
            val r = SpannableStringBuilder()
            if (text.isEmpty() || text.length < offset || text.length < offset + length) {
                r.append(text)
            } else {
                r.append(text)
                val primaryColor = getColorCompat(view.context,R.color.colorHighlight)
                r.setSpan(
                    ForegroundColorSpan(primaryColor),
                    offset,
                    offset + length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return r
        }
    }
}
