/*
 * Keeps the button state and exercise for a prompt screen whose continue button starts enabled and
 * whose answer is always a default AnswerState.
 */
package app.quiz.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.model.LetterExercise
import app.theme.ViewEffect
import com.dorsara.cn.R

class PromptViewModel : ViewModel() {
    var buttonState: MutableLiveData<ButtonState> =
        MutableLiveData(
            ButtonState(
                ButtonState.STATE_ENABLE,
                textResId = R.string.btn_continue
            )
        )

    /**
     * Late-initialised; hasQuestion reports whether it has been set yet.
     */
    lateinit var question: LetterExercise
    var repo:ResourceConfig? = null

    fun enableContinue() {
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.PressEffect()
            state = ButtonState.STATE_ENABLE
        }
    }

    fun buildAnswerState(any: Any?): AnswerState {
            // The argument is ignored.
            return AnswerState()
        }

    fun hasQuestion(): Boolean {
        return this::question.isInitialized
    }

}
