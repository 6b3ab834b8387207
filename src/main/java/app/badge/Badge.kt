/*
 * Models per-user achievement badges, each with levels and the second each level was first earned.
 * Every subclass supplies its raw progress through the overridden curProgress getter, and the base
 * constructor turns that value into a level through the shared BadgeConfig, then stamps any newly
 * reached levels. Later, updateProgress re-reads the progress, reports progress-bar and level
 * changes in a BadgeProgress, and stamps again. When a stamp is added, awardBadgeIfNeeded records
 * the badge type under a stored key, posts the list to a live-data notice and hands the badge to
 * BadgeManager. toEntity serializes the timestamps, and the when-expressions map each subclass to
 * its drawables and unit text.
 */
package app.badge

import android.content.Context
import androidx.annotation.DrawableRes
import app.badge2.BadgeManager
import app.data.db.entity.UserBadge
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.util.DeviceInfo
import app.util.GlobalLiveData
import com.dorsara.cn.R
import org.json.JSONArray
import java.util.Locale

/**
 * gotAt maps a level to the second it was first earned; awardBadgeIfNeeded writes into this same
 * map object, so a map passed in by the caller is changed in place.
 */
sealed class Badge(val type: String, var gotAt: MutableMap<Int, Long> = mutableMapOf()) {

    val config: BadgeConfig = BadgeConfig.getBadgeConfig(this)
    /**
     * Set inside the base constructor by calling the overridden getter. This works because every
     * subclass getter has no backing field and only queries repositories, BadgeManager or
     * companion constants.
     */
    var currentProgress: Int = curProgress
    /**
     * Depends on config and currentProgress being set already, so these three declarations must
     * keep this order.
     */
    var currentLevel: Int = config.findMaximumLevel(currentProgress)


    /**
     * Must stay below the currentLevel initializer; placed above it, awardBadgeIfNeeded would see
     * currentLevel still at 0 and return false without stamping.
     */
    init {
        awardBadgeIfNeeded()
    }

    fun toEntity() : UserBadge{
        val jsonArray = JSONArray()
        // Iterates a snapshot copy rather than the live map.
        val takenAt = gotAt.toMap()
        // Levels are written in ascending order as [level, seconds] pairs, so a map of {2→200,
        // 1→100} becomes [[1,100],[2,200]].
        takenAt.keys.sorted().forEach {
            val arr = JSONArray()
            arr.put(it) //lv
            arr.put(takenAt[it]) //timestamp second
            jsonArray.put(arr)
        }
        val gotAtStr = jsonArray.toString()
        return UserBadge(this.type, gotAtStr)
    }

    open val curProgress: Int
        get() {
            return 0
        }


    ////if no badge updated ,no need to add
    open fun awardBadgeIfNeeded(): Boolean {
        // Fills a timestamp for every level from 1 to currentLevel that has none yet. It returns
        // true only if at least one level was added, and only then notifies.
        var hasUpdated = false
        if (currentLevel < 1) {
            return false
        }

        // All levels filled in one call share this same second.
        val curSecond = DeviceInfo.getSyncedTimeMillis() / 1000
        (1..currentLevel).forEach {
            // Levels that already have a timestamp keep it, so a level is never re-dated. With
            // currentLevel 3 and only level 1 stored, levels 2 and 3 get curSecond.
            if (gotAt[it] == null) {
                gotAt[it] = curSecond
                hasUpdated = true
            }
        }
        if (hasUpdated) {
            ////save to recent update update
            val stuffStr = UserDataRepository().getStuff("recent_update_badges_type")?.stringValue()
            val updatedBadgeTypes = stuffStr?.split(",") ?: emptyList()
            // This type is prepended ahead of the stored types; earlier entries stay, including
            // earlier entries of this same type.
            val newList = mutableListOf(type).apply { addAll(updatedBadgeTypes) }
            UserDataRepository().setStuff(UserStuff("recent_update_badges_type", newList.joinToString(",")))
            GlobalLiveData.badgeUpdateNotice.postValue(newList)
            // Runs only after gotAt holds the new timestamps.
            BadgeManager().updateBadges(this)
        }
        return hasUpdated
    }


