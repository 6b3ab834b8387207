/*
 * Works like GapCardQueue but for ModelItem. scheduleRetry first saves the shown head into
 * errorInserQuestion and then removes it, so a wrong answer puts that same item back at least gap
 * places later.
 */
package app.lesson.queue

import app.data.state.AnswerState
import app.kana.lesson.ModelItem

class GapQueue(private val gap:Int = 5): QuestionQueue2<ModelItem> {

    var curQuestion: ModelItem? = null
    var errorInserQuestion: ModelItem? = null
    val questions: MutableList<ModelItem> = mutableListOf()

    override fun scheduleRetry(state: AnswerState) {
        curQuestion?.apply {
            errorInserQuestion = this
            questions.remove(this)
        }

        if (state.isRight()) {
            return
        }

        errorInserQuestion?.apply {
            // With gap or fewer items left there is no slot gap places back, so the item goes to
            // the end.
            if (questions.size <= gap) {
                questions.add(this)
            } else {
                questions.add((gap..questions.size).random(), this)
            }
        }

    }
    override fun recordAnswer(state: AnswerState) {
    }

    override fun loadQuestions(questions: List<ModelItem>): Boolean {
        questions.forEach{
            this.questions.add(it)
        }
        return true
    }

    override fun nextQuestion(): ModelItem? {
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
