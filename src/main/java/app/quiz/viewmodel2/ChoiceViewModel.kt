/*
 * Holds the state of a multiple-choice question: the options, the correct option in answer, the
 * chosen index in curSelect and a live button state. The button starts disabled with the check
 * label, resetButtonState enables it, checkAnswer disables it again and grades the choice, and
 * buildResultView shows the correct text and audio.
 */
package app.quiz.viewmodel2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.TextStyleConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.lesson.adapter3.KanaOptionAdapter
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class ChoiceViewModel : ViewModel() {
    var buttonState: MutableLiveData<ButtonState> =
        MutableLiveData(
            ButtonState(
                ButtonState.STATE_DISABLE,
                ViewEffect.PressEffect(),
                R.string.btn_check
            )
        )
    var title: String = ""
    var options: List<KanaOptionAdapter.KanaOption> = listOf()


    /**
     * Stays empty until a choice is made; checkAnswer and selectedOptionText treat null as -1.
     */
    var curSelect: MutableLiveData<Int> = MutableLiveData()
    var repo: ResourceConfig? = null


    fun resetButtonState() {
        // Changes the existing ButtonState in place and reassigns it so observers are notified; a
        // null value stays null.
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.PressEffect()
            state = ButtonState.STATE_ENABLE
        }
    }

    fun checkAnswer(dumb: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        val index = curSelect.value ?: -1
        // Texts are compared, not objects: with options a, i, u and answer i, choosing index 1 is
        // right, while no choice gives a wrong state with userAnswer "".
        return if (index == -1 || options[index].text != answer.text)
            AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = if (index == -1) "" else options[index].text)
        else
            AnswerState()
    }

    /**
     * Must be set before checkAnswer or buildResultView, or reading it throws.
     */
    lateinit var answer: KanaOptionAdapter.KanaOption

    fun buildResultView(ctx: Context, answerState: AnswerState): CheckPanelContent {
        return CheckPanelContent(
            view = SentenceView(ctx).apply {
                addTextLine(
                    isQuestionTitle = true,
                    text = answer.text,
                    textStyleConfig = TextStyleConfig(
                        24f,
                        if (answerState.isRight) R.attr.colorCheckPanelTextDark else R.attr.colorCheckPanelErrorTextDark,
                        TextStyle.NormalStyle(),
                        ViewEffect.PressEffect(),
                        false
                    ),
                    margins = intArrayOf(0, 0, 0, 0)
                    )
            },
            answerState = answerState,
            audio = answer.res
        )
    }

    fun selectedOptionText(): String {
        // getOrNull turns a missing or out-of-range choice into "".
        val select = options.getOrNull(curSelect.value ?: -1)
        return select?.text ?: ""
    }

    fun isAnswerable(): Boolean {
        return true
    }


}
