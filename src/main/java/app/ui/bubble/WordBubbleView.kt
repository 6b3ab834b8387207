/*
 * Fills an inflated bubble layout with one Japanese word: a pronunciation row, part-of-speech
 * labels, and either the word's meaning or an origin section for the word it derives from.
 * bindWord drives the whole flow. It resolves a display mode, sizes the label row from the labels'
 * measured widths, then picks the meaning branch or the origin branch. That choice depends on
 * whether word.form is null or a language-specific code. formatText renders the origin word for
 * the resolved mode, and decorate and buildColoredText build its bracketed and colored parts.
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
import app.datasync.UserSettings
import app.ui.util.colorize
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.japanese.words.JapaneseWord
import app.databinding.JaWordBubbleViewBinding
import app.util.CourseManager
import app.errorreport.LanguagePunctuation
import app.errorreport.LinguisticsLookup
import app.errorreport.PosLabelViews
import com.dorsara.cn.R
import kotlin.math.min

class WordBubbleView : FrameLayout {

    /**
     * Assigned once in the init block, which runs for every constructor, so it is set before
     * bindWord can touch it.
     */
    private val binding: JaWordBubbleViewBinding

    /** Mode 1 becomes 5 or 6 depending on the stored display setting; any other mode uses the stored setting. */
    private fun resolveMode(defaultMode: Int): Int {
        return if (defaultMode == 1) {
            if (UserSettings.instance.getDisplaySetting("ja") == 5) 5 else 6
        } else {
            UserSettings.instance.getDisplaySetting("ja")
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The constructor chain ends here and passes 0 as defStyleRes, so the one- and two-argument
     * constructors get no default style resource either.
     */
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    )

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_ja_word_bubble_view, this, true
        )
    }

    /** Encloses [str] in the brackets from LanguagePunctuation. */
    fun decorate(str: String): String {
        val opening = LanguagePunctuation.parenthesis()
        val closing = LanguagePunctuation.parenthesis(false)
        return "$opening$str$closing"
    }

    /** Builds the label text followed by [str], colored with the theme's colorTextForth. */
    fun buildColoredText(resId: Int, str: String): Spanned {
        val label = context.getString(resId)
        val raw = "$label" + "$str"
        return raw.colorize(context.getThemeColor(R.attr.colorTextForth))
    }

    /**
     * A null hiragana or romaji becomes an empty string. Mode 4 with no hiragana therefore returns
     * "", and any mode outside 3–7 also returns "". For text T, hiragana H and romaji R, mode 5
     * gives T + decorate(H + R) unless the word is only hiragana, in which case it gives T +
     * decorate(R). Modes 6 and 7 behave the same.
     */
    fun formatText(word: JapaneseWord, mode: Int): String {
        val text = word.text
        val hiragana = word.hiragana ?: ""
        val romaji = word.displayRomaji ?: ""
        val isH = word.onlyHiragana()
        return when (mode) {
            3 -> {
                hiragana + decorate(romaji)
            }

            4 -> {
                hiragana
            }

            5 -> {
                if (isH) {
                    text + decorate(romaji)
                } else {
                    text + decorate(hiragana + "" + romaji)
                }
            }

            6 -> if (isH) text else text + decorate(hiragana)
            7 -> if (isH) text else text + decorate(hiragana)
            else -> ""
        }
    }
    fun describeOrigin(original: JapaneseWord, word: JapaneseWord): String? {
        return null
    }

    /**
     * defaultMode goes through resolveMode, so the caller's value matters only when it is 1.
     * Otherwise the stored "ja" display setting decides.
     */
    fun bindWord(word: JapaneseWord, defaultMode: Int = 0) {
        val mode = resolveMode(defaultMode)
        val isH = word.onlyHiragana()
        val form = word.form

        // Both views are shown first, so the when below only has to hide them. A hide from an
        // earlier bind does not carry over.
        binding.hiragana.show()
        binding.divider1.show()
        // The pronunciation row survives only in mode 7 for a word that is not only hiragana.
        // Every other case hides it along with its divider.
        when (mode) {
            7 -> {
                if (isH) {
                    binding.hiragana.setGone()
                    binding.divider1.setGone()
                } else {
                    binding.hiragana.text = buildColoredText(
                        R.string.pronunciation,
                        word.hiragana ?: ""
                    )
                }
            }

            else -> {
                binding.hiragana.setGone()
                binding.divider1.setGone()
            }
        }
        val poss = ArrayList<View>()
        var totalWidth = 0
        word.pos?.let { ps ->
            var i = 0
            while (i < ps.size) {
                val p = ps[i]
                // Every label but the last gets a 5dp right margin, so gaps appear only between
                // labels.
                val v = PosLabelViews.createPosSpanView(
                    context,
                    CourseManager.getCurrentCourseId(),
                    p,
                    0,
                    rightMargin = if (i != ps.size - 1) dpIntToPx(5) else 0
                )

                // A MeasureSpec of 0 is UNSPECIFIED, so measuredWidth is the label's natural width
                // before it is attached.
                v.measure(0, 0)
                // The width added here mirrors the margins above, plus 2px after the last label.
                // At a density of 2, labels of 100px and 80px give 100 + 10 + 80 + 2 = 192.
                totalWidth += v.measuredWidth + if (i != ps.size - 1) dpIntToPx(5) else 2
                poss.add(v)
                i++
            }
        }
        // Continuing the example on a 1080px screen: the cap is 1080 - 60 = 1020, and 192 + 60 =
        // 252 stays under it. The box's minimum width becomes 252 and the label row 192. Very wide
        // label sets are clipped to the screen minus 30dp.
        val maxWidth = context.getScreenSize().x - dpIntToPx(30)
        totalWidth = totalWidth + dpIntToPx(30)
        totalWidth = min(totalWidth, maxWidth)
        binding.rightBox.setMinimumWidth(totalWidth)
        binding.wordType.layoutParams.width =
            totalWidth - dpIntToPx(30)

        poss.forEach {
            binding.wordType.addView(it)
        }
        // A null form or a language-specific code counts as a base word and shows the plain
        // translation. Any other form switches to the origin section.
        if (form == null || LinguisticsLookup.isLanguageSpecificCode(
                CourseManager.getCurrentCourseId(),
                form
            )
        ) {

            binding.meaning.show()
            binding.originLayout.setGone()
            binding.meaning.text = word.trans ?: ""
        } else {
            // The label row is hidden in this branch, even though the labels were already added to
            // it above.
            binding.wordType.setGone()
            binding.meaning.setGone()
            binding.originLayout.show()
            // When there is no original word, exampleText, originMeaing and meaningText are not
            // updated and keep any earlier content.
            var ori = word.originalWord
            if (ori != null) {
                binding.exampleText.text = buildColoredText(
                    R.string.orig_form,
                    formatText(ori, mode)
                )
                // For an origin whose form passes isCode302, the meaning comes from one level
                // further back, ori.originalWord.
                if (LinguisticsLookup.isCode302(ori.form)) {
                    // also returns its receiver, so the comparison is null only when there is no
                    // translation. In that case nothing was written and the row is hidden.
                    if (ori.originalWord?.trans?.also {
                            binding.originMeaing.text = buildColoredText(
                                R.string.orig_form_m,
                                it
                            )

                        } == null) {
                        binding.originMeaing.setGone()
                    }
                } else {
                    if (ori.trans?.also {
                            binding.originMeaing.text = buildColoredText(
                                R.string.orig_form_m,
                                it
                            )

                        } == null) {
                        binding.originMeaing.setGone()
                    }
                }
                // form is already known to be non-null in this branch, so this explanation is
                // always written when ori exists.
                word.form?.also {
                    binding.meaningText.text = buildColoredText(
                        R.string.form_explain,
                        LinguisticsLookup.getWordExplanation(
                            CourseManager.getCurrentCourseId(),
                            it
                        )
                    )
                }


            }
        }
    }
}
