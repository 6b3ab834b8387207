/*
 * Holds the state of one picture-word choice question. The options are built lazily from question,
 * the chosen index lives in curSelect, and the check button's state lives in buttonState. question
 * must be set before options, answer, checkAnswer or buildFeedback are used, and hasQuestion lets
 * callers test for that. checkAnswer grades the selected option against question.word.
 * buildFeedback then shows that word in a colour chosen by the result and adds the first word item
 * from repo as audio.
 */
package app.privador.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.TextStyleConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.japanese.words.JapaneseWord
import app.kana.lesson.PicWordQuestion
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class ChoiceViewModel2 : ViewModel() {

    lateinit var question: PicWordQuestion

    var repo: ResourceConfig? = null

    /**
     * This is computed once, on first access, so later changes to question do not refresh it.
     * Reading it before question is set throws.
     */
    val options: List<JapaneseWord> by lazy {
        question.requireOptions()
    }

    /**
     * A null selection becomes -1, and getOrNull returns null for that or any other out-of-range
     * index. So with nothing selected the answer is "".
     */
    val answer: String
        get() = options.getOrNull(curSelect.value?: -1)?.text.orEmpty()

    var curSelect: MutableLiveData<Int?> = MutableLiveData()

    var buttonState = MutableLiveData(
        ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check)
    )

    /**
     * This edits the existing ButtonState in place and reassigns it so observers are notified. If
     * the value is null, nothing changes.
     */
    fun enableButton() {
        buttonState.apply {
            value = value?.apply {
                state = ButtonState.STATE_ENABLE
            }
        }
    }


    /**
     * input is ignored. The button is disabled with a hover effect before grading and stays so
     * until enableButton runs. An index outside options throws at options[i].
     */
    fun checkAnswer(input: Any? = null): AnswerState {
        val i = curSelect.value
        buttonState.apply {
            value = value?.apply {
                op = ViewEffect.HoverEffect()
                state = ButtonState.STATE_DISABLE
            }
        }
        return if (i == null) {
            AnswerState(false, AnswerState.STATUS_WRONG)
        } else {
            val word = options[i]
            // Both fields must match. An option with the same text but a different romaji counts
            // as wrong.
            if (word.romaji == question.word.romaji && word.text == question.word.text) {
                AnswerState()
            } else {
                AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = word.text)
            }
        }
    }

    fun buildFeedback(context: Context, answerState: AnswerState): CheckPanelContent {
        val view = SentenceView(context)
        val text = question.word.text

        view.addTextLine(
            true,
            text = text,
            textStyleConfig = TextStyleConfig(
                24f,
                if (answerState.isRight) {
                    // The colour attribute depends only on answerState.isRight.
                    R.attr.colorCheckPanelTextDark
                } else {
                    R.attr.colorCheckPanelErrorTextDark
                },
                TextStyle.NormalStyle(),
                ViewEffect.PressEffect(),
                false
            ),
            margins = intArrayOf(0, 0, 0, 0)
        )

        // A null repo or an empty result gives no audio.
        val item = repo?.createWordItems(question.word.romaji)?.firstOrNull()

        return CheckPanelContent(
            answerState = answerState,
            view = view,
            audio = item
        )
    }




    fun hasQuestion(): Boolean {
        return this::question.isInitialized
    }
}
