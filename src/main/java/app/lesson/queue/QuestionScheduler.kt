/*
 * Builds a cursor-driven queue with one question per order in ascending order, and with every
 * question of an order whose first question has mid 38 or 10038. Retries then grow the queue.
 * After each answer recordAnswer runs first: on its first call per index it counts a miss for the
 * order, or on a right answer marks the order as pending. Then scheduleRetry inserts a same-order
 * question, or a pending one once the order has failed maxWrongTimes and the queue is nearly done.
 * Types 1 and 2 never get retries.
 */
package app.lesson.queue

import app.data.state.AnswerState
import app.lesson.model.BelvoLiaQuestion
import app.ui.util.shuffledCopy

class QuestionScheduler : QuestionQueue2<BelvoLiaQuestion> {
    var curQuestion: BelvoLiaQuestion? = null
    val questions: MutableList<BelvoLiaQuestion> = mutableListOf()
    var curIndex: Int = -1
    /**
     * Index already handled by recordAnswer; when it equals curIndex, repeat calls for the same
     * question do nothing.
     */
    var curAnswerStateRecordIndex: Int = -1
    private val maxWrongTimes = 5
    private val minRemaining = 2
    private val excludedOrders=intArrayOf(6)

    init {
        excludedOrders.sort()
    }
    private fun buildQueue() {
        // groupByOrder returns a sorted map, so orders enter the queue ascending.
        questionsByOrder.forEach {
            val q = it.value.firstOrNull() ?: return@forEach

            //特殊处理mid，这类题目统统加到队列里
            if (q.isSpecialMid()) {
                questions.addAll(it.value)
            } else {
                questions.add(q)
            }

        }
    }
    private fun BelvoLiaQuestion.isSpecialMid()= listOf(38,10038).contains(this.mid)


    //按order分组的题目
    var questionsByOrder: MutableMap<Int, MutableList<BelvoLiaQuestion>> = sortedMapOf()
    var wrongTimesByOrder: MutableMap<Int, Int> = hashMapOf()
    var pendingByOrder: MutableMap<Int, MutableList<BelvoLiaQuestion>> = hashMapOf()

    /**
     * 从pending的题目中选择一个order不在剩余队列中的题目
     */
    private fun pickRetryQuestion(): BelvoLiaQuestion? {
        // Copied so that pruning orders still ahead in the queue leaves pendingByOrder untouched.
        val pendingByOrderTemp = HashMap(pendingByOrder)

        //遍历剩余的所有题目，已在剩余队列中出现的order从pending中移除
        if (curIndex + 1 < questions.size) {
            (curIndex + 1..<questions.size).forEach {
                val order = questions[it].order
                if (pendingByOrderTemp.containsKey(order)) {
                    pendingByOrderTemp.remove(order)
                }
            }
        }

        //将剩下的问题全部抽取出来
        val remainList = ArrayList<BelvoLiaQuestion>().also {
            pendingByOrderTemp.forEach { entry ->  it.addAll(entry.value) }
        }

        // Falls back to the current order when no pending order is absent from the rest of the
        // queue.
        val retryQuestion = remainList.shuffledCopy().firstOrNull()
            ?:
            //如果没有可选的问题，则抽取相同order的问题
            pickSameOrderQuestion()
        if (retryQuestion != null) {
            // Resets the count of the picked question's order, which is the current order only
            // when the fallback was used.
            wrongTimesByOrder[retryQuestion.order] = 0
        }

        return retryQuestion
    }
    /**
     * 和当前题目相同order的问题中，任意选择一个问题,如果没有order相同的问题，则返回null
     */
    private fun pickSameOrderQuestion(): BelvoLiaQuestion? {
        return curQuestion?.let {
            questionsByOrder[it.order]?.let { _questions ->
                val sameOrderQuestions = ArrayList(_questions)
                //从sameOrderQuestions中移除当前题目
                if (sameOrderQuestions.size > 1) {
                    sameOrderQuestions.remove(it)
                }
                return@let sameOrderQuestions.shuffledCopy().first()
            }
        }
    }

