/*
 * Holds the practice button's LiveData state, which starts disabled and is rebuilt from a
 * selection count passed in by the caller.
 */
package app.course.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.state.ButtonState
import app.errorreport.LanguagePunctuation
import app.theme.ViewEffect
import com.dorsara.cn.R

class PracticeButtonViewModel : ViewModel() {

    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.practice))

    /**
     * A count of 0 disables the button. Any other count enables it and puts the number between the
     * two LanguagePunctuation.parenthesis strings after the practice label.
     */
    fun updateButtonState(context: Context, num: Int) {
        buttonState.value =
            ButtonState(if (num == 0) ButtonState.STATE_DISABLE else ButtonState.STATE_ENABLE,
                text = "${context.getString(R.string.practice)}${LanguagePunctuation.parenthesis(true)}${num}${LanguagePunctuation.parenthesis(false)}")
    }

}
