package app.util

import ai.review.mission.UserDataRepository

/**
 * 对应类目的 stuff 标记不为 true 时返回 true。
 */
object StuffAccessGate {
    fun isLocked(userStuffCategory: String): Boolean {
        // A missing flag counts as false, so the category is locked.
        val flag = UserDataRepository().getStuff(userStuffCategory)?.booleanValue() ?: false
        return !flag
    }
}
