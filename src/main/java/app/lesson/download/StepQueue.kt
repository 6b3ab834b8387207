/*
 * Plans the review rounds for one day's learning task. Construction turns each id not yet learned
 * into a LearnStage, reusing the stored one unless it is finished or unlawful, and sorts the list
 * by step. pickRound returns each round's batch. While any STEP_1 item is present, it alternates
 * one new item with a batch of other unfinished items; once none remains, it returns everything
 * unfinished. pickStep1Round, currentStep1Id and tailPick carry over between calls, so each round
 * depends on the earlier ones. getLeftSize and getQuestionMaxSize estimate question counts from
 * per-step weights.
 */
package app.lesson.download

import app.bean.kana.DailyLearn
import ai.review.mission.UserSyncManager
import app.db.entity.LearnStage
import app.ui.util.logMessage
import app.util.AppContext

class StepQueue(val bookId: String, val task: DailyLearn, val charMode: Boolean, val wordMode: Boolean) {
    /**
     * Read once at construction, so later changes to the book's writing setting do not affect the
     * counts.
     */
    val includeWriting = LearnBookManager.isWritingIncluded(bookId)
    val userRepo = UserSyncManager()

    //当前queue中含有的步骤
    val questionStepList = ArrayList<LearnStage>()

    var pickStep1Round = false

    val lang = AppContext.getCourseLanguage()

    init {
        val dirtyIds = task.ids.minus(task.learnedIds)
        // sortedWith is stable, so items that share a step keep the order of task.ids.
        questionStepList.addAll(dirtyIds.map { id ->
            val learning = userRepo.getLearningItem(id, lang)
            var item:LearnStage

            if (learning!=null){
                // Finished or unlawful stored items restart at STEP_1 stamped with the current
                // epoch seconds, the same as ids that have no stored item.
                if (learning.chekcFinished() || !learning.chekcLawful()){
                    item = LearnStage(
                        learning.id,lang,LearnStage.STEP_1, System.currentTimeMillis()/1000
                    )
                }else{
                    item = learning
                }
            }else{
                item = LearnStage(
                    id
                    ,lang,LearnStage.STEP_1, System.currentTimeMillis()/1000
                )
            }

            item
        }.sortedWith(StepComparator()))
    }

    class StepComparator:Comparator<LearnStage> {
        override fun compare(a: LearnStage, b: LearnStage): Int = compareValues(a.step,b.step)
    }


    var currentStep1Id: LearnStage? = null
    /**
     * Set by pickAllUnfinished and never cleared in this class.
     */
    var tailPick = false //尾部去学习

    private fun flipPickStep1Round() {
        pickStep1Round = !pickStep1Round
    }

    private fun hasAnyStep1(): Boolean {
        val any = questionStepList.firstOrNull { it.step == LearnStage.STEP_1 } != null
        logMessage("isAnyStep1 : $any")
        return any
    }

    /**
     * Example: the list A (STEP_1, current), B (STEP_2), C (STEP_1) returns [B, A] and clears
     * current. With no such review items, it makes the next other STEP_1 item current and forces
     * the flag true, so the next unforced round flips to false and returns here. Failing that, it
     * returns only the current item, or nothing.
     */
    private fun pickNoneFallback(): List<LearnStage> {
        val result = ArrayList<LearnStage>()
        logMessage("currentStep1Id: $currentStep1Id")
        val noneStep1 = questionStepList.filter { it.id != currentStep1Id?.id && it.step != LearnStage.STEP_1 && !it.chekcFinished() }
        logMessage("pcikNone From : ${noneStep1.joinToString { "${it.id}-${it.step}" }}")
        result.addAll(noneStep1)
        if (result.isEmpty()) {
            questionStepList.firstOrNull { it.id != currentStep1Id?.id && it.step == LearnStage.STEP_1 }?.let {
                result.add(it)
                currentStep1Id = it
                pickStep1Round = true
                return result
            }
            //在不出现新字的情况下只出现1个字
            if (currentStep1Id != null) {
                result.add(currentStep1Id!!)
            }
            return result
        } else {
            if (currentStep1Id != null && result.isNotEmpty()) {
                result.add(currentStep1Id!!)
            }
            currentStep1Id = null

            return result
        }
    }

