/*
 * Maps state 0 to a press effect on continueState and state 1 to advance; null or any other value
 * does nothing.
 */
package app.chat.lesson.render

import ai.lesson.viewmodel.AiLessonViewModel
import app.theme.ViewEffect

fun StateUpdateAction(state: Int?, viewModel: AiLessonViewModel<*>) {
    when (state) {
        0 -> viewModel.continueState.value = ViewEffect.PressEffect()
        1 -> viewModel.advance()
    }
}
