/*
 * Renders one word into a reading bubble. The view inflates its content layout into itself once,
 * when it is built. bindWord then fills that layout from a Word, the "ko" display setting and the
 * current course id. It measures part-of-speech tags to size the footer and tag row, and shows the
 * collect button only when a callback is given. It then shows either the plain meaning or the
 * original-form block, which the string helpers format.
 */
package app.ui.bubble

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.KoWordReadingBubbleContentViewBinding
import app.datasync.UserSettings
import app.errorreport.LanguagePunctuation
import app.errorreport.LinguisticsLookup
import app.errorreport.PosLabelViews
import app.japanese.words.Word
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.toSpanned
import app.util.CourseManager
import app.util.HskReadingUtils
import app.util.WordLayouts
import com.dorsara.cn.R
import kotlin.math.max
import kotlin.math.min

class ReadingBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * With attachToRoot true, the inflated layout becomes this FrameLayout's child, so every
     * binding field exists before bindWord runs.
     */
    private val binding: KoWordReadingBubbleContentViewBinding = DataBindingUtil.inflate(
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
        R.layout.ko_word_reading_bubble_content_view, this, true
    )

    fun wrapWithMarks(text: String): String {
        return LanguagePunctuation.parenthesis(true) + text + LanguagePunctuation.parenthesis(false)
    }

    fun highlightLabel(labelRes: Int, text: String): Spanned {
        val label = context.getString(labelRes)
        // The label is wrapped in hl tags and passed with the theme's colorTextForth to toSpanned,
        // and three non-breaking spaces keep it apart from the text.
        return "<hl>$label</hl> \u00A0\u00A0\u00A0$text".toSpanned(
            context.getThemeColor(
                R.attr.colorTextForth
            )
        )
    }

    fun buildWordText(word: Word, mode: Int): String {
        val pron = word.roman.orEmpty()
        val result = when (mode) {
            // Mode 8 yields the text alone and mode 9 yields the text followed by the romanization
            // in marks. Any other mode yields an empty string, and a null roman still gives an
            // empty pair of marks.
            8 -> word.text.toString()
            9 -> word.text + wrapWithMarks(pron)
            else -> ""
        }
        return result
    }

    fun bindWord(word: Word, miniBubbleActions: ((word: String, wordText: String, remove: Boolean) -> Unit)?) {
        val mode = UserSettings.getInstance().getDisplaySetting("ko")
        val form = word.form
        var tagWidth = 0
        val tags = ArrayList<View>()
        word.pos?.let { list ->
            for ((index, pos) in list.withIndex()) {
                // Every tag except the last gets a 5dp trailing margin, and the width sum below
                // matches it, adding 2px for the last tag instead.
                val tagView = PosLabelViews.createPosSpanView(context, CourseManager.getCurrentCourseId(), pos, 0, 0, 0, if (index != list.size - 1) dpIntToPx(5) else 0)
                // A spec of 0 means UNSPECIFIED, so the detached tag reports its natural width.
                tagView.measure(0, 0)
                tagWidth += tagView.measuredWidth + if (index != list.size - 1) dpIntToPx(5) else 2
                tags.add(tagView)
            }
        }
        val maxWidth = getScreenSize(context).x - dpIntToPx(30)
        // Example: with tags of 40px and 60px and 5dp as 10px, tagWidth is 112px. That gives 112px
        // plus 100dp, capped at the screen width less 30dp, and the footer never goes below 250dp.
        val minWidth = min(tagWidth + dpIntToPx(100), maxWidth)
        binding.footerLayout.minimumWidth = max(minWidth, dpIntToPx(250))
        binding.wordType.layoutParams.width = minWidth - dpIntToPx(30)

        miniBubbleActions?.let {
            binding.collectBtn.show()
            binding.collectBtn.onClickCb = it
            // A missing uid is passed as an empty string both to bind and to the SRS check.
            binding.collectBtn.bind(HskReadingUtils.getDBKey(), word.uid ?: "", HskReadingUtils.isSrsEnabled(HskReadingUtils.getDBKey(), word.uid ?: ""))
        } ?: kotlin.run {
            binding.collectBtn.setGone()
        }

        binding.wordLayout.bindModel(
            WordLayouts.createWordComponent(
                word,
                size = 36f,
                enSize = 18f
            ), false)
        tags.forEach { binding.wordType.addView(it) }
        // A word with no form, or whose form type is a language-specific code, shows only its
        // translation. Otherwise the tag row is hidden and the original-form block is filled, but
        // only when originalWord is present.
        if (form == null || LinguisticsLookup.isLanguageSpecificCode(CourseManager.getCurrentCourseId(), form.type)) {
            binding.meaning.show()
            binding.originLayout.setGone()
            binding.meaning.text = word.trans.orEmpty()
        } else {
            binding.originLayout.show()
            binding.meaning.setGone()
            binding.wordType.setGone()

            word.originalWord?.let { originalWord ->
                binding.subtitleView.text = highlightLabel(R.string.orig_form, buildWordText(originalWord, mode))
                originalWord.trans?.let { trans ->
                    binding.originMeaing.text = highlightLabel(R.string.orig_form_m, trans)
                } ?: kotlin.run {
                    binding.originMeaing.setGone()
                }
                word.form?.let { f ->
                    binding.meaningView.text = highlightLabel(R.string.form_explain, LinguisticsLookup.getWordExplanation(CourseManager.getCurrentCourseId(), f.type))
                }
            }
        }
    }
}