    private fun pickFirstStep1(): List<LearnStage> {
        // first throws when no STEP_1 item exists, but pickRound calls this only after
        // hasAnyStep1.
        val pick = questionStepList.first { it.step == LearnStage.STEP_1 }
        currentStep1Id = pick
        return listOf(pick)
    }

    private fun pickAllUnfinished(): List<LearnStage> {
        tailPick = true
        return questionStepList.filter { !it.chekcFinished() }
    }

    /**
     * @param forceNotFinish 为true时本轮强制挑选step_1的题目
     *
     *如果现在有任何的新词，就必须要按照step_1的过程执行
     */
    fun pickRound(forceNotFinish: Boolean): List<LearnStage> {
        logMessage("========================new ROUND ===============================")
        // Unforced rounds alternate. Starting from false, the first round flips to true and picks
        // the first STEP_1 item, and the next flips back and picks review items. forceNotFinish
        // pins the flag to true.
        val finalList = if (hasAnyStep1()) {
            if (!forceNotFinish) {
                flipPickStep1Round()
            } else {
                pickStep1Round = true
            }
            logMessage("PickRound1:  $pickStep1Round")
            if (pickStep1Round) {
                pickFirstStep1()
            } else {
                pickNoneFallback()
            }
        } else {
            //没有任何新词，将所有剩余的题目输出
            pickAllUnfinished()
        }
        logMessage("Current List: ${questionStepList.joinToString{ " ${it.id}-${it.step} " }}")
        logMessage("Final ${finalList.joinToString{ " ${it.id}-${it.step} " }}")

        return finalList
    }

    /**
     * Each item adds the questions still ahead at its step. Example: charMode with writing, one
     * item at STEP_1 and one at STEP_3, gives 6 + 2 = 8. Steps outside 1 to 6 add nothing.
     */
    fun getLeftSize(): Int {
        var curSize = 0
        questionStepList.forEach {
            when (it.step) {
                LearnStage.STEP_1 -> {
                    if (charMode) {
                        //有新字出现的最后一次
                        if (includeWriting) {
                            curSize += 6
                        } else {
                            curSize += 3
                        }
                    } else {
                        //有新词出现的最后一次
                        if (includeWriting) {
                            curSize += 8
                        } else {
                            curSize += 5
                        }
                    }
                }
                LearnStage.STEP_2 -> {
                    if (charMode) {
                        if (includeWriting) {
                            curSize += 3
                        } else {
                            curSize += 2
                        }
                    } else {
                        if (includeWriting) {
                            curSize += 5
                        } else {
                            curSize += 4
                        }
                    }
                }
                LearnStage.STEP_3 -> {
                    if (charMode) {
                        curSize += 2
                    } else {
                        curSize += 4
                    }
                }
                LearnStage.STEP_4 -> {
                    curSize += 3
                }
                LearnStage.STEP_5 -> {
                    if (charMode) {
                        curSize += 1
                    } else {
                        curSize += 2
                    }
                }
                LearnStage.STEP_6 -> {
                    curSize += 1
                }
            }
        }
        return curSize
    }

    /**
     * Every item is counted at its STEP_1 weight, so this equals getLeftSize while all items are
     * at STEP_1. Example: four words without writing give 20.
     */
    fun getQuestionMaxSize(): Int {
        return if (charMode) {
            if (includeWriting) {
                questionStepList.size * 6
            } else {
                questionStepList.size * 3
            }

        } else {
            if (includeWriting) {
                questionStepList.size * 8
            } else {
                questionStepList.size * 5
            }
        }
    }
}
