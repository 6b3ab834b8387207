/*
 * Holds a flat list of lesson questions that callers step through with nextQuestion. For lesson
 * types 302 and 303, scheduleRetry re-inserts a wrongly answered recall question further ahead so
 * that it comes back later. curIndex and curQuestion change only in nextQuestion, and
 * scheduleRetry reads both, so it must be called after the question it concerns has been fetched.
 */
package app.lesson.queue

import app.data.state.AnswerState
import app.lesson.model.BelvoLiaQuestion
import app.ui.util.logMessage

class LessonQuestionQueue : LessonQueue {

    val questions = mutableListOf<BelvoLiaQuestion>()

    var curQuestion: BelvoLiaQuestion? = null

    /**
     * Starts at -1 so that the first nextQuestion call yields index 0.
     */
    var curIndex = -1

    /**
     * Stays -1 until a caller sets it; any value other than 302 or 303 makes scheduleRetry do
     * nothing.
     */
    var lessonType = -1

    private fun findNonBonusInsertIndex(): Int {
        if (questions.size < 1) {
            return 0;
        }
        // close to the end of the queue: just insert at the end
        if (curIndex + 3 >= questions.lastIndex) {
            // E.g. curIndex 6 with lastIndex 9 gives 9 >= 9, so the retry is appended at index 10.
            return questions.size
        }
        val bonusList = listOf(3007, 3008, 3009)
        var insertionIndex = -1
        // Only the first non-bonus index is kept, and the rest of the scan leaves it unchanged;
        // e.g. curIndex 2 with mids 3007, 3008, 3010 at indices 5 to 7 gives 7, so the retry lands
        // just before the 3010 question.
        for (i in (curIndex + 3) until questions.size) {
            val cmd = questions[i]
            if (insertionIndex < 0 && !bonusList.contains(cmd.mid)) {
                insertionIndex = i
            }
        }
        if (insertionIndex < 0) {
            insertionIndex = questions.size
        }
        return insertionIndex
    }

    private fun findInsertIndex(): Int {
        if (questions.size < 1) {
            return 0;
        }
        // close to the end of the queue: just insert at the end
        if (curIndex + 3 >= questions.lastIndex) {
            return questions.size
        }
        // Leaves two queued questions between the current one and its retry; e.g. curIndex 2
        // inserts at 5.
        val insertionIndex = curIndex + 3

        return insertionIndex;
    }

    override fun scheduleRetry(state: AnswerState) {

        logMessage("adjustQuestionQueue called ${lessonType}")
        // re-queue a wrongly answered recall question, depending on the lesson type
        when (lessonType) {
            302 -> {
                if (state.isRight()) {
                    return
                }
                val recall = listOf(3010, 3011)
                curQuestion?.let { model ->
                    if (recall.contains(model.mid)) {
                        val insertionIndex = findNonBonusInsertIndex()
                        questions.add(insertionIndex, model)
                    }
                }
            }
            303 -> {
                if (state.isRight()) {
                    return
                }
                val recall = listOf(3015, 3016, 3017, 3018, 3019)
                curQuestion?.let { model ->
                    if (recall.contains(model.mid)) {
                        val insertionIndex = findInsertIndex()
                        questions.add(insertionIndex, model)
                    }
                }
            }
        }

    }

    override fun loadQuestions(questions: List<*>): Boolean {
        for (i in questions) {
            this.questions.add(i as BelvoLiaQuestion)
        }
        return true
    }

    override fun nextQuestion(): BelvoLiaQuestion? {
        // curIndex keeps growing past the end, and getOrNull then yields null.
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

    override fun recordAnswer(state: AnswerState) {

    }

    override fun getCurrentQuetionWrongTimes(): Int {
        return 0
    }
}
