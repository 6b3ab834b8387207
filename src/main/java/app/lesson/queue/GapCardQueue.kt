/*
 * Keeps questions in a list whose head is the one shown. nextQuestion peeks at the head without
 * removing it. scheduleRetry, called after each answer, drops that head and on a wrong answer
 * reinserts errorInserQuestion at least gap places back.
 */
package app.lesson.queue

import app.data.state.AnswerState
import app.lesson.model.BelvoLiaQuestion

class GapCardQueue(private val gap:Int = 5): QuestionQueue2<BelvoLiaQuestion> {

    var curQuestion: BelvoLiaQuestion? = null
    var errorInserQuestion: BelvoLiaQuestion? = null
    val questions: MutableList<BelvoLiaQuestion> = mutableListOf()

    override fun scheduleRetry(state: AnswerState) {
        curQuestion?.apply {
            questions.remove(this)
        }

        if (state.isRight()) {
            return
        }

        errorInserQuestion?.apply {
            if (questions.size <= gap) {
                questions.add(this)
            } else {
                // The index range gap..size keeps at least gap questions ahead of the reinserted
                // one. With gap 5 and 8 left, it lands at index 5 to 8, where 8 is the end.
                questions.add((gap..questions.size).random(), this)
            }
        }

    }
    override fun recordAnswer(state: AnswerState) {
    }

    override fun loadQuestions(questions: List<BelvoLiaQuestion>): Boolean {
        questions.forEach{
            this.questions.add(it)
        }
        return true
    }

    override fun nextQuestion(): BelvoLiaQuestion? {
        curQuestion = questions.firstOrNull()
        return curQuestion
    }

    override val currentQuestionIndex: Int
        get() = 0
    override val questionQueueSize: Int
        get() = questions.size
    override val currentQuetionWrongTimes: Int
        get() = 0

}
