/*
 * Binds one Japanese word into a reading bubble. The bubble shows the word drawn by a word
 * component, an optional collect button tied to SrsStore, label tags, and either the translation
 * or an origin section for an inflected form. bindWord is the single entry point; the
 * base-or-inflected choice follows word.form, as in the plain word bubble. The bases differ in
 * their labels: base words get a JLPT tag plus part-of-speech labels, inflected ones only the JLPT
 * tag. After each long text is set, adjustHeight fixes the height of its view from a StaticLayout
 * measurement made with the shared paint.
 */
package app.ui.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.datasync.UserSettings
import app.ui.util.colorize
import app.ui.util.dpIntToPx
import app.ui.util.getLabelTheme
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.japanese.words.JapaneseWord
import app.databinding.JaWordReadingBubbleContentViewBinding
import app.util.CourseManager
import app.util.SrsStore
import app.util.WordLayouts.createWordComponent
import app.errorreport.KpLabelViews
import app.errorreport.LanguagePunctuation
import app.errorreport.LinguisticsLookup
import app.errorreport.PosLabelViews
import com.dorsara.cn.R

class WordReadingBubbleView : FrameLayout {

    private val binding: JaWordReadingBubbleContentViewBinding

    /**
     * Used only by adjustHeight to measure text, at 18dp regardless of the TextViews' own styles,
     * so row heights follow this size.
     */
    val paint = TextPaint().apply {
        textSize = dpIntToPx(18).toFloat();
    }
    constructor(context: Context) : this(context, null)

