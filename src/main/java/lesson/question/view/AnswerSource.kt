package lesson.question.view

interface AnswerSource {
    val answer: String
    val fragmentState: Int
    /**
     * One flag both locks and unlocks the answer.
     */
    fun setAnswerLocked(value: Boolean)
}
