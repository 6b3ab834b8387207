/*
 * Serves a flat list of questions in order and re-queues wrongly answered ones a little later.
 * curIndex starts at -1, so the first nextQuestion returns index 0, and it returns null until
 * loadQuestions has added questions.
 */
package app.lesson.queue

import app.data.state.AnswerState
import app.lesson.model.BelvoLiaQuestion

class QuestionQueue : QuestionQueue2<BelvoLiaQuestion> {

    val questions = mutableListOf<BelvoLiaQuestion>()
    override fun nextQuestion() : BelvoLiaQuestion? {
        curQuestion = questions.getOrNull(++curIndex)
        return curQuestion
    }

    var curQuestion : BelvoLiaQuestion? = null

    override val currentQuestionIndex: Int
        get() = curIndex

    var curIndex = -1

    override val questionQueueSize: Int get()= questions.size

    override fun recordAnswer(state: AnswerState) {

    }

    override fun scheduleRetry(state: AnswerState) {
        if(!state.isRight()){
            currentQuestion()?.also {
                // re-queue a wrongly answered question a few positions later
                val insertIndex = if(questions.size < 1){
                     0
                }else if(curIndex + 3 >= questions.lastIndex ){
                  questions.size


                }
                else{
                   curIndex + 3

                }
                questions.add(insertIndex, it)
            }
        }

    }

    private fun currentQuestion() : BelvoLiaQuestion? = curQuestion

    override val currentQuetionWrongTimes: Int
        get() = 0


    override fun loadQuestions(questions: List<BelvoLiaQuestion>): Boolean {
        questions.forEach {
            this.questions.add(it)
        }
        return true
    }

}
