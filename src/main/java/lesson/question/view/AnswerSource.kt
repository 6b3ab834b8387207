/*
 * Lets a host read the answer and state, and lock answering.
 */
package lesson.question.view

interface AnswerSource {
    fun getAnswer(): String
    fun getFragmentState(): Int
    fun setAnswerLocked(value: Boolean)
}
