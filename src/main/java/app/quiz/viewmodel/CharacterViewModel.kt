/*
 * Backs a screen for one KanjiCard. A LiveData button state starts enabled with the continue
 * label, and showContinue switches it to the press effect. loadCharGraphic builds a StrokeGraph
 * for a character code through CharacterView.FACTORY. The nested Factory hands its repo and card
 * to the constructor in swapped order.
 */
package app.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.StrokeGraph
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.exercise.model.KanjiCard
import app.theme.ViewEffect as ButtonSubtypes
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class CharacterViewModel(
    val question: KanjiCard,
    val repo: ResourceConfig
) : ViewModel() {
    var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
        ButtonState(ButtonState.STATE_ENABLE,
            ButtonSubtypes.ClickEffect(), R.string.btn_continue)
    )
    var charGraphic : StrokeGraph? = null

    fun showContinue() {
        // The held ButtonState is changed in place; assigning it back to value is what makes
        // observers see the change.
        buttonState.value?.apply {
            this.op = ButtonSubtypes.PressEffect()
            this.state = ButtonState.STATE_ENABLE
            this.textResId = R.string.btn_continue
        }.apply {
            buttonState.value = this
        }
    }

    /**
     * Ignores its argument and returns a default AnswerState.
     */
    fun emptyAnswerState(of : Any?) : AnswerState {
        return AnswerState()
    }

    fun loadCharGraphic(code: String) {
        charGraphic = CharacterView.FACTORY.createGraphic(code)
    }

    class Factory(private val repo: ResourceConfig, private val model: KanjiCard) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CharacterViewModel(model, repo) as T
        }
    }
}
