/*
 * Runs a picture-word multiple-choice step. The UI writes the chosen index to curSelect, and
 * enableButton turns the check button on. checkAnswer then compares the chosen option with the
 * question word and disables the button. buildAnswerPanel draws the correct word, with its audio,
 * for the result panel. The lateinit question must be set before options, answer, checkAnswer or
 * buildAnswerPanel are used.
 */
package app.quiz.viewmodel2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.TextStyleConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.model.PicWordQuestionModel
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class ChoiceViewModel3 : ViewModel() {

    lateinit var question: PicWordQuestionModel
    var repo: ResourceConfig? = null
    var buttonState = MutableLiveData<ButtonState>(
        ButtonState(
            ButtonState.STATE_DISABLE,
            ViewEffect.PressEffect(),
            R.string.btn_check
        )
    )
    var curSelect = MutableLiveData<Int>()

    /**
     * This is computed once, on first access, so assigning a new question afterwards does not
     * refresh the options.
     */
    val options by lazy {
        question.requireOptions()
    }

    val answer: String
        get() = options.getOrNull(curSelect.value ?: -1)?.text ?: ""

    fun hasQuestion(): Boolean {
        return ::question.isInitialized
    }

    fun enableButton() {
        // Mutating and then reassigning the value makes observers see the enabled state.
        buttonState.value?.apply {
            state = ButtonState.STATE_ENABLE
        }.also {
            buttonState.value = it
        }
    }

    fun checkAnswer(params: Any? = null): AnswerState {
        val v = curSelect.value
        // The button becomes disabled with a hover effect whatever the outcome.
        buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }.also {
            buttonState.value = it
        }
        // With no selection the result is wrong, and no userAnswer is recorded.
        return if (v == null) {
            AnswerState(false, AnswerState.STATUS_WRONG)
        } else {
            val option = options[v]
            // Both roman and text must match the question word. For example, an option with the
            // right text but a different roman still counts as wrong.
            if (option.roman == question.word.roman && option.text == question.word.text) {
                AnswerState()
            } else {
                AnswerState(
                    false,
                    AnswerState.STATUS_WRONG,
                    userAnswer = option.text
                )
            }
        }
    }

    fun buildAnswerPanel(
        context: Context,
        answerState: AnswerState
    ): CheckPanelContent {
        val sentenceView = SentenceView(context)
        val text = question.word.text
        val styleConfig = TextStyleConfig(
            24f,
            if (answerState.isRight) R.attr.colorCheckPanelTextDark else R.attr.colorCheckPanelErrorTextDark,
            TextStyle.NormalStyle(),
            ViewEffect.PressEffect(),
            false,
        )
        sentenceView.addTextLine(true, text = text, textStyleConfig = styleConfig, margins = intArrayOf(0, 0, 0, 0))
        return CheckPanelContent(
            view = sentenceView,
            answerState = answerState,
            audio = repo?.createWordItems(question.word.roman)?.firstOrNull()
        )
    }
}
