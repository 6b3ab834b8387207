/*
 * Shows one Japanese word with its readings, part-of-speech labels and translation, and redraws
 * them each time the shared DisplayManager.display value reaches the observer. setDisplayWord
 * stores the word and registers displayObserver, which rebuilds the translation text and then all
 * children of the flow layout. Display codes 3 to 7 pick which of text, hiragana and romaji
 * appear; any other code gives empty text. When the word has an originalWord, the translation
 * names that original form and no labels are drawn.
 */
package app.ja.grammar.word

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.course.model.DisplayManager
import app.japanese.words.JapaneseWord
import app.databinding.LayoutJaGrammarWordLayoutBinding
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.CourseManager
import app.errorreport.LanguagePunctuation
import app.errorreport.LinguisticsLookup
import app.errorreport.PosLabelViews
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSTextview

class GrammarWordView : FrameLayout {
    constructor(context: Context) : this(context, null)

    /**
     * Inflating with attach set to true makes the layout a child of this view, so binding exists
     * before any observer callback reads it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ja_grammar_word_layout, this, true
        )
    }


    /**
     * Puts text between LanguagePunctuation's opening mark, parenthesis(), and its closing mark,
     * parenthesis(false).
     */
    private fun wrapWithMarks(text: String): String {
        return LanguagePunctuation.parenthesis() + text + LanguagePunctuation.parenthesis(false)
    }

    lateinit var binding: LayoutJaGrammarWordLayoutBinding

    var word: JapaneseWord? = null

    /**
     * A null display becomes 0, which matches no case: the word view gets empty text, no romaji
     * views are made, and only the label and translation logic still applies.
     */
    private val displayObserver = Observer<Int?> { display ->
        showTranslation(display ?: 0)
        refreshWordViews(display ?: 0)
    }

    private fun showTranslation(display: Int) {
        word?.let {
            binding.textView.text = buildTranslation(display)
        }
    }

