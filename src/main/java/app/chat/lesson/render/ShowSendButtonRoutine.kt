/*
 * On the main thread, slides the send button into view within host over 100 ms. It then sets the
 * view model's button state to enabled, with a press effect and the send label.
 */
package app.chat.lesson.render

import ai.lesson.viewmodel.BlankSentenceState
import ai.lesson.viewmodel.ControlVM
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.data.state.ButtonState
import app.theme.ViewEffect
import app.ui.util.show
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showSendButtonRoutine(host: View, sendBtn: View, vm: ControlVM<*>) {
    withContext(Dispatchers.Main) {
        // host must be a ViewGroup and vm a BlankSentenceState, or these casts throw
        // ClassCastException.
        val vg = host as ViewGroup
        val trans = Slide()
        trans.duration = 100
        // Called before show() so the visibility change is captured and animated.
        TransitionManager.beginDelayedTransition(vg, trans)
        sendBtn.show()
        (vm as BlankSentenceState<*>).buttonState.value = ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.btn_send)
    }
}
