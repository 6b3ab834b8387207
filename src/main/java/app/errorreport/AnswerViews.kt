/*
 * Appends answer content to a SentenceView: a word or sentence drawn by the SentenceView itself,
 * followed by translation text lines, or a full-width KanjiAnswerView card for a vocab entry,
 * component or kanji. Nothing is stored between calls, so the order in which callers invoke these
 * functions sets the order of the rows. buildSentenceSpans turns a section's tagged translation
 * into highlighted spans. Its nullable result matches the saveSpanned parameter of addSentence,
 * which shows those spans instead of the plain translation.
 */
package app.errorreport

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import app.bean.kana.Component
import app.bean.kana.Vocab
import app.bean.kana.Word
import app.course.model.Section
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.belvolia.KanjiAnswerView
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.withAlpha
import app.util.CourseManager
import app.ui.widget.SentenceView
import com.dorsara.cn.R

object AnswerViews {

    /**
     * Shows one word as a single-item sentence, with its translation centred beneath it.
     */
    fun <T : WordItem> addWord(
        includeAnswer: Boolean,
        word: T,
        ans: SentenceView
    ) {
        // The word is wrapped in a one-element Section so the sentence renderer can draw it. The
        // false flag matches the leftGravity = false of the translation line below.
        ans.addColoredSentence(false, Section(null, listOf(word), null))
        val wordTrans = FuriganaRenderer.translationOf(word)
        // The translation line is always added. A missing translation becomes an empty string, so
        // the 10dp top margin still takes up space.
        ans.addTextLine(
            leftGravity = false,
            text = wordTrans ?: "",
            textStyleConfig = TextStyleConfig(18f, R.attr.colorTextThird, TextStyle.NormalStyle(), ViewEffect.PressEffect(), false, 1f),
            margins = intArrayOf(0, 10.dpIntToPx(), 0, 0)
        )
    }

    /**
     * Shows a sentence left-aligned, followed by at most one translation line.
     */
    fun <T : WordItem> addSentence(
        includeAnswer: Boolean,
        sentence: Section<T>,
        clazz: Class<out WordItem>,
        ans: SentenceView,
        saveSpanned: SpannableStringBuilder? = null
    ) {
        ans.addColoredSentence(true, sentence)
        // Spans passed in take precedence over sentence.trans. The plain text is left empty
        // because the content is carried by formattedText.
        if (saveSpanned != null) {
            ans.addTextLine(
                leftGravity = true,
                text = "",
                formattedText = saveSpanned,
                textStyleConfig = TextStyleConfig(18f, R.attr.colorTextThird, TextStyle.NormalStyle(), ViewEffect.PressEffect(), false, 1f),
                margins = intArrayOf(0, 10.dpIntToPx(), 0, 0)
            )
        } else {
            // With no spans and a null trans, only the sentence row is added.
            sentence.trans?.let {
                ans.addTextLine(
                    leftGravity = true,
                    text = it,
                    textStyleConfig = TextStyleConfig(18f, R.attr.colorTextThird, TextStyle.NormalStyle(), ViewEffect.PressEffect(), false, 1f),
                    margins = intArrayOf(0, 10.dpIntToPx(), 0, 0)
                )
            }


        }

    }

    /**
     * Builds highlighted translation spans for the current course and returns null when the
     * section has no tagged translation.
     */
    fun <T : WordItem> buildSentenceSpans(
        context: Context,
        sentence: Section<T>,
        includeAnswer: Boolean
    ): SpannableStringBuilder? {
        // A null here makes the function return null, so addSentence falls back to the plain
        // translation.
        val wordTransTags = sentence.getTransWithTags()
        val saveSpanned = wordTransTags?.let {
            // The highlight colour is colorPrimary_white with alpha 0.4.
            val highlightColor = context.getColorCompat(R.color.colorPrimary_white).withAlpha(0.4f)
            FuriganaRenderer.renderAnnotatedText(
                context,
                CourseManager.getCurrentCourseId(),
                it,
                highlightColor

            )
        }
        return saveSpanned
    }

