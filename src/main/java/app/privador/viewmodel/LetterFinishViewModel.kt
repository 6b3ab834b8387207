/*
 * Holds the state of the letter finish screen: an observable continue button, the current question
 * and an optional stroke graphic.
 */
package app.privador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.model.StrokeGraph
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.lesson.KanaItem
import app.theme.ViewEffect.ClickEffect
import app.theme.ViewEffect.PressEffect
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class LetterFinishViewModel : ViewModel() {

    /**
     * Starts enabled with a click effect and the continue label.
     */
    var buttonState: MutableLiveData<ButtonState> =
        MutableLiveData(ButtonState(ButtonState.STATE_ENABLE, ClickEffect(), R.string.btn_continue))
    lateinit var question: KanaItem

    var charGraphic: StrokeGraph? = null


    var repo: ResourceConfig? = null



    fun resetButton() {
        // Mutates the current state in place and reassigns it so observers are notified; a null
        // value stays null.
        buttonState.value = buttonState.value?.also {
            it.op = PressEffect()
            it.state = ButtonState.STATE_ENABLE
            it.textResId = R.string.btn_continue
        }
    }

    fun createDefaultState(option: Any?): AnswerState {
        return AnswerState()
    }

    fun hasQuestion(): Boolean {
        // Lets callers check before reading question, which throws until it is assigned.
        return ::question.isInitialized
    }

    fun loadCharGraphic(code: String) {
        // Holds null when the factory cannot build a graphic for the code.
        charGraphic = CharacterView.FACTORY.createGraphic(code)
    }
}
