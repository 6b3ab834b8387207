/*
 * Holds one matching question built from question.kanas. Each kana appears once in a left list and
 * once in a right list, and each list is shuffled by its own call. Both lists are passed to a
 * MatchingController through matchUtils. The lists, and therefore matchUtils, are built lazily on
 * first read, so question must be set beforehand. The button starts disabled with the continue
 * label until enableButton turns it on.
 */
package app.privador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.MatchingController
import app.kana.lesson.KanasModel
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.MatchingItemView
import app.util.WordLayouts
import com.dorsara.cn.R

class MatchQuestionViewModel : ViewModel() {
    lateinit var question: KanasModel
    var repo: ResourceConfig? = null
    var buttonState = MutableLiveData<ButtonState>(
            ButtonState(
                    ButtonState.STATE_DISABLE,
                    ViewEffect.ClickEffect(),
                    R.string.btn_continue
            )
    )

    var leftSelect: MutableLiveData<Int> = MutableLiveData()
    var rightSelect: MutableLiveData<Int> = MutableLiveData()

    /**
     * Reading this forces both item lists to be built, so it needs question to be initialized.
     */
    val matchUtils by lazy {
        MatchingController(
                leftMatchItemState,
                rightMatchItemState,
                false
        )
    }

    /**
     * Left items show each kana as a 30f text item with a 7 dp margin on every side. They start in
     * state 0 and keep the kana as payload.
     */
    val leftMatchItemState by lazy {
        question.kanas.shuffledCopy().map {
            MatchingItemView.MatchState().apply {
                state.value = 0
                model.value = WordLayouts.createTextItem(it.text, 30f).apply {
                    margins = listOf(7.dpIntToPx(), 7.dpIntToPx(), 7.dpIntToPx(), 7.dpIntToPx())
                }
                payload = it
            }
        }
    }

    val rightMatchItemState by lazy {
        // Right items hold plain text instead of a styled model and carry the same kana object as
        // payload as their left counterpart.
        question.kanas.shuffledCopy().map {
            MatchingItemView.MatchState().apply {
                state.value = 0
                text.value = it.text
                payload = it
            }
        }
    }

    fun hasQuestion() = ::question.isInitialized

    fun enableButton() {
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.PressEffect()
            state = ButtonState.STATE_ENABLE
        }
    }

    /**
     * Always returns a default AnswerState; optionalData is not read.
     */
    fun buildAnswerState(optionalData: Any? = null): AnswerState {
        return AnswerState()
    }
}
