/*
 * Base for daily missions that count progress toward a fixed goal; updateProgress adds to progress
 * and reports whether the goal is still open, was just reached, or was already met.
 */
package app.data.db.entity

import app.util.Clock

sealed class Mission(
    val type: String,
    val goal: Int
) {
    /**
     * Set in seconds (synced millis divided by 1000) when the goal is first reached, and null
     * while progress stays below goal.
     */
    var completedAt: Long? = null

    var progress: Int = 0

    fun isMissionFinished(): Boolean {
        return progress >= goal
    }

//    需要返回的参数，0-未完成
//    1-刚刚完成
//    2-完成过了，超出的进度
    open fun updateProgress(count: Int): Int {
        // Example: goal 5, progress 3, count 2 gives 5 and returns MISSION_COMPELETE; a later call
        // returns MISSION_EXCEED and keeps the earlier completedAt.
        if (progress < goal) {
            progress += count
            if (progress >= goal) {
                //第一次完成
                completedAt = Clock.getSyncedTimeMillis() / 1000
                return MISSION_COMPELETE
            } else {
                completedAt = null
                return MISSION_GOING
            }
        } else {
            progress += count
            return MISSION_EXCEED
        }
    }

    open fun getMissionRewardFrom(): Int {
        return 0
    }

    companion object {
        /**
         * 未完成
         */
        const val MISSION_GOING: Int = 0

        /**
         * 刚完成
         */
        const val MISSION_COMPELETE: Int = 1

        /**
         * 已经完成过了，只是超出的进度
         */
        const val MISSION_EXCEED: Int = 2

        const val XP_MISSION_NAME = "xp"
        const val REVIEW_MISSION_NAME = "review_item"
        const val PERFECT_MISSION_NAME = "perfect_lesson"
    }


}
