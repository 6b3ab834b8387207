/*
 * Builds a vertical stack of rows, where each add call appends one child below the earlier ones: a
 * flow layout of word views, a styled text line or a response view. Word rows first map every item
 * of a Section to a view model. Each model is then bound to its own WordLayout inside a
 * PowerFlowLayout, so the row wraps like text. Clipping is turned off on this view and on the word
 * boxes, so children can draw past their bounds.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.course.model.Section
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.errorreport.LanguagePunctuation
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.japanese.words.WordViewModel
import app.ui.util.applyTextStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.setTextLocaleJapan
import app.util.WordLayouts
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

/**
 * 在这里，我们只从词语层面进行绘制，而不是在字符层面。
 */
class SentenceView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
    }

    /**
     * Highlighted items get colorHighlight for all three color arguments, and other items get the
     * defaults; both kinds use componentType 2. JapaneseWord is tested before Word, and any other
     * item type throws.
     */
    fun <T : WordItem> addHighlightedSentence(
        leftGravity: Boolean = true,
        sentence: Section<T>,
        alpha: Float = 1f
    ) {
        val layouts = sentence.words.map {
            if (it is JapaneseWord) {
                if(it.isHighlighted){
                    WordLayouts.createWordComponent(it,true, R.color.colorHighlight,R.color.colorHighlight,R.color.colorHighlight, componentType = 2)
                }else{
                    WordLayouts.createWordComponent(it, componentType = 2)
                }
            } else if (it is Word){
                if(it.isHighlighted){
                    WordLayouts.createWordComponent(it,true, R.color.colorHighlight,R.color.colorHighlight,R.color.colorHighlight, componentType = 2)
                }else{
                    WordLayouts.createWordComponent(it, componentType = 2)
                }
            } else {
                // The exception is raised inside map, before the box is created, so an unsupported
                // item leaves this view unchanged.
                throw Exception("not our type")
            }
        }

        val box =
            PowerFlowLayout(context, null).apply {
                clipChildren = false
            }
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = if(leftGravity) Gravity.LEFT else Gravity.CENTER_HORIZONTAL
        }

        // Set on every call so rows stack vertically, whatever orientation the view had before.
        orientation = VERTICAL
        clipChildren = false
        box.layoutParams = params
        box.alpha = alpha
        box.gravity = if(leftGravity) Gravity.CENTER_HORIZONTAL else 2
        box.clipChildren = false

        // Each model gets its own WordLayout with a 10 dp top margin, which puts 10 dp above every
        // word.
        for (i in layouts) {
            val wordLayout = WordLayout(context)
            val wordLayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpIntToPx(10)
            }
            wordLayout.layoutParams = wordLayoutParams
            wordLayout.bindModel(i, false)
            box.addView(wordLayout)
        }

        addView(box)
    }

    /**
     * Builds rows the same way as addHighlightedSentence, but colors come from textColor and the
     * background settings instead of the highlight flag. The default background is applied only
     * when both staticBgColor and animateBgColor are non-null; passing null for either one skips
     * it.
     */
    fun <T : WordItem> addColoredSentence(
        leftGravity: Boolean = true,
        sentence: Section<T>,
        textColor: Int? = null,
        staticBgColor: Int? = R.color.colorWhite,
        animateBgColor: Boolean? = true,
        alpha: Float = 1f
    ) {
        val layouts = sentence.words.map {
            if (it is JapaneseWord) {
                // Japanese words use spaced component models and get no explicit paddings.
                val models = WordLayouts.createSpacedWordViewModels(it,textColor)
                val wordLayout = WordViewModel(it, eachComponentVM = models)
                if(staticBgColor != null && animateBgColor != null){
                    wordLayout.setAndApplyDefaultColor(context, staticBgColor,animateBgColor)
                }
                wordLayout
            } else if (it is Word){
                 // Sets a four-value padding list for plain words. Type 1 items that
                 // LanguagePunctuation.canBreakBefore accepts get [1dp, 0, 2dp, 0], and other type
                 // 1 items get [1dp, 0, 1dp, 0]. Other types get [2dp, 0, 1dp, 0] when spaced is
                 // true and [1dp, 0, 1dp, 0] otherwise.
                 val sentenceParts = if(it.type == 1){
                     if(LanguagePunctuation.canBreakBefore(it.text)){
                         listOf(dpIntToPx(1),dpIntToPx(0),dpIntToPx(2),dpIntToPx(0))
                     }else{
                         listOf(dpIntToPx(1),0,dpIntToPx(1),0)
                     }
                 }else{
                     val spaceAfter = it.spaced
                     // spaced is nullable; null counts as not spaced because only an explicit true
                     // matches.
                     if(spaceAfter == true){
                         listOf(dpIntToPx(2),dpIntToPx(0),dpIntToPx(1),dpIntToPx(0))
                     }else{
                         listOf(dpIntToPx(1),0,dpIntToPx(1),0)
                     }
                 }
                val models = WordLayouts.createSimpleWordViewModels(it,textColor)
                val wordLayout = WordViewModel(it, paddings = sentenceParts, eachComponentVM = models)
                if(staticBgColor != null && animateBgColor != null){
                    wordLayout.setAndApplyDefaultColor(context, staticBgColor,animateBgColor)
                }
                wordLayout
            } else {
                throw Exception("not our type")
            }
        }

        val box = PowerFlowLayout(context, null)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = if(leftGravity) Gravity.LEFT else Gravity.CENTER_HORIZONTAL
        }

        orientation = VERTICAL

        box.layoutParams = params
        box.alpha = alpha
        box.gravity = if(leftGravity) Gravity.CENTER_HORIZONTAL else 2
        box.clipChildren = false

        for (i in layouts) {
            val wordLayout = WordLayout(context)
            val wordLayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpIntToPx(10)
            }
            wordLayout.layoutParams = wordLayoutParams
            wordLayout.bindModel(i, false)
            box.addView(wordLayout)
        }

        addView(box)
    }

    /**
     * Appends one text line. margins must hold at least four values, read in order as start, top,
     * end and bottom; a shorter array throws. formattedText, when given, replaces text.
     */
    fun addTextLine(
        isQuestionTitle: Boolean = false,
        leftGravity: Boolean = false,
        text: String,
        formattedText: CharSequence? = null,
        textStyleConfig: TextStyleConfig,
        margins:IntArray
    ) {
        val textView = createTextView(context)

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.marginStart = margins[0]
        params.topMargin = margins[1]
        params.marginEnd = margins[2]
        params.bottomMargin = margins[3]

        orientation = VERTICAL

        params.gravity = if(leftGravity) Gravity.LEFT else Gravity.CENTER_HORIZONTAL
        textView.layoutParams = params

        if (formattedText != null) {
            textView.text = formattedText
        } else {
            textView.text = text
        }

        // The locale is switched to Japanese only when the style config's locale2JP is true;
        // otherwise the view keeps its default locale.
        if(textStyleConfig.locale2JP){
            textView.setTextLocaleJapan()
        }
        textView.gravity = if(leftGravity) Gravity.LEFT else Gravity.CENTER_HORIZONTAL
        textView.applyTextStyle(textStyleConfig)

        addView(textView)
    }

    /**
     * Appends a full-width ResponseView that shows whether the answer was correct, with 30 dp
     * above it and 10 dp below it.
     */
    fun addAnswer(isCorrect: Boolean, answer: String) {
        val answerShader = ResponseView(context)
        val answerShaderParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        answerShaderParams.topMargin = dpIntToPx(30)
        // Negative start and end margins let the response view extend 30 dp past this view's
        // content edges on each side.
        answerShaderParams.marginStart = dpIntToPx(-30)
        answerShaderParams.marginEnd = dpIntToPx(-30)
        answerShaderParams.bottomMargin = dpIntToPx(10)
        answerShader.layoutParams = answerShaderParams
        answerShader.showResponse(isCorrect, answer)
        addView(answerShader)
    }
}
