/*
 * Wraps the lesson view model as a callback that records progress for each grammar step passed in.
 */
package app.chat.lesson.render

import ai.lesson.viewmodel.AiLessonViewModel
import app.course.lesson2.GrammarLesson.GrammarStep

internal class AnswerForwarder(private val viewModel: AiLessonViewModel<*>) : Function1<GrammarStep, Unit> {
    override fun invoke(it: GrammarStep) {
        viewModel.recordProgress(it)
    }
}
