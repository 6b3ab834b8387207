/*
 * Renders a word bubble like ReadingBubbleView, with two additions: an actual-pronunciation line
 * and sections for abbreviated and irregular forms. bindWord reads the "ko" display setting and
 * shows the sandhi line only when the word has one. It measures part-of-speech tags to size the
 * bottom row, then shows either the plain meaning or the original-form block. In the original-form
 * case it also fills the abbreviation and irregular-form sections from LinguisticsLookup for the
 * current course, and shows the divider above them only if the form has either one.
 */
package app.ui.bubble

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.KoWordBubbleViewBinding
import app.datasync.UserSettings
import app.errorreport.LanguagePunctuation
import app.errorreport.LinguisticsLookup
import app.errorreport.PosLabelViews
import app.japanese.words.Word
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.toSpanned
import app.util.CourseManager
import com.dorsara.cn.R
import kotlin.math.min

class WordBubbleView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, 0) {
    /**
     * With attachToRoot true, the layout is added as this view's child at construction, before any
     * bind call.
     */
    private val binding: KoWordBubbleViewBinding = DataBindingUtil.inflate(
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
        R.layout.layout_ko_word_bubble_view, this, true
    )

    private fun buildPronunciation(word: Word, mode: Int): String {
        return when (mode) {
            // Mode 8 gives the sandhi alone, with null becoming empty. Mode 9 appends the
            // romanization in parenthesis marks, for example sandhi then "(roman)". Other modes
            // give an empty string.
            8 -> word.sandhi ?: ""
            9 -> word.sandhi.orEmpty() + LanguagePunctuation.parenthesis(true) + word.roman.orEmpty() + LanguagePunctuation.parenthesis(false)
            else -> ""
        }
    }

    fun wrapWithMarks(text: String): String {
        return LanguagePunctuation.parenthesis(true) + text + LanguagePunctuation.parenthesis(false)
    }

    fun highlightLabel(labelRes: Int, text: String): Spanned {
        val label = context.getString(labelRes)
        return "<hl>$label</hl> \u00A0\u00A0\u00A0$text".toSpanned(
            context.getThemeColor(
                R.attr.colorTextForth
            )
        )
    }

    fun buildWordText(word: Word, mode: Int): String {
        val pron = word.roman.orEmpty()
        val result = when (mode) {
            8 -> word.text.toString()
            9 -> word.text + wrapWithMarks(pron)
            else -> ""
        }
        return result
    }

    fun bindWord(word: Word, mode: Int = 0) {
        // mode is not read; the display setting is taken from UserSettings
        val displaySetting = UserSettings.getInstance().getDisplaySetting("ko")
        // Null and empty sandhi both count as absent, and in that case the pron line and divider1
        // are gone.
        val hasSandhi = !word.sandhi.isNullOrEmpty()
        val form = word.form
        binding.pron.setVisibleOrGone(hasSandhi)
        binding.divider1.setVisibleOrGone(hasSandhi)
        if (hasSandhi) {
            binding.pron.text = highlightLabel(R.string.actual_pron, buildPronunciation(word, displaySetting))
        }
        var tagWidth = 0
        val tags = ArrayList<View>()
        word.pos?.let { list ->
            for ((index, pos) in list.withIndex()) {
                val tagView = PosLabelViews.createPosSpanView(context, CourseManager.getCurrentCourseId(), pos, 0, 0, 0, if (index != list.size - 1) dpIntToPx(5) else 0)
                tagView.measure(0, 0)
                // The last tag adds 2px, and every other tag adds its width plus the 5dp margin
                // given in createPosSpanView.
                tagWidth += tagView.measuredWidth + if (index != list.size - 1) dpIntToPx(5) else 2
                tags.add(tagView)
            }
        }
        val maxWidth = getScreenSize(context).x - dpIntToPx(30)
        // There is no 250dp floor here. With 112px of tags and 30dp as 60px, the bottom row asks
        // for 172px, and the tag row gets back exactly 112px unless the screen cap applies.
        val minWidth = min(tagWidth + dpIntToPx(30), maxWidth)
        binding.bottomLayout.minimumWidth = minWidth
        binding.wordType.layoutParams.width = minWidth - dpIntToPx(30)
        tags.forEach { binding.wordType.addView(it) }
        if (form == null || LinguisticsLookup.isLanguageSpecificCode(CourseManager.getCurrentCourseId(), form.type)) {
            binding.meaning.show()
            binding.originLayout.setGone()
            binding.meaning.text = word.trans.orEmpty()
        } else {
            // The tags were added to wordType above, but the whole row is hidden in the
            // original-form case.
            binding.wordType.setGone()
            binding.meaning.setGone()
            binding.originLayout.show()
            word.originalWord?.let { originalWord ->
                binding.tagCountText.text = highlightLabel(R.string.orig_form, buildWordText(originalWord, displaySetting))
                originalWord.trans?.let { trans ->
                    binding.originMeaing.text = highlightLabel(R.string.orig_form_m, trans)
                } ?: kotlin.run {
                    binding.originMeaing.setGone()
                }
                word.form?.let { f ->
                    binding.labelText.text = highlightLabel(R.string.form_explain, LinguisticsLookup.getWordExplanation(CourseManager.getCurrentCourseId(), f.type))
                }
            }


            word.form?.let { ff ->
                if (ff.abbr == null && ff.irreg == null) {
                    binding.divider2.setGone()
                } else {
                    binding.divider2.show()
                }
                ff.abbr?.let { abbr ->
                    LinguisticsLookup.getAbbrFormInfo2(CourseManager.getCurrentCourseId(), abbr.toInt())?.let { abbrFormInfo ->
                        binding.abbrLayout.show()
                        binding.pinyinText.text = abbrFormInfo.title
                        binding.wordText.text = abbrFormInfo.explanation
                    }
                } ?: kotlin.run {
                    binding.abbrLayout.setGone()
                }

                ff.irreg?.let { irreg ->
                    LinguisticsLookup.getIrregFormInfo2(CourseManager.getCurrentCourseId(), irreg.toInt())?.let { irregFormInfo ->
                        binding.irregLayout.show()
                        binding.noteText.text = irregFormInfo.title
                        binding.exampleText.text = irregFormInfo.explanation
                    }
                } ?: kotlin.run {
                    binding.irregLayout.setGone()
                }
            }
        }


    }
}
