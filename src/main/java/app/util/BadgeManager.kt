/*
 * Keeps badge state in one process-wide object. It holds a map of badges by type, loaded on first
 * read from app.badge2.BadgeManager, and a map of progress changes that updateBadgeProgress fills
 * and takeUpdatedBadges hands out and empties. recordBadgeProgress saves dated progress keys
 * through the same class. LiveData and single events carry badge updates, clicks and share
 * requests to observers.
 */
package app.util

import ai.review.mission.UserDataRepository
import androidx.lifecycle.MutableLiveData
import app.badge.Badge
import app.badge.BadgeProgress
import app.data.db.entity.UserStuff

object BadgeManager {

    val supportBadges = listOf("total_xp","total_days","total_coins","premium_days","total_learning_time","review_task_completed_times","bet_completed_times","daily_challenges_completed_days")
    val badgeUpdateNotice =  MutableLiveData<List<String>>()
    private var badgeProgress = mutableMapOf<String,BadgeProgress>()

    // 为空时重新加载全部支持的徽章，按类型索引
    var currentBadges = mapOf<String,Badge>()
    get() {
        if (field.isEmpty()){
            // The full name is needed because the simple name BadgeManager means this object here.
            // If the loaded list is empty, the next read loads again. For duplicate types, toMap
            // keeps the later badge.
            field = app.badge2.BadgeManager().getAllSupportBadges().map {
                it.type to it
            }.toMap()
            return field
        }
        return field
    }

    fun reloadCurrentBadges() {
        currentBadges = app.badge2.BadgeManager().getAllSupportBadges().map {
            it.type to it
        }.toMap()
    }

    class BadgeFilterState(val allBadge : Boolean = true,val badge : Badge?=null,val level : Int? = null)

    val badgeClickedEvent = SingleLiveEvent<Badge>()



    val badgeShareEvent = SingleLiveEvent<BadgeFilterState>()

    fun updateBadgeProgress(type : String) {

        val badge = currentBadges[type]
        val progress = badge?.updateProgress()
        progress?.let {
            // Only progress that moved a level or a progress range is kept, and a new entry
            // replaces the earlier one for the same type.
            if (it.lvFromTo != null) {
                // 如果上一次升级进度没有查看也可以
                // 仅更新最近一次升级记录
                badgeProgress[type] = it
            } else if (it.progreeFromTo != null) {
                badgeProgress[type] = it
            }
        }
    }



    // 升级事件记录
    // 升级日期，升级条件，所属类型
    fun recordBadgeProgress(type : String,newKey : String = DateUtils.currentDateKey(),s : String? = null){
        val bm = app.badge2.BadgeManager()
        val progress = bm.getBadgeProgress(type).toMutableSet()
        // The key is the date key plus the optional suffix, so for a given date and suffix only
        // the first call writes; a repeat leaves the set unchanged and skips the update.
        if (progress.add(newKey+(s?:""))){
            app.badge2.BadgeManager().updateProgress(type, JsonHelper.toJson2(progress))
        }

    }

    fun takeUpdatedBadges() : List<BadgeProgress> {
        val result = mutableListOf<BadgeProgress>()
        // Walking supportBadges gives the result a fixed order and drops types not in that list.
        supportBadges.forEach {
            val p = badgeProgress[it]
            if (p != null) {
                result.add(p)
            }
        }
        clearProgress()
        return result
    }

    fun createBadge(type: String, gotAt: MutableMap<Int, Long>) : Badge? {
        return when(type) {
            "total_xp" -> Badge.TotalXpBadge(type, gotAt)
            "total_days" -> Badge.StreakBadge(type, gotAt)
            "total_coins" -> Badge.CoinBadge(type, gotAt)
            "premium_days" -> Badge.VipBadge(type, gotAt)
            "total_learning_time" -> Badge.LearnTimeBadge(type, gotAt)
            "review_task_completed_times" -> Badge.ReviewBadge(type, gotAt)
            "bet_completed_times" -> Badge.BetBadge(type, gotAt)
            "daily_challenges_completed_days" -> Badge.DailyChallengeBadge(type, gotAt)
            else -> null
        }
    }

    fun clearProgress() {
        badgeProgress.clear()
    }

    fun clearRecentUpdateBadges() {
        UserDataRepository().setStuff(UserStuff("recent_update_badges_type","null"))
    }

    fun clearCurrentBadges() {
        // An empty map makes the next read of currentBadges load again through
        // getAllSupportBadges.
        currentBadges = mapOf()
    }
}
