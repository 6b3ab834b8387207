/*
 * Serves loaded questions once each in load order. nextQuestion moves a cursor up from -1 and
 * returns null past the end. Answers are ignored, so there are no retries and the wrong count is
 * always 0.
 */
package app.lesson.queue

import app.data.state.AnswerState
import app.lesson.model.BelvoLiaQuestion

class SimpleQueue: QuestionQueue2<BelvoLiaQuestion> {
    var curQuestion: BelvoLiaQuestion? = null
    val questions: MutableList<BelvoLiaQuestion> = mutableListOf()
    var curIndex = -1
    /**
     * Appends without clearing, so a second load extends the queue.
     */
    override fun loadQuestions(questions: List<BelvoLiaQuestion>): Boolean {
        questions.forEach{
            this.questions.add(it)
        }
        return true
    }

    override fun nextQuestion(): BelvoLiaQuestion? {
        curIndex++
        curQuestion = questions.getOrNull(curIndex)
        return curQuestion
    }

    override val currentQuestionIndex: Int
        get() = curIndex

    override val questionQueueSize: Int
        get() = questions.size
    override val currentQuetionWrongTimes: Int
        get() = 0

    override fun recordAnswer(state: AnswerState) {
    }

    override fun scheduleRetry(state: AnswerState) {

    }
}
