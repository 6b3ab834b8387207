/*
 * Holds a practice button state that starts disabled and, on each updateButtonState call, becomes
 * enabled with the count shown in parentheses, or disabled when the count is zero.
 */
package app.course.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.state.ButtonState
import app.errorreport.LanguagePunctuation
import app.theme.ViewEffect
import com.dorsara.cn.R

class PracticeButtonViewModel2 : ViewModel() {
    var buttonState =
        MutableLiveData<ButtonState>(
            ButtonState(
                ButtonState.STATE_DISABLE,
                ViewEffect.PressEffect(),
                R.string.practice,
            ),
        )

    /**
     * Assigns through value, so it must run on the main thread; total 4 gives an enabled state
     * whose text is the practice string, then an opening parenthesis, 4, and a closing one.
     */
    fun updateButtonState(
        context: Context,
        total: Int,
    ) {
        buttonState.value =
            ButtonState(
                if (total == 0) {
                    ButtonState.STATE_DISABLE
                } else {
                    ButtonState.STATE_ENABLE
                },
                text = context.getString(R.string.practice) + LanguagePunctuation.parenthesis(true) + total +
                    LanguagePunctuation.parenthesis(false),
            )
    }
}
