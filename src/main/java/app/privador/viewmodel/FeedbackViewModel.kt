/*
 * Backs a TableLesson feedback step whose check always succeeds, with a button that starts enabled
 * under the continue label.
 */
package app.privador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.lesson.TableLesson
import com.dorsara.cn.R

class FeedbackViewModel : ViewModel() {
    lateinit var question: TableLesson

    /**
     * input is ignored, and every call returns a default AnswerState.
     */
    fun checkAnswer(input: Any?): AnswerState {
        return AnswerState()
    }

    var buttonState = MutableLiveData(
        ButtonState(ButtonState.STATE_ENABLE, textResId = R.string.btn_continue)
    )

    fun hasQuestion(): Boolean {
        return this::question.isInitialized
    }
}