    /**
     * Adds a KanjiAnswerView that shows a caller-built AnswerText.
     */
    fun addWordModel(
        context: Context,
        model: KanjiAnswerView.AnswerText,
        answerView: SentenceView
    ) {
        // The card fills the parent's width and wraps its height, the same as the other card
        // builders below.
        val audioView = KanjiAnswerView(context)
            .apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setText(model)
            }
        answerView.addView(audioView)
    }

    /**
     * Builds the AnswerText from a vocab entry and adds it as a full-width card.
     */
    fun addWordDetail(
        context: Context,
        word: Vocab,
        answerView: SentenceView
    ) {
        val answerText = KanjiAnswerView.AnswerText().apply {
            line1 = word.text
            // The hiragana line is dropped when checkComponent() is true, so such entries show
            // only text and translation.
            line2 = if (word.checkComponent()) null else word.hiragana
            line3 = word.trans
        }
        val audioView = KanjiAnswerView(context)
            .apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setText(answerText)
            }
        answerView.addView(audioView)
    }

    /**
     * Adds a centred line in the primary text colour, using the 24f style instead of the 18f style
     * of translation lines. locale2JP is set on the config.
     */
    fun addTextLine(text: String, answerView: SentenceView) {
        answerView.addTextLine(
            leftGravity = false,
            text = text,
            textStyleConfig = TextStyleConfig(24f, R.attr.colorTextPrimary, TextStyle.NormalStyle(), ViewEffect.PressEffect(), false, 1f)
                .apply { locale2JP = true },
            margins = intArrayOf(0, 10.dpIntToPx(), 0, 0)
        )
    }

    /**
     * Like addSentence without spans, except the sentence is drawn with addHighlightedSentence.
     */
    fun <T : WordItem> addSentenceSubtitle(
        includeAnswer: Boolean,
        sentence: Section<T>,
        clazz: Class<out WordItem>,
        ans: SentenceView
    ) {
        ans.addHighlightedSentence(true, sentence)

        sentence.trans?.let {
            ans.addTextLine(
                leftGravity = true,
                text = it,
                textStyleConfig =
                    TextStyleConfig(
                        18f,
                        R.attr.colorTextThird,
                        TextStyle.NormalStyle(),
                        ViewEffect.PressEffect(),
                        false,
                        1f
                    ),
                margins = intArrayOf(0, 10.dpIntToPx(), 0, 0)
            )
        }
    }

    /**
     * Draws the sentence and its translation dimmed to 0.5 alpha, in a single theme-dependent
     * colour.
     */
    fun <T : WordItem> addSentenceTranslation(
        includeAnswer: Boolean,
        sentence: Section<T>,
        clazz: Class<out WordItem>,
        ans: SentenceView
    ) {

        // pickByTheme chooses between black and white for the current theme. The same colour is
        // passed to both the sentence and the translation line.
        val colorResId = pickByTheme(R.color.colorBlack, R.color.colorWhite)

        ans.addColoredSentence(
            true,
            sentence,
            textColor = colorResId,
            alpha = 0.5f
        )

        sentence.trans?.let {
            ans.addTextLine(
                leftGravity = true,
                text = it,
                textStyleConfig = TextStyleConfig(
                    18f,
                    colorResId,
                    TextStyle.NormalStyle(),
                    ViewEffect.PressEffect(),
                    true,
                    0.5f
                ),
                margins = intArrayOf(0, 10.dpIntToPx(), 0, 0)
            )
        }
    }

    /**
     * Adds a full-width card that shows a kanji component.
     */
    fun addKanjiComponent(
        context: Context,
        kanji: Component,
        ans: SentenceView
    ) {
        val audioView = KanjiAnswerView(context)
            .apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setComponent(kanji)
            }
        ans.addView(audioView)
    }

    /**
     * Adds a full-width card that shows a kanji entry.
     */
    fun addKanjiDetail(
        context: Context,
        kanji: Word,
        ans: SentenceView
    ) {
        val audioView = KanjiAnswerView(context)
            .apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setKanji(kanji)
            }
        ans.addView(audioView)
    }
}
