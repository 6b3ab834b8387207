/*
 * Renders one Word as a detail card inside a FrameLayout that inflates its own data-bound layout.
 * bindWord drives everything. It shows the sandhi pronunciation when there is one, then builds and
 * measures part-of-speech labels to size the header and scroll area. Depending on the word's form
 * it then shows either a plain translation or origin, form, abbreviation and irregular sections
 * looked up for the current course. buildHighlightedText, buildWordText and buildPronunciation
 * format single lines, and the display setting read from UserSettings decides how much of each
 * word they show.
 */
package app.ui.bubble

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.databinding.TestLayoutBinding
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
import app.ui.util.toSpannedHtml
import app.util.CourseManager
import com.dorsara.cn.R

class WordDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child and every later
     * view access goes through binding.
     */
    private val binding: TestLayoutBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.testlayout,
        this,
        true
    )

    /**
     * Surrounds str with the opening and closing brackets from LanguagePunctuation; an empty str
     * still yields the two brackets.
     */
    fun wrapWithMarks(str: String): String {
        return "${LanguagePunctuation.getBracket(true)}$str${LanguagePunctuation.getBracket(false)}"
    }

    fun bindWord(word: Word, mode: Int = 0) {
        // lang is the display mode later passed to buildPronunciation and buildWordText; only 8
        // and 9 produce text there, and any other value gives empty strings.
        val lang = UserSettings.getInstance().getDisplaySetting("ko")
        val forms = word.form
        // The pronunciation row and its divider appear only when sandhi is non-null and non-empty.
        var hasSandhi = !word.sandhi.isNullOrEmpty()
        binding.pron.setVisibleOrGone(hasSandhi)
        binding.divider1.setVisibleOrGone(hasSandhi)
        if (hasSandhi) {
            binding.pron.text =
                buildHighlightedText(R.string.actual_pron, buildPronunciation(word, lang))
        }
        var flowWidth = 0
        val posLabels = ArrayList<View>()
        val posList = word.pos
        // Labels are created and measured here but added to wordType only after its width is fixed
        // below; a null pos list leaves flowWidth at 0.
        posList?.forEachIndexed { index, pos ->
            val v = PosLabelViews.createPosSpanView(
                context,
                CourseManager.currentCourseId,
                pos,
                topMargin = 0,
                rightMargin = if (index != posList.size - 1) dpIntToPx(5) else 0
            )
            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the label's natural
            // width before it has a parent.
            v.measure(0, 0)
            // Adds the 5dp gap after every label but the last, and 2px after the last. For
            // example, labels of 40px and 60px at 2x density give 40+10+60+2 = 112.
            flowWidth += v.measuredWidth + if (index != posList.size - 1) dpIntToPx(5) else 2
            posLabels += v
        }
        var screenW = context.getScreenSize().x
        val mw = screenW - dpIntToPx(30)
        // Width is the label row plus 100dp, capped at screen width minus 30dp. Continuing the
        // example on a 1080px screen: min(112+200, 1020) = 312, so wordType gets 312-60 = 252px
        // after the 30dp padding.
        var targetWidth = minOf(flowWidth + dpIntToPx(100), mw)
        val set = ConstraintSet()
        val padding = dpIntToPx(30)
        binding.headerLayout.minimumWidth = targetWidth
        binding.wordType.layoutParams.width = targetWidth - padding

        // clone copies the content layout's current constraints, so applyTo changes only the
        // scroll view's max height (screen height minus 150dp) and its min width.
        set.clone(binding.contentLayout)
        set.constrainMaxHeight(R.id.scroll_view, context.getScreenSize().y - dpIntToPx(150))
        set.constrainMinWidth(R.id.scroll_view, targetWidth)
        set.applyTo(binding.contentLayout)
        posLabels.forEach {
            binding.wordType.addView(it)
        }
        // A missing form, or a form type the lookup treats as language-specific for the current
        // course, shows only the translation (empty when trans is null). Any other form hides the
        // labels and translation and shows the origin section instead.
        if (forms == null || LinguisticsLookup.isLanguageSpecificCode(
                CourseManager.currentCourseId,
                forms.type
            )
        ) {
            binding.meaning.show()
            binding.originLayout.setGone()
            binding.meaning.text = word.trans ?: ""
        } else {
            binding.wordType.setGone()
            binding.meaning.setGone()
            binding.originLayout.show()
            // Each part goes to the view named for its place (WordDetailBinding): titleText is
            // origin_text; valueText, labelText and statusText the form's label, title and
            // explanation; footerText/contentText and actionText/noteText the abbreviation's and
            // the irregular's title and note.
            // return@run leaves only this block, so a missing original word still lets the
            // abbreviation and irregular sections below render.
            run {
                val orig = word.originalWord ?: return@run
                binding.titleText.text =
                    buildHighlightedText(R.string.orig_form, buildWordText(orig, lang))
                var noteStr = orig.trans
                if (noteStr != null) {
                    binding.originMeaing.text = buildHighlightedText(R.string.orig_form_m, noteStr)
                } else {
                    binding.originMeaing.setGone()
                }
                val form = word.form ?: return@run
                binding.valueText.text = context.getString(R.string.form_explain)
                binding.labelText.text =
                    LinguisticsLookup.getWordTitle(CourseManager.currentCourseId, form.type)
                binding.statusText.text =
                    LinguisticsLookup.getWordExplanation(CourseManager.currentCourseId, form.type)
            }
            run {
                val form = word.form ?: return@run
                // divider2 is shown whenever an abbreviation or irregular id exists, even if its
                // lookup below returns nothing.
                if (form.abbr == null && form.irreg == null) {
                    binding.divider2.setGone()
                } else {
                    binding.divider2.show()
                }

                // The id is converted with toInt before lookup; a null id and a lookup returning
                // null both hide abbrLayout.
                val abbrForm = form.abbr?.let {
                    LinguisticsLookup.getAbbrFormInfo2(CourseManager.currentCourseId, it.toInt())
                }
                if (abbrForm != null) {
                    binding.abbrLayout.show()
                    binding.footerText.text = abbrForm.title
                    binding.contentText.text = abbrForm.explanation
                } else {
                    binding.abbrLayout.setGone()
                }

                // Same handling as the abbreviation: a null irregular id or a null lookup result
                // hides irregLayout.
                val irregForm = form.irreg?.let {
                    LinguisticsLookup.getIrregFormInfo2(CourseManager.currentCourseId, it.toInt())
                }
                if (irregForm != null) {
                    binding.irregLayout.show()
                    binding.actionText.text = irregForm.title
                    binding.noteText.text = irregForm.explanation
                } else {
                    binding.irregLayout.setGone()
                }
            }
        }
    }

    /**
     * Returns the string resource as a label wrapped in an hl tag, followed by a space, three
     * non-breaking spaces and str; toSpannedHtml receives the theme's colorTextForth as the hl
     * colour.
     */
    fun buildHighlightedText(
        stringId: Int,
        str: String
    ): Spanned {
        val label = context.getString(stringId)
        val html = "<hl>$label</hl> \u00A0\u00A0\u00A0$str"
        return html.toSpannedHtml(
            hl = context.getThemeColor(R.attr.colorTextForth)
        )
    }

    fun buildWordText(
        word: Word,
        mode: Int
    ): String {
        val wordText = word.text
        val roman = word.roman ?: ""
        // Mode 8 gives the text alone, and mode 9 appends the romanization in brackets (empty
        // brackets when roman is null). Any other mode gives an empty string.
        return when (mode) {
            8 -> {
                "$wordText"
            }

            9 -> {
                "$wordText${wrapWithMarks(roman)}"
            }

            else -> {
                ""
            }
        }
    }

    private fun buildPronunciation(
        word: Word,
        mode: Int
    ): String {
        // Mirrors buildWordText with sandhi in place of text. A null sandhi becomes empty, so mode
        // 9 can yield only the bracketed romanization.
        return when (mode) {
            8 -> {
                return word.sandhi ?: ""
            }

            9 -> {
                "${word.sandhi ?: ""}${LanguagePunctuation.getBracket(true)}${word.roman ?: ""}${LanguagePunctuation.getBracket(false)}"
            }

            else -> {
                ""
            }
        }
    }
}
