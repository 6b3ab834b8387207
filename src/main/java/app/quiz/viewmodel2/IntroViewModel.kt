/*
 * Holds an intro step's title and info text, both set by callers, plus a continue button that
 * starts enabled.
 */
package app.quiz.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.state.ButtonState
import com.dorsara.cn.R

class IntroViewModel : ViewModel() {
    var title: String = ""
    var info: String = ""
    var buttonState =  MutableLiveData(
        ButtonState(
            ButtonState.STATE_ENABLE, textResId = R.string.btn_continue
        )
    )

}