    /**
     * Level 0 shows the locked level-1 art. Levels outside 0..10 return -1, which is not a
     * drawable id.
     */
    @DrawableRes
    open fun getBadgeBg(level: Int, lock: Boolean): Int {
        return when (level) {
            0 -> R.drawable.lock_normal_badge_1
            1 -> if (lock) R.drawable.lock_normal_badge_1 else R.drawable.normal_badge_1
            2 -> if (lock) R.drawable.lock_normal_badge_2 else R.drawable.normal_badge_2
            3 -> if (lock) R.drawable.lock_normal_badge_3 else R.drawable.normal_badge_3
            4 -> if (lock) R.drawable.lock_normal_badge_4 else R.drawable.normal_badge_4
            5 -> if (lock) R.drawable.lock_normal_badge_5 else R.drawable.normal_badge_5
            6 -> if (lock) R.drawable.lock_normal_badge_6 else R.drawable.normal_badge_6
            7 -> if (lock) R.drawable.lock_normal_badge_7 else R.drawable.normal_badge_7
            8 -> if (lock) R.drawable.lock_normal_badge_8 else R.drawable.normal_badge_8
            9 -> if (lock) R.drawable.lock_normal_badge_9 else R.drawable.normal_badge_9
            10 -> if (lock) R.drawable.lock_normal_badge_10 else R.drawable.normal_badge_10
            else -> -1
        }
    }


    @DrawableRes
    fun getBadgeForground(lock: Boolean): Int {
        // The when has no else and relies on the sealed hierarchy being exhaustive, so a new
        // subclass fails to compile until it is added here and in getBadgeProgressUnit.
        return when (this) {
            is TotalXpBadge -> if (lock) R.drawable.lock_badge_total_xp else R.drawable.badge_total_xp
            is StreakBadge -> if (lock) R.drawable.lock_badge_streak else R.drawable.badge_streak
            is CoinBadge -> if (lock) R.drawable.lock_badge_total_coin else R.drawable.badge_total_coin
            is LearnTimeBadge -> if (lock) R.drawable.lock_badge_learn_time else R.drawable.badge_learn_time
            is VipBadge -> if (lock) R.drawable.lock_badge_vip else R.drawable.badge_vip
            is ReviewBadge -> if (lock) R.drawable.lock_badge_ai_review else R.drawable.badge_ai_review
            is BetBadge -> if (lock) R.drawable.lock_badge_take_a_bet else R.drawable.badge_take_a_bet
            is DailyChallengeBadge -> if (lock) R.drawable.lock_badge_daily_challenge else R.drawable.badge_daily_challenge
        }
    }


    fun getBadgeProgressUnit(context: Context): String {
        // VipBadge, ReviewBadge and BetBadge show no unit text.
        return when (this) {
            is TotalXpBadge -> context.getString(R.string.xp)
            is StreakBadge -> context.getString(R.string.days)
            is CoinBadge -> context.getString(R.string.goldcoins).lowercase(Locale.getDefault())
            is LearnTimeBadge -> context.getString(R.string.hrs)
            is VipBadge -> ""
            is ReviewBadge -> ""
            is BetBadge -> ""
            is DailyChallengeBadge -> context.getString(R.string.days)
        }
    }


    //update lv,progress
    fun updateProgress(): BadgeProgress {
        // The returned object carries the level held before this update.
        val badgeProgress = BadgeProgress().apply { type = this@Badge.type; currentLevel = this@Badge.currentLevel }
        // Read once, because each call to the getter queries its repository again.
        val curProgress = curProgress
        ////check if need to fill the progress bar
        if (currentProgress != curProgress) {
            //current mention the required result of finishing current level badge
            config.mentionRequire[currentLevel]?.let { curMention ->
                config.lvRequire[this@Badge.currentLevel + 1]?.let { require ->
                    badgeProgress.require = require
                } ?: run {
                    //exceed user cur max lv,can not find next level's progerss require
                    //just fill to full length
                    badgeProgress.require = 9999
                }

                // The progress-bar move is reported only when the new value reaches the entry in
                // mentionRequire for the current level. If lvRequire has no entry for the next
                // level, require is set to 9999 so the bar draws full.
                if (curProgress >= curMention) {
                    badgeProgress.progreeFromTo = Pair(currentProgress, curProgress)
                }
            }

        }
        // If findMaximumLevel returned 3 while currentLevel is 2, lvFromTo becomes (2,3), and
        // awardBadgeIfNeeded below stamps level 3.
        val maxLevel = config.findMaximumLevel(curProgress)
        this@Badge.currentProgress = curProgress
        if (maxLevel > currentLevel) {
            val lvFromTo = Pair(currentLevel, maxLevel)
            badgeProgress.lvFromTo = lvFromTo
        }
        // Assigned even when maxLevel is lower. It must run before awardBadgeIfNeeded, which loops
        // up to currentLevel.
        currentLevel = maxLevel
        awardBadgeIfNeeded()
        return badgeProgress
    }


