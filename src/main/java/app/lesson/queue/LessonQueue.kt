/*
 * Defines how lesson screens load questions, step through them and schedule retries after wrong
 * answers.
 */
package app.lesson.queue

import app.data.state.AnswerState

interface LessonQueue {
    fun loadQuestions(questions: List<*>): Boolean
    fun nextQuestion(): Any?
    fun getCurrentQuestionIndex(): Int
    fun getQuestionQueueSize(): Int
    fun recordAnswer(state: AnswerState)
    fun getCurrentQuetionWrongTimes(): Int
    fun scheduleRetry(state: AnswerState)
}