    /**
     * The binding is assigned in this constructor; the one-argument constructor reaches it through
     * delegation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.ja_word_reading_bubble_content_view, this, true
        )
    }

    /** Sets the view height from the line count of [text] laid out with [paint]. */
    private fun adjustHeight(view: View, text: CharSequence) {
        val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
        // ascent is negative in font metrics, so subtracting it gives the full line height in
        // pixels.
        val lineHeight = fontMetricsInt.descent - fontMetricsInt.ascent
        // Text wraps at the screen width minus 70dp, with no extra line spacing and no font
        // padding. lineCount therefore reflects only the wrapping.
        val staticLayout: StaticLayout = StaticLayout(
            text,
            paint,
            context.getScreenSize().x - dpIntToPx(70),
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )
        // For a line height of 50px and text that wraps to 3 lines, the view becomes 150px tall.
        view.layoutParams.height = lineHeight * staticLayout.lineCount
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
     * Same rules as the plain bubble's formatText, except that mode 5 puts " / " between hiragana
     * and romaji inside the brackets.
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
                    text + decorate(hiragana + " / " + romaji)
                }
            }

            6 -> if (isH) text else text + decorate(hiragana)
            7 -> if (isH) text else text + decorate(hiragana)
            else -> ""
        }
    }
    /**
     * onCollect both controls whether the collect button appears and serves as its click callback.
     * Passing null hides the button.
     */
    fun bindWord(word: JapaneseWord, onCollect: ((dbKey: String, modelUid: String, enabled: Boolean) -> Unit)?) {
        val form = word.form
        val poss = ArrayList<View>()

        // The word is drawn non-clickable, with fixed colors and sizes of 24 for the text and 16
        // for the English line.
        binding.wordLayout.bindModel(
            createWordComponent(
                word,
                needDrawLine = true,
                textColorRes = R.color.colorWhite,
                hiraganaColorRes = R.color.colorTextSecondary_dark,
                enColorRes = R.color.colorTextSecondary_dark,
                size = 24.0f,
                enSize = 16.0f
            ),
            clickable = false
        )

        // also returns the non-null callback, so the elvis branch runs only when onCollect is
        // null.
        onCollect?.also { cl ->
            binding.collectBtn.show()
            binding.collectBtn.onClickCb = cl
            // The collect state is keyed by the origin word's uid, so every form of one word
            // shares one SRS entry. A missing uid falls back to "".
            val uid = word.findOriginWord().uid ?: ""
            binding.collectBtn.bind(
                key = SrsStore.dbKey,
                uid = uid,
                collected = SrsStore.isSrsEnabled(SrsStore.dbKey, uid)
            )
        } ?: binding.collectBtn.setGone()
        // A JLPT tag is added only when this theme exists and jlptLevelLabel returns a label for
        // the level. A null level is passed as -1.
        val kpModel = word.getLabelTheme()
        if (form == null || LinguisticsLookup.isLanguageSpecificCode(
                CourseManager.getCurrentCourseId(),
                form
            )
        ) {
            binding.meaning.show()
            kpModel?.also {
                KpLabelViews.jlptLevelLabel(word.level ?: -1)?.also { jlpt ->
                    poss.add(
                        KpLabelViews.createTagView(
                            context,
                            jlpt,
                            0,
                            customTextColor = true,
                            textColor = Color.parseColor(kpModel.labelColor.textColor),
                            bgColor = Color.parseColor(kpModel.labelColor.textBg)
                        )
                    )
                }
            }
            // Part-of-speech labels are added only in the base branch. Each one gets a 5dp right
            // margin, including the last.
            word.pos?.also { ps ->
                ps.forEach { p ->
                    val v = PosLabelViews.createPosSpanView(
                        context,
                        CourseManager.getCurrentCourseId(),
                        p,
                        0,
                        rightMargin = dpIntToPx(5)
                    )
                    v.measure(0, 0)
                    poss.add(v)
                }
            }
            poss.forEach {
                binding.flowLayout.addView(it)
            }
            binding.originLayout.setGone()
            binding.meaning.text = word.trans ?: ""
            // The height is fitted after the text is set, since adjustHeight measures the text
            // passed to it.
            adjustHeight(binding.meaning, binding.meaning.text)
        } else {
            kpModel?.also {
                KpLabelViews.jlptLevelLabel(word.level ?: -1)?.also { jlpt ->
                    poss.add(
                        KpLabelViews.createTagView(
                            context,
                            jlpt,
                            0,
                            customTextColor = true,
                            textColor = Color.parseColor(kpModel.labelColor.textColor),
                            bgColor = Color.parseColor(kpModel.labelColor.textBg)
                        )
                    )
                }
            }
            poss.forEach {
                binding.flowLayout.addView(it)
            }
            binding.meaning.setGone()
            binding.originLayout.show()
            val ori = word.originalWord
            if (ori != null) {
                // The stored setting is used as is, with no mode-1 remapping. A value outside 3–7
                // leaves only the label text.
                val mode = UserSettings.instance.getDisplaySetting("ja")
                binding.textRight.text = buildColoredText(R.string.orig_form, formatText(ori, mode))
                if (LinguisticsLookup.isCode302(ori.form)) {
                    // The second also runs only when a translation exists, so the height is
                    // adjusted just for visible text. A null result means no translation, and the
                    // row is hidden.
                    if (ori.originalWord?.trans?.also { binding.originMeaing.text = buildColoredText(R.string.orig_form_m, it) }?.also { adjustHeight(binding.originMeaing, binding.originMeaing.text) } == null) {
                        binding.originMeaing.setGone()
                    }
                } else if (ori.trans?.also { binding.originMeaing.text = buildColoredText(R.string.orig_form_m, it) }?.also { adjustHeight(binding.originMeaing, binding.originMeaing.text) } == null) {
                    binding.originMeaing.setGone()
                }
                // form is non-null in this branch, so the explanation is always set and then
                // fitted to its wrapped height.
                word.form?.also {
                    binding.originExplain.text = buildColoredText(R.string.form_explain,
                        LinguisticsLookup.getWordExplanation(CourseManager.getCurrentCourseId(), it))
                    adjustHeight(binding.originExplain, binding.originExplain.text)
                }
            }
        }


    }


}