    /**
     * Builds the primary-colour word view. Display 3 or 4 shows hiragana, 5 to 7 show the written
     * text, and other codes still add a view with empty text.
     */
    private fun createWordView(
        word: JapaneseWord,
        display: Int,
    ): YSTextview {
        return createTextView(context).apply {
            val text = word.text ?: ""
            val hiragana = word.hiragana ?: ""
            val romaji = word.displayRomaji
            val hiraganaOnly = word.onlyHiragana()
            var wordText = ""
            when (display) {
                3, 4 -> {
                    wordText = hiragana
                }

                5, 6 -> {
                    wordText = text
                }

                7 -> {
                    wordText = text
                }
            }
            this.text = wordText
            setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
            textSize = 14f
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = dpIntToPx(5)
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Builds the secondary-colour reading views. For display 5 on a word that is not
     * hiragana-only, the output is two views: the opening mark with hiragana and " / ", then
     * romaji with the closing mark.
     */
    private fun createRomajiViews(word: JapaneseWord, display: Int): List<TextView> {
        val romaji = word.displayRomaji ?: ""
        val hiragana = word.hiragana ?: ""
        val hiraganaOnly = word.onlyHiragana()
        val textArray: List<String> = when (display) {
            3 -> listOf(wrapWithMarks(romaji))
            4 -> emptyList()
            5 -> if (hiraganaOnly) listOf(
                wrapWithMarks(romaji)
            ) else listOf(LanguagePunctuation.parenthesis() + hiragana + " / ", romaji + LanguagePunctuation.parenthesis(false))

            6 -> if (hiraganaOnly) listOf() else listOf(
                wrapWithMarks(hiragana)
            )

            7 -> if (hiraganaOnly) listOf() else listOf(
                wrapWithMarks(hiragana)
            )

            else -> emptyList()
        }
        // Only strings with at least one character become views; display 4, and display 6 or 7 for
        // hiragana-only words, yield none.
        return textArray.filter { it.isNotEmpty() }.map {
            createTextView(context).apply {
                text = it
                setTextColor(getThemeColor(context, R.attr.colorTextThird))
                textSize = 14f
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = dpIntToPx(5)
                setLayoutParams(layoutParams)
            }
        }
    }

    /**
     * Makes the same choices as the two view builders, but as one string for the original form.
     * For example, display 5 on a non-hiragana-only word gives text + marks around "hiragana /
     * romaji".
     */
    private fun buildDisplayText(word: JapaneseWord, display: Int): String {
        val text = word.text ?: ""
        val hiragana = word.hiragana ?: ""
        val romaji = word.displayRomaji ?: ""
        val hiraganaOnly = word.onlyHiragana()
        var wordText = ""
        when (display) {
            3 -> {
                wordText = hiragana + wrapWithMarks(romaji)
            }

            4 -> {
                wordText = hiragana
            }

            5 -> {
                wordText = text + if (hiraganaOnly) wrapWithMarks(romaji) else wrapWithMarks("$hiragana / $romaji")
            }

            6 -> {
                wordText = if (hiraganaOnly) "$text" else text + wrapWithMarks(hiragana)
            }

            7 -> {
                wordText =
                    if (hiraganaOnly) "$text" else text + wrapWithMarks(hiragana)
            }

            else -> {
                wordText = ""
            }
        }
        return wordText
    }

    private fun buildTranslation(display: Int): String {
        // With an original word, the translation comes from that original, or from its own
        // original when isCode302 holds for its form. It is followed by marks around the orig_form
        // string plus the original's display text. Without one, it is word.trans or "".
        return if ((word?.originalWord != null) && (word != null)) {
            word!!.originalWord?.let { originWord ->
                val useText = wrapWithMarks(context.getString(R.string.orig_form) + buildDisplayText(originWord, display))
                if (LinguisticsLookup.isCode302(originWord.form)) {
                    (originWord.originalWord?.trans ?: "") + useText
                } else {
                    (originWord.trans ?: "") + useText
                }

            } ?: ""
        } else {
            word?.trans ?: ""
        }
    }

    private fun refreshWordViews(display: Int) {
        word?.let { w ->
            binding.flowLayout.removeAllViews()
            val hasOriginal = w.originalWord != null
            val wordView = createWordView(w, display)
            // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the view's natural
            // height, used below to centre the labels.
            wordView.measure(0, 0)
            val wordHeight = wordView.measuredHeight
            binding.flowLayout.addView(wordView)
            val romajiViews = createRomajiViews(w, display)
            romajiViews.forEach {
                binding.flowLayout.addView(it)
            }
            if (!hasOriginal) {
                val posArray = w.pos
                // Bottom margin centering the labels on the word; -1 until measured from the first label.
                var baseline = -1
                posArray?.forEach {
                    val posView = PosLabelViews.createPosSpanView(
                        context,
                        CourseManager.getCurrentCourseId(),
                        it,
                        dpIntToPx(5),
                        if (baseline >= 0) baseline else 0,
                        dpIntToPx(5),
                        0, true,
                        bgColor = getColorCompat(context = context, colorId = R.color.colorBlackWithAlpha10)
                    )
                    if (baseline < 0) {
                        posView.measure(0, 0)
                        val posHeight = posView.measuredHeight
                        // Half the height difference, e.g. word 40px and label 24px gives 8px. The
                        // first label gets this as its bottom margin, and later labels receive it
                        // through createPosSpanView's fifth argument.
                        baseline = ((wordHeight - posHeight) * 0.5f).toInt()
                        // The cast needs createPosSpanView to have set FrameLayout.LayoutParams on
                        // the view.
                        val l = posView.layoutParams
                        (l as FrameLayout.LayoutParams).bottomMargin = baseline
                    }
                    binding.flowLayout.addView(posView)
                }
            }
        }
    }

    /**
     * Removing first stops the same observer being registered twice when the word changes. The
     * context must be a LifecycleOwner or the cast throws. If display already holds a value,
     * LiveData delivers it once the owner is active, which triggers the redraw.
     */
    public fun setDisplayWord(word : JapaneseWord) {
        this.word = word
        DisplayManager.display.removeObserver(displayObserver)
        DisplayManager.display.observe(context as LifecycleOwner, displayObserver)
    }
}
