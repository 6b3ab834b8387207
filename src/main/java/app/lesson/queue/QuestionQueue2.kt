/*
 * Contract shared by the lesson queues: load questions, pull the next one, then report each
 * answer.
 */
package app.lesson.queue

import app.data.state.AnswerState

interface QuestionQueue2<T> {
    fun nextQuestion(): T?
    val currentQuestionIndex: Int
    val questionQueueSize: Int
    val currentQuetionWrongTimes: Int
    fun recordAnswer(state: AnswerState)
    fun scheduleRetry(state: AnswerState)
    fun loadQuestions(questions: List<T>): Boolean
}