    override fun recordAnswer(state: AnswerState) {
        if (curAnswerStateRecordIndex != curIndex) {
            curAnswerStateRecordIndex = curIndex
        } else {
            return
        }
        // Read before the update so a wrong answer stores the old count plus one.
        val curWrongTimes = currentQuetionWrongTimes
        if (state.isRight()) {
            curQuestion?.run {
                // isInExcludedOrders is true when order is not in excludedOrders, so order 6 never
                // becomes pending.
                val isInExcludedOrders= excludedOrders.contains(order).not()
                if (type != 1 && type != 2 &&isInExcludedOrders&&!pendingByOrder.containsKey(order)) {
                    questionsByOrder[order]?.let{
                        // Stores the group list itself, so the pending entry shares it with
                        // questionsByOrder.
                        pendingByOrder[order] = it
                    }
                }
            }
        } else {
            curQuestion?.run{
                wrongTimesByOrder[order] = curWrongTimes + 1
            }
        }
    }

    override fun scheduleRetry(state: AnswerState) {
        if(state.isRight()) return
        curQuestion?.run {
            if(type == 1 || type == 2) return
           // Relies on recordAnswer having run first; otherwise this count excludes the current
           // miss.
           val wrongTimes = wrongTimesByOrder[order] ?: 0
            //当错误次数达到最大次数，并且剩余题目不超过最小剩余题目数的时候，从pending中抽取题目填充
            val newToTryFill = wrongTimes >= maxWrongTimes && questions.size - curIndex - 1 <= minRemaining
            val reintersert = if (newToTryFill) {
                pickRetryQuestion()
            } else {
                pickSameOrderQuestion()
            }
            if (reintersert != null) {
                // Passes the wrong count, so at maxWrongTimes or above the retry goes to the end.
                val insertIndex = findInsertIndex(wrongTimes)
                questions.add(insertIndex, reintersert)
            }
        }
    }


    override fun loadQuestions(questions: List<BelvoLiaQuestion>): Boolean {
        // Replaces the grouping, but buildQueue appends, so loading again adds to the existing
        // queue.
        questionsByOrder = QuestionGrouper.groupByOrder(questions)
        buildQueue()
        return true
    }

    /**
     * 计算重新插入题目的位置，优先插在第一个知识点相同的题目之前
     */
    fun findInsertIndex(curWrongTimes: Int): Int {
        // This remaining count includes the current question, unlike the check in scheduleRetry.
        return if (curQuestion?.primaryKps.isNullOrEmpty() ||  questions.size - curIndex <=minRemaining || curWrongTimes >= maxWrongTimes) {
            questions.size
        }else{
            val firstKpMatchQuestionIndex = curQuestion?.run{
                // Word knowledge points take priority; grammar ones are used only when the
                // question has no word points.
                if(getPrimaryWordKps().isNotEmpty()){
                    val pks = getPrimaryWordKps()
                    (curIndex+1..<questions.size).firstOrNull {
                        questions[it].getPrimaryWordKps().any{k-> pks.contains(k) }
                    } ?:-1
                }else if(getPrimaryGrammarKps().isNotEmpty()){
                    val pks = getPrimaryGrammarKps()
                    (curIndex+1..<questions.size).firstOrNull {
                        questions[it].getPrimaryGrammarKps().any{k-> pks.contains(k) }
                    } ?:-1
                }else{
                    -1
                }
            }?: -1

            if(firstKpMatchQuestionIndex == -1){
               return questions.size
            }

            if(firstKpMatchQuestionIndex == curIndex+1){
                // The matching question is next, so the retry goes right after it.
                return firstKpMatchQuestionIndex + 1
            }

            (curIndex+2..firstKpMatchQuestionIndex).random()
        }
    }

    override val currentQuestionIndex: Int
        get() = curIndex

    override val currentQuetionWrongTimes: Int
        get() = curQuestion?.run { wrongTimesByOrder[order] ?: 0 } ?: 0

    override val questionQueueSize: Int
        get() = questions.size

    override fun nextQuestion(): BelvoLiaQuestion? {
        // curIndex keeps rising past the end, where getOrNull yields null.
        curIndex++
        curQuestion = questions.getOrNull(curIndex)
        return curQuestion
    }
    object QuestionGrouper {

        private fun addToGroup(
            q: BelvoLiaQuestion,
            result: MutableMap<Int, MutableList<BelvoLiaQuestion>>
        ) {
            if (!result.containsKey(q.order)) {
                result[q.order] = mutableListOf(q)
                return
            }
            result[q.order]?.add(q)
        }

        /**
         * Each group keeps input order, and keys ascend because the result is a sorted map.
         */
        fun groupByOrder(questionList: List<BelvoLiaQuestion>): MutableMap<Int, MutableList<BelvoLiaQuestion>> {
            val result = sortedMapOf<Int, MutableList<BelvoLiaQuestion>>()
            questionList.forEach { question ->
                addToGroup(question, result)
            }
            return result
        }
    }
}
