/*
 * Serves questions one learning item at a time, drawn in rounds of LearnStage items from the
 * StepQueue. loadQuestions picks the first round and builds questions for its first item.
 * nextQuestion only peeks at the head of questionForCurrentItem. scheduleRetry consumes that
 * question and decides whether the item advances, is retried without listening, or stays pending.
 * When both the question list and the round are used up, nextQuestion asks for another round,
 * returning null once none is left.
 */
package app.lesson.queue

import app.bean.kana.Vocab
import app.data.state.AnswerState
import app.db.entity.LearnStage
import app.lesson.download.QuestionFactory
import app.lesson.download.StepQueue
import app.lesson.model.BelvoLiaQuestion

class RoundQueue(val lang: String, val distrub: List<Vocab>, val belvoLiaQuestionManager: StepQueue) : QuestionQueue2<BelvoLiaQuestion>{

    /**
     * Once set by a not-remembered answer, nothing here clears it, so later questions are built
     * without listening for the rest of the queue.
     */
    var forbiddenListening : Boolean = false
    var roundItems : MutableList<LearnStage>
    var questionForCurrentItem : MutableList<BelvoLiaQuestion> = mutableListOf()
    var curQuestion : BelvoLiaQuestion? = null
    var curIndex : Int = -1
    val questions = mutableListOf<BelvoLiaQuestion>()
    init {
        roundItems = mutableListOf()
    }

    /**
     * The round comes from pickRound(true), not from the given list; returns false when that round
     * is empty.
     */
    override fun loadQuestions(questions: List<BelvoLiaQuestion>) : Boolean{
        roundItems.addAll(belvoLiaQuestionManager.pickRound(true))
        if(roundItems.isNotEmpty()) {
            questionForCurrentItem.addAll(QuestionFactory.buildQuestions(!forbiddenListening,belvoLiaQuestionManager.includeWriting,lang,
                roundItems.first(),distrub,belvoLiaQuestionManager.wordMode))
        }
        return roundItems.isNotEmpty()
    }

    override fun nextQuestion(): BelvoLiaQuestion? {
        var next = questionForCurrentItem.firstOrNull()
        // done with previous round, get another group
        if(next == null ){
            val preItem = roundItems.firstOrNull()
            if(preItem == null){
                // pick the next round from the manager
                val nextRounds = belvoLiaQuestionManager.pickRound(false)
                // Without writing, items at STEP_2 are moved to STEP_3 before their questions are
                // built.
                if(!belvoLiaQuestionManager.includeWriting){
                    nextRounds.forEach{
                        if(it.step == LearnStage.STEP_2){
                            it.step = LearnStage.STEP_3
                        }
                    }
                }
                // done with lesson
                if(nextRounds.isEmpty()){
                    curQuestion = null
                    return curQuestion
                }
                roundItems.clear()
                questionForCurrentItem.clear()
                roundItems.addAll(nextRounds)
                questionForCurrentItem.addAll(
                    QuestionFactory.buildQuestions(
                        !forbiddenListening,
                        belvoLiaQuestionManager.includeWriting,
                        lang,
                        roundItems.first(),
                        distrub,
                        belvoLiaQuestionManager.wordMode
                    )
                )
            }else{
                // current item still pending, rebuild its questions
                questionForCurrentItem.clear()
                questionForCurrentItem.addAll(QuestionFactory.buildQuestions(!forbiddenListening,belvoLiaQuestionManager.includeWriting,lang, roundItems.first(),distrub,belvoLiaQuestionManager.wordMode))
            }
        }
        // Not removed here; calling again without scheduleRetry returns the same question.
        val nextQuestion = questionForCurrentItem.firstOrNull()
        curQuestion = nextQuestion
        return nextQuestion
    }

    override val currentQuestionIndex: Int
        get() = curIndex

    override val questionQueueSize: Int get()= belvoLiaQuestionManager.getQuestionMaxSize()

    override fun recordAnswer(state: AnswerState) {

    }

    override fun scheduleRetry(state: AnswerState) {
       var resultState = state

        curQuestion?.also { curQuestion ->
            if(curQuestion.mid == 3025 && !belvoLiaQuestionManager.includeWriting){
                resultState = AnswerState(true, AnswerState.STATUS_STANDARD)
            }
            questionForCurrentItem.remove(curQuestion)
            when(resultState.status){
                // Listening is turned off and a fresh question set for the same item goes in
                // front, so that item is retried before anything else.
                AnswerState.STATUS_NOT_REMEBER -> {
                    forbiddenListening = true
                    roundItems.firstOrNull()?.also { current ->
                        val newQuestions = QuestionFactory.buildQuestions(!forbiddenListening,belvoLiaQuestionManager.includeWriting,lang,current,distrub,belvoLiaQuestionManager.wordMode)
                        questionForCurrentItem.addAll(0, newQuestions)
                    }
                }
                // Only the question is dropped; the item stays first in the round, so if its list
                // empties nextQuestion rebuilds questions for it.
                AnswerState.STATUS_SKIP -> {

                }
                else -> {
                    roundItems.firstOrNull()?.also {current ->
                        QuestionFactory.advanceStep(current,resultState.isRight(),roundItems,belvoLiaQuestionManager)
                        // The item leaves the round after advanceStep; any of its questions still
                        // in questionForCurrentItem are served before the next item's set is
                        // built.
                        roundItems.remove(current)
                    }
                }
            }
        }

    }

    override val currentQuetionWrongTimes: Int
        get() = 0

}
