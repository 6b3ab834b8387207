/*
 * Holds a quiz button's enable state, visual effect and label as LiveData. Each update method
 * mutates the single working object initButton and posts that same instance, so observers receive
 * the changed object rather than a fresh copy. postState swaps in a new working object, which
 * later calls then modify.
 */
package app.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.state.ButtonState
import app.theme.ViewEffect.ClickEffect
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import com.dorsara.cn.R

class ButtonStateViewModel : ViewModel() {
    var buttonState = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            PressEffect(),
            R.string.btn_check
        )
    )

    var initButton = ButtonState(
        ButtonState.STATE_DISABLE,
        PressEffect(),
        R.string.btn_check
    )

    /**
     * true posts STATE_ENABLE and false posts STATE_DISABLE, keeping the current effect.
     */
    fun updateState(updateMode: Boolean) {
        initButton.state = if (updateMode) {
            ButtonState.STATE_ENABLE
        } else {
            ButtonState.STATE_DISABLE
        }
        buttonState.postValue(
            initButton
        )
    }

    fun markChecking() {
        initButton.op = PressEffect()
        buttonState.postValue(
            initButton
        )
    }


    fun markAnswering() {
        initButton.op = ClickEffect()
        buttonState.postValue(
            initButton
        )
    }

    /**
     * Sets the effect and the disabled state together in one post.
     */
    fun markDisabled() {
        initButton.op = HoverEffect()
        initButton.state = ButtonState.STATE_DISABLE
        buttonState.postValue(
            initButton
        )
    }

    /**
     * Later mark and update calls edit this passed object itself.
     */
    fun postState(state: ButtonState) {
        initButton = state
        buttonState.postValue(state)
    }

}
