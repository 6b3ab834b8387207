/*
 * A FrameLayout that shows one Word: its translation in a text view and, in a flow layout, the
 * word text, a romanization in parentheses and part-of-speech labels, chosen by the current
 * display mode. setDisplayWord stores the word and subscribes to DisplayManager.display. Each mode
 * it emits rebuilds the translation text first and then all flow-layout children. Mode 8 shows the
 * word text, mode 9 adds the romanization, and any other mode shows neither. Labels are added only
 * when the word has no originalWord.
 */
package app.ja.grammar.word

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.course.model.DisplayManager
import app.databinding.LayoutJaGrammarWordLayoutBinding
import app.errorreport.LanguagePunctuation
import app.errorreport.PosLabelViews
import app.japanese.words.Word
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSTextview

class JaGrammarWordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var word: Word? = null
    var binding: LayoutJaGrammarWordLayoutBinding
    /**
     * A null display becomes 0, which falls into every else branch, so no word text or
     * romanization is shown.
     */
    private val displayObserver = Observer<Int?> { display ->
        onDisplayChanged(display ?: 0)
    }

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ja_grammar_word_layout, this, true
        )
    }

    fun setDisplayWord(word: Word) {
        this.word = word
        // Removing the observer before observing again keeps a single subscription when a new word
        // is set. The cast needs the view's context to be a LifecycleOwner, or it throws a
        // ClassCastException.
        DisplayManager.display.removeObserver(displayObserver)
        DisplayManager.display.observe(context as LifecycleOwner, displayObserver)
    }


    /**
     * Rebuilds the flow layout from scratch on each mode change. It does nothing until a word has
     * been set.
     */
    private fun populateViews(type: Int) {
        val wordData = word ?: return
        val flowLayout = binding.flowLayout
        flowLayout.removeAllViews()
        val hasOriginalWord = wordData.originalWord != null
        val textViewTextPrimary = wordData.createTextView(type)
        // measure(0, 0) asks for the unconstrained size, so measuredHeight is the text's natural
        // height, which is used below to center the labels.
        textViewTextPrimary.measure(0, 0)
        val textview1Height = textViewTextPrimary.measuredHeight
        flowLayout.addView(textViewTextPrimary)
        val textViewTextThirds = wordData.createRomanViews(type)
        textViewTextThirds.forEach { textView ->
            flowLayout.addView(textView)
        }
        if (!hasOriginalWord) {
            // -1 means no label has been measured yet. Until then, takeIf passes 0 as the bottom
            // margin to createPosSpanView.
            var marginBottom = -1
            wordData.pos?.forEach { pos ->
                val textView = PosLabelViews.createPosSpanView(
                    context, CourseManager.getCurrentCourseId(), pos, dpIntToPx(5), marginBottom.takeIf {
                        it >= 0
                    } ?: 0, dpIntToPx(5), 0, true, bgColor = context.getColorCompat(R.color.colorBlackWithAlpha10)
                )
                if(marginBottom<0) {
                    // The first label fixes the bottom margin that lines the labels up with the word text
                    textView.measure(0, 0)
                    val labelHeight = textView.measuredHeight
                    // For example, word text 40px high and a label 24px high give 0.5 * 16 = 8px
                    // of bottom margin.
                    val halfHeight = 0.5f * (textview1Height - labelHeight)
                    marginBottom = halfHeight.toInt()
                    (textView.layoutParams as FrameLayout.LayoutParams).bottomMargin = marginBottom
                }
                flowLayout.addView(textView)
            }

        }
    }

    private fun onDisplayChanged(display: Int) {
        setTranslationText(display)
        populateViews(display)
    }

    private fun setTranslationText(type: Int) {
        val wordData = word ?: return
        binding.textView.text = wordData.buildTranslation(type)
    }

    /**
     * With an originalWord, the result is the originalWord's translation followed by the orig_form
     * string and its display text, all wrapped in language-specific parentheses. Without one, the
     * result is the word's own translation, or "" when trans is null.
     */
    private fun Word.buildTranslation(type: Int): String {
        val originalWord = originalWord
        if (originalWord != null) {
            val originalForm = context.getString(R.string.orig_form)
            val suffix = (originalForm + originalWord.buildDisplayText(type)).wrapWithMarks()
            return originalWord.trans.orEmpty() + suffix
        }
        return trans.orEmpty()
    }

    private fun Word.buildDisplayText(type: Int): String {
        val verbaTranscription = roman.orEmpty()
        // Mode 9 nests the parenthesized romanization inside the text, so one suffix can hold two
        // pairs of marks.
        return when(type) {
            8 -> text.toString()
            9 -> text + verbaTranscription.wrapWithMarks()
            else -> ""
        }
    }

    private fun String.wrapWithMarks() =
        LanguagePunctuation.parenthesis() + this + LanguagePunctuation.parenthesis(false)

    private fun Word.createTextView(type: Int): YSTextview {
        // In other modes the view is still created and added, with empty text, so its measured
        // height still sets the label margin.
        val displayText = text.takeIf { type == 8 || type == 9 }.orEmpty()
        return createTextView(context)
            .apply {
                text = displayText
                setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
                textSize = 14f
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpIntToPx(5)
                }
            }
    }

    /**
     * Only mode 9 yields a view, and at most one. An empty roman is wrapped in marks before the
     * emptiness filter runs.
     */
    private fun Word.createRomanViews(type: Int): List<TextView> {
        val verbaTranscription = roman.orEmpty()
        return when(type) {
            8 -> emptyList()
            9 -> listOf(verbaTranscription.wrapWithMarks())
            else -> emptyList()
        }.filter { it.isNotEmpty() }
            .map { romanText -> createTextView(context).apply {
                text = romanText
                setTextColor(context.getThemeColor(R.attr.colorTextThird))
                textSize = 14f
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpIntToPx(5)
                }
            } }
    }
}
