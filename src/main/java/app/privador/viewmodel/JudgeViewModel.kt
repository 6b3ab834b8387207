/*
 * Holds a kana question for a step whose button starts enabled with the continue label.
 * createAnswerState ignores its argument and returns a default AnswerState, and enableButton
 * restores the press effect and the enabled state.
 */
package app.privador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.kana.lesson.KanaModel
import app.theme.ViewEffect
import com.dorsara.cn.R

class JudgeViewModel: ViewModel() {
    lateinit var question: KanaModel
    var buttonState = MutableLiveData<ButtonState>(ButtonState(ButtonState.STATE_ENABLE, textResId = R.string.btn_continue))
    var repo: ResourceConfig? = null
    fun hasQuestion():Boolean{
        return ::question.isInitialized
    }


    fun createAnswerState(data:Any?):AnswerState{
        return AnswerState()
    }




    fun enableButton(){
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.PressEffect()
            state = ButtonState.STATE_ENABLE
        }
    }


}
