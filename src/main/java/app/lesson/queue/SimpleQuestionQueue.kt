/*
 * Steps through a flat list of ModelItem questions and, after a wrong answer, re-inserts the
 * current question later in the list.
 */
package app.lesson.queue

import app.data.state.AnswerState
import app.kana.lesson.ModelItem

class SimpleQuestionQueue : LessonQueue {

    val questions = mutableListOf<ModelItem>()

    var curQuestion: ModelItem? = null

    var curIndex = -1

    override fun scheduleRetry(state: AnswerState) {
        if (state.isRight()) {
            return
        }
        curQuestion?.let { model ->
            if (curIndex + 2 < questions.size) {
                // Scanning starts two past the current question; items with mid 1 are skipped, and
                // the retry goes right after the first other item. E.g. curIndex 0, with mid 1 at
                // index 2 and another mid at index 3, inserts at 4.
                for (i in curIndex + 2 until questions.size) {
                    if (questions[i].mid == 1) {
                        continue
                    } else {
                        questions.add(i + 1, model)
                        return
                    }
                }
                // Every remaining item has mid 1, so the retry is appended.
                questions.add(questions.size, model)
            } else {
                questions.add(questions.size, model)
            }
        }
    }
    override fun loadQuestions(questions: List<*>): Boolean {
        this.questions.addAll(questions as List<ModelItem>)
        return true
    }

    override fun nextQuestion(): ModelItem? {
        curIndex++
        curQuestion = questions.getOrNull(curIndex)
        return curQuestion
    }

    override fun getCurrentQuestionIndex(): Int {
        return curIndex
    }

    override fun getQuestionQueueSize(): Int {
        return questions.size
    }

    override fun recordAnswer(state: AnswerState) {}

    override fun getCurrentQuetionWrongTimes(): Int {
        return 0
    }
}
