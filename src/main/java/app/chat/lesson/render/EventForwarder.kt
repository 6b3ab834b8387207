/*
 * Wraps the view model as a function of grammar steps, so each step it is called with is passed to
 * recordProgress.
 */
package app.chat.lesson.render

import ai.lesson.viewmodel.AiLessonViewModel
import app.course.lesson2.GrammarLesson

class EventForwarder(private val viewModel: AiLessonViewModel<*>) : (GrammarLesson.GrammarStep) -> Unit {

    /**
     * Lets the instance be used wherever a step callback is expected.
     */
    override fun invoke(step: GrammarLesson.GrammarStep) {
        handleEvent(step)
    }

    fun handleEvent(step: GrammarLesson.GrammarStep) {
        viewModel.recordProgress(step)
    }
}
