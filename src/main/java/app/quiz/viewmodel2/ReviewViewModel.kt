/*
 * Holds a review step's question and a continue button that starts enabled. checkAnswer ignores
 * its argument and always returns a default AnswerState, so this step never marks anything wrong.
 */
package app.quiz.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.model.LettersTextsModel
import com.dorsara.cn.R

class ReviewViewModel : ViewModel() {

    lateinit var question: LettersTextsModel
    var buttonState = MutableLiveData<ButtonState>(
        ButtonState(
            ButtonState.STATE_ENABLE,
            textResId = R.string.btn_continue
        )
    )

    fun hasQuestion(): Boolean {
        // Lets callers check first, because reading the lateinit question before it is assigned
        // throws.
        return ::question.isInitialized
    }

    fun checkAnswer(params: Any?): AnswerState {
        return AnswerState()
    }
}
