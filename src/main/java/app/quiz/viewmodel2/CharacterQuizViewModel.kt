/*
 * Holds the state for a single-character quiz step: a question that callers assign, an observable
 * continue button, and an optional stroke graphic that CharacterView's factory builds from a code
 * string. checkAnswer ignores its argument and returns a default AnswerState, so this step never
 * judges input.
 */
package app.quiz.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.StrokeGraph
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.model.SingleLetterModel
import app.theme.ViewEffect
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class CharacterQuizViewModel : ViewModel() {

    lateinit var question: SingleLetterModel
    var buttonState = MutableLiveData(
        ButtonState(
            ButtonState.STATE_ENABLE,
            ViewEffect.ClickEffect(),
            R.string.btn_continue
        )
    )
    var charGraphic: StrokeGraph? = null
    var repo: ResourceConfig? = null

    fun resetButton() {
        // The existing ButtonState is changed in place and then reassigned so LiveData observers
        // are notified. If no value is held, it stays null.
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.PressEffect()
            state = ButtonState.STATE_ENABLE
            textResId = R.string.btn_continue
        }
    }

    fun hasQuestion(): Boolean {
        return ::question.isInitialized
    }

    fun checkAnswer(params: Any?): AnswerState {
        return AnswerState()
    }

    fun loadCharGraphic(code: String) {
        charGraphic = CharacterView.FACTORY.createGraphic(code)
    }

}
