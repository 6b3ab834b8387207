/*
 * On the main thread, runs a 100 ms slide transition in host while it sets the label to the
 * wrong-answer text and shows the send button. It also enables the view model's send button state.
 */
package app.chat.lesson.render

import ai.lesson.viewmodel.ControlVM
import ai.lesson.viewmodel.SentenceState
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.data.state.ButtonState
import app.theme.ViewEffect
import app.ui.util.show
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showWrongAnswerRoutine(host: View, label: TextView, ctx: Context, sendBtn: View, vm: ControlVM<*>) {
    withContext(Dispatchers.Main) {
        // Throws ClassCastException unless host is a ViewGroup; likewise vm must be a
        // SentenceState.
        val vg = host as ViewGroup
        val trans = Slide()
        trans.duration = 100
        // Started before the text and visibility changes so the transition animates them.
        TransitionManager.beginDelayedTransition(vg, trans)
        label.text = ctx.getText(R.string.answer_wrong_ai)
        sendBtn.show()
        (vm as SentenceState<*>).buttonState.value = ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.btn_send)
    }
}