    //get never get means never earn any achievement under current badge
    val isNeverGet: Boolean get() = currentLevel == 0

    class TotalXpBadge(type: String, gotAt: MutableMap<Int, Long> = mutableMapOf()) : Badge(type, gotAt) {
        /**
         * Sums the XP values across all entries of allUserXp.
         */
        override val curProgress: Int get() = UserDataRepository().allUserXp.values.sum()
    }

    class StreakBadge(type: String, gotAt: MutableMap<Int, Long> = mutableMapOf()) : Badge(type, gotAt) {
        /**
         * Uses the first element of the pair returned by activeDaysAndLongestDays.
         */
        override val curProgress: Int get() = UserDataRepository().activeDaysAndLongestDays.first
    }

    class CoinBadge(type: String, gotAt: MutableMap<Int, Long> = mutableMapOf()) : Badge(type, gotAt) {
        /**
         * Only bills with a positive amount count, so spending never lowers the total.
         */
        override val curProgress: Int
            get() = UserDataRepository().getAllCoinBills().filter { it.amount > 0 }.sumOf {
                it.amount
            }
    }

    class LearnTimeBadge(type: String, gotAt: MutableMap<Int, Long> = mutableMapOf()) : Badge(type, gotAt) {
        /**
         * The summed total is divided by 3600 and truncated, so 7199 counts as 1.
         */
        override val curProgress: Int get() = (UserDataRepository().getAllLearnTime().values.sum() / 3600).toInt()
    }

    class VipBadge(type: String, gotAt: MutableMap<Int, Long> = mutableMapOf()) : Badge(type, gotAt) {
        /**
         * Progress is the day count returned by getPremiumDays.
         */
        override val curProgress: Int get() = BadgeManager().getPremiumDays()


        /**
         * The same level mapping as the base class, drawn with the vip image sets.
         */
        override fun getBadgeBg(level: Int, lock: Boolean): Int {
            return when (level) {
                0 -> R.drawable.unlock_vip_badge_1
                1 -> if (lock) R.drawable.unlock_vip_badge_1 else R.drawable.vip_badge_1
                2 -> if (lock) R.drawable.unlock_vip_badge_2 else R.drawable.vip_badge_2
                3 -> if (lock) R.drawable.unlock_vip_badge_3 else R.drawable.vip_badge_3
                4 -> if (lock) R.drawable.unlock_vip_badge_4 else R.drawable.vip_badge_4
                5 -> if (lock) R.drawable.unlock_vip_badge_5 else R.drawable.vip_badge_5
                6 -> if (lock) R.drawable.unlock_vip_badge_6 else R.drawable.vip_badge_6
                7 -> if (lock) R.drawable.unlock_vip_badge_7 else R.drawable.vip_badge_7
                8 -> if (lock) R.drawable.unlock_vip_badge_8 else R.drawable.vip_badge_8
                9 -> if (lock) R.drawable.unlock_vip_badge_9 else R.drawable.vip_badge_9
                10 -> if (lock) R.drawable.unlock_vip_badge_10 else R.drawable.vip_badge_10
                else -> -1
            }
        }
    }

    class ReviewBadge(type: String, gotAt: MutableMap<Int, Long> = mutableMapOf()) : Badge(type, gotAt) {
        /**
         * Progress is the number of entries BadgeManager returns for this badge's key; BetBadge
         * and DailyChallengeBadge below do the same with their own keys.
         */
        override val curProgress: Int get() = BadgeManager().getBadgeProgress(reviewTaskTimes).size
    }

    class BetBadge(type: String, gotAt: MutableMap<Int, Long> = mutableMapOf()) : Badge(type, gotAt) {
        override val curProgress: Int get() = BadgeManager().getBadgeProgress(betTimes).size
    }

    class DailyChallengeBadge(type: String, gotAt: MutableMap<Int, Long> = mutableMapOf()) : Badge(type, gotAt) {
        override val curProgress: Int get() = BadgeManager().getBadgeProgress(dailyChallengeDays).size
    }

    /**
     * reviewTaskTimes, betTimes and dailyChallengeDays also serve as the lookup keys that three
     * subclasses pass to getBadgeProgress.
     */
    companion object {
        ////Badge type,every badge type has lvs
        const val totalXP = "total_xp"
        const val totalDays = "total_days"
        const val totalCoins = "total_coins"
        const val totalLearnTime = "total_learning_time"
        const val premiumDays = "premium_days"
        const val reviewTaskTimes = "review_task_completed_times"
        const val betTimes = "bet_completed_times"
        const val dailyChallengeDays = "daily_challenges_completed_days"


    }


}
