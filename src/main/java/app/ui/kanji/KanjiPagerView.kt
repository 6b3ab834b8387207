/*
 * Shows one kanji as a card: its mnemonic formula, and for its first example sentence an audio
 * button, a flowing row of word views and the translation. bindKanji fills the views, and
 * setFormulaVisible switches between the formula and the sentence card. updateLayout and setFirst
 * both change the margins and width of rcRelativeLayout, so whichever runs last decides them.
 * bindKanji adds word views to powerFlowLayout without removing any earlier ones.
 */
package app.ui.kanji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.setInvisible
import app.ui.util.show
import app.ui.util.withAlpha
import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.japanese.words.WordEntry
import app.databinding.JaKanjiPagerViewBinding
import app.ui.widget.AudioButtonPlayer
import app.ui.widget.HighlightWordView
import app.util.WordLayouts.createWordComponent
import app.errorreport.FuriganaRenderer
import com.dorsara.cn.R
import com.dorsara.cn.widget.WordLayout

class KanjiPagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding: JaKanjiPagerViewBinding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.ja_kanji_pager_view, this, true)

    init {
        // The second frame's background comes from pickByTheme. It chooses between
        // colorPrimaryHolo_white with withAlpha 0.5f and colorPrimary50.
        binding.secondFrameLayout.setBackgroundColor(pickByTheme(withAlpha(context.getColorCompat(R.color.colorPrimaryHolo_white), 0.5f), context.getColorCompat(R.color.colorPrimary50)))

    }

    fun bindKanji(kanji: WordEntry, repo: ResourceConfig) {
        binding.formulaView.text = kanji.mnemonicFormula
        // Only the first example is used. With no examples, only the formula is set and the
        // translation text stays unchanged.
        kanji.words.firstOrNull()?.let { sentenceWithWord ->
            sentenceWithWord.sentence.audioFilename?.let { audioFilename ->
                binding.audio.resource = repo.createAudioItems(audioFilename).firstOrNull()
                // The audio click is wired only when the sentence has an audio filename.
                // binding.audio.resource may still be null if createAudioItems returns an empty
                // list.
                binding.frameLayout.setOnClickListener {
                    AudioButtonPlayer.play(binding.audio)
                }
            }
            sentenceWithWord.sentence.words.forEach { w ->
                // The word being taught is shown with the kanji's own reading and highlights
                if (FuriganaRenderer.matchesWord(w, sentenceWithWord.word)) {
                    val c = HighlightWordView(context)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The 10 dp top margin spaces out the rows once the flow layout wraps.
                    params.topMargin = 10.dpIntToPx()
                    c.layoutParams = params
                    // The let ignores its receiver. The highlighted word is built from the kanji's
                    // own text, romaji and hiragana, not from sentenceWithWord.word.
                    val word = sentenceWithWord.word.let {
                        val word = JapaneseWord()
                        word.text = kanji.text
                        word.romaji = kanji.romaji
                        word.hiragana = kanji.hiragana
                        word
                    }
                    c.bindWords(w, word, sentenceWithWord.highlights)
                    binding.powerFlowLayout.addView(c)
                } else {
                    val c = WordLayout(context)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.topMargin = 10.dpIntToPx()
                    c.layoutParams = params
                    // Every other word in the sentence becomes a plain WordLayout.
                    c.bindModel(createWordComponent(w, componentType = 5), false)
                    binding.powerFlowLayout.addView(c)
                }

            }
            binding.kanjiTextView.text = sentenceWithWord.sentence.trans
        }
    }

    /**
     * Uses a 20 dp margin on each side and a width of the screen minus 40 dp. At 3x density on a
     * 1080 px screen, that is 60 px per side and a width of 960 px.
     */
    fun updateLayout() {
        val params = binding.rcRelativeLayout.layoutParams as LayoutParams
        params.setMarginStart(20.dpIntToPx())
        params.setMarginEnd(20.dpIntToPx())
        params.width = context.getScreenSize().x - 40.dpIntToPx()
    }
    /**
     * The formula view and the sentence card alternate, so exactly one of them is shown after each
     * call.
     */
    fun setFormulaVisible(show: Boolean) {
        if (show) {
            binding.formulaView.show()
            binding.sentenceCard.setInvisible()
        } else {
            binding.formulaView.setInvisible()
            binding.sentenceCard.show()
        }
    }

    /**
     * The first page gets a 20 dp start margin and a 10 dp end margin. Any other page gets a 20 dp
     * end margin and keeps its current start margin. Both cases use the screen width minus 50 dp,
     * for example 1080 − 150 = 930 px at 3x density.
     */
    fun setFirst(first: Boolean) {
        if (first) {
            val params = binding.rcRelativeLayout.layoutParams as LayoutParams
            params.setMarginEnd(10.dpIntToPx())
            params.setMarginStart(20.dpIntToPx())
            params.width = context.getScreenSize().x - 50.dpIntToPx()
        } else {
            val params = binding.rcRelativeLayout.layoutParams as LayoutParams
            params.setMarginEnd(20.dpIntToPx())
            params.width = context.getScreenSize().x - 50.dpIntToPx()
        }
    }
}
