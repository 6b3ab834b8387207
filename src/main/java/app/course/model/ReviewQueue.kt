/*
 * Review session for one course: the queued ids, the ids already reviewed, per-id answer counters
 * and option lists, serialized with toJson. badPerformanceWords is recomputed on each read by
 * merging low-mastery ids from SrsRepository with ids whose counters need review.
 */
package app.course.model

import app.data.state.WrongCounter
import ai.review.mission.SrsRepository
import app.util.JsonHelper
import java.io.Serializable

/**
 * 复习队列
 */
class ReviewQueue(
        val courseId: String,
        val queue: List<String>,
        val hasReviewed: MutableSet<String>
) : Serializable {

    var isFinished: Boolean = false
    /**
     * 回答状态
     */
    var answerStateMap: MutableMap<String, WrongCounter> = linkedMapOf()

    /**
     * 每组reviewid 展示的答案
     */
    var queueOptionsMap = mapOf<String, List<String>>()

    /**
     * 包括 SRS 掌握度不高于 50 的，以及回答状态需要复习的
     */
    val badPerformanceWords: List<String>
        get() {
            // A set keeps an id flagged by both checks only once; it keeps insertion order, so SRS
            // ids come first.
            val badID = mutableSetOf<String>()

            SrsRepository().getSRSModels(courseId, queue).forEach {
                // Mastery runs 0-100. Inclusive: a mastery of exactly 50 still counts as bad.
                if (it.getMastery() <= 50F) {
                    badID.add(it.uid)
                }
            }

            this.answerStateMap.forEach {
                val id = it.key
                val wrongCounter = it.value
                if (wrongCounter.needsReview()) {
                    badID.add(id)
                }
            }
            return badID.toList()
        }

    fun reviewLeft(): Int {
        // hasReviewed can outgrow the queue, so the result is clamped; 5 queued and 7 reviewed
        // gives 0.
        return maxOf(queue.size - hasReviewed.size, 0)
    }

    fun toJson(): String {
        return JsonHelper.toJson2(this)
    }
}
