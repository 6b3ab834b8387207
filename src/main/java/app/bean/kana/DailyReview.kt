/*
 * Tracks one day's review plan. Each task helper maps entry ids to base ids through
 * LearnBookManager.getUidBase and removes duplicates, so entries that share a base count as one
 * task.
 */
package app.bean.kana

import app.lesson.download.LearnBookManager

class DailyReview {
    val date: String
    var ids: List<String>
    var reviewedIds: List<String>
    var goal: Int

    constructor() {
        date = ""
        ids = emptyList()
        reviewedIds = emptyList()
        goal = 0
    }

    constructor(date: String, ids: List<String>, reivewedIds: List<String>, goal: Int) {
        this.date = date
        this.ids = ids
        this.reviewedIds = reivewedIds
        this.goal = goal
    }

    fun requireTaskAllIds() = ids.map { LearnBookManager.getUidBase(it) }.distinct()
    /**
     * Kotlin's list minus drops every occurrence of a reviewed id. For example, with ids [a1, a2],
     * reviewed [a1] and both mapping to base a, one task remains.
     */
    fun requireTaskRemaining() = (ids - reviewedIds).map { LearnBookManager.getUidBase(it) }
        .distinct().count()

    fun requireTaskRemainingKpIds() =
        (ids - reviewedIds).map { LearnBookManager.getUidBase(it) }.distinct()

    // Base ids with no remaining unreviewed entries
    fun requireTaskReviewIds() = requireTaskAllIds() - (ids - reviewedIds)
        .map { LearnBookManager.getUidBase(it) }.distinct()
}
