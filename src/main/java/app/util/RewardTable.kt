/*
 * Holds fixed reward tiers for daily XP goals, total active days and streak days, and finds which
 * tier a user may claim next. Each tier list is sorted from the largest request down, so
 * `firstOrNull { it.request <= n }` yields the highest tier reached. The lookups check coin bills
 * already stored through UserDataRepository and return null or skip a tier that already has a
 * matching bill. A chosen Reward becomes a CoinBill through toCoinBill, and RewardState carries
 * the picked rewards between screens along with the consumed flags.
 */
package app.util

import ai.review.mission.UserDataRepository
import app.account.model.CoinBill
import app.account.model.CoinBill.BillInfo
import java.io.Serializable
import kotlin.math.max

object RewardTable {
    const val DAILY_GOAL_100 = "100"
    const val DAILY_GOAL_50 = "50"
    const val DAILY_GOAL_20 = "20"

    const val TOTAL_GOAL_1000 = "1000"
    const val TOTAL_GOAL_700 = "700"
    const val TOTAL_GOAL_500 = "500"
    const val TOTAL_GOAL_365 = "365"
    const val TOTAL_GOAL_200 = "200"
    const val TOTAL_GOAL_100 = "100"
    const val TOTAL_GOAL_30 = "30"
    const val TOTAL_GOAL_10 = "10"

    const val STREAK_GOAL_1000 = "1000"
    const val STREAK_GOAL_800 = "800"
    const val STREAK_GOAL_650 = "650"
    const val STREAK_GOAL_500 = "500"
    const val STREAK_GOAL_365 = "365"
    const val STREAK_GOAL_270 = "270"
    const val STREAK_GOAL_180 = "180"
    const val STREAK_GOAL_100 = "100"
    const val STREAK_GOAL_50 = "50"
    const val STREAK_GOAL_20 = "20"
    const val STREAK_GOAL_7 = "7"

    /**
     * getAvailableDailyRewards filters this list rather than searching it, so every tier at or
     * below the goal counts, not only the highest one.
     */
    val dailyRewards = listOf(
        Reward("daily_xp_reward", DAILY_GOAL_100, 100, 1),
        Reward("daily_xp_reward", DAILY_GOAL_50, 50, 1),
        Reward("daily_xp_reward", DAILY_GOAL_20, 20, 1),
    )

    /**
     * Order matters: the `<=` searches in findTotalReward and findPreviousTotalReward stop at the
     * first match, which is the largest tier reached only while the list stays sorted from high to
     * low.
     */
    val totalRewards = listOf(
        Reward("total_days_reward", TOTAL_GOAL_1000, 1000, 420),
        Reward("total_days_reward", TOTAL_GOAL_700, 700, 333),
        Reward("total_days_reward", TOTAL_GOAL_500, 500, 188),
        Reward("total_days_reward", TOTAL_GOAL_365, 365, 166),
        Reward("total_days_reward", TOTAL_GOAL_200, 200, 96),
        Reward("total_days_reward", TOTAL_GOAL_100, 100, 60),
        Reward("total_days_reward", TOTAL_GOAL_30, 30, 15),
        Reward("total_days_reward", TOTAL_GOAL_10, 10, 5),
    )

    /**
     * Kept from high to low for the same reason as totalRewards; findPreviousStreakReward also
     * steps to index - 1 to reach the next larger tier.
     */
    val streakRewards = listOf(
        Reward("streak_days_reward", STREAK_GOAL_1000, 1000, 688),
        Reward("streak_days_reward", STREAK_GOAL_800, 800, 456),
        Reward("streak_days_reward", STREAK_GOAL_650, 650, 420),
        Reward("streak_days_reward", STREAK_GOAL_500, 500, 325),
        Reward("streak_days_reward", STREAK_GOAL_365, 365, 220),
        Reward("streak_days_reward", STREAK_GOAL_270, 270, 188),
        Reward("streak_days_reward", STREAK_GOAL_180, 180, 150),
        Reward("streak_days_reward", STREAK_GOAL_100, 100, 75),
        Reward("streak_days_reward", STREAK_GOAL_50, 50, 35),
        Reward("streak_days_reward", STREAK_GOAL_20, 20, 12),
        Reward("streak_days_reward", STREAK_GOAL_7, 7, 5),
    )

    /**
     * itemPrefix is the tier's goal as text and is compared with the string form of a stored
     * bill's goal, while request is the number the count must reach.
     */
    class Reward (val type: String, val itemPrefix: String, val request: Int, val reward: Int): Serializable {
        fun toCoinBill(info: BillInfo): CoinBill {
            val bill = CoinBill()
            bill.info = info
            bill.type = type
            // The synced clock is in milliseconds, and dividing by 1000 stores the bill time in
            // whole seconds.
            bill.createdAt = Clock.getSyncedTimeMillis() / 1000
            bill.amount = reward
            return bill
        }
    }

    class RewardState(
        var dailyReward: Reward?,
        var streakReward: Reward?,
        var totalReward: Reward?,
        var onGoingReward: Reward? = null
    ): Serializable {
        private var streakConsumed = false
        private var totalConsumed = false

        fun isStreakConsumed(): Boolean {
            return streakConsumed
        }

        fun isTotalConsumed(): Boolean {
            return totalConsumed
        }

        fun setStreakConsume(consumed: Boolean) {
            streakConsumed = consumed
        }

        fun setTotalConsume(consumed: Boolean) {
            totalConsumed = consumed
        }
    }

    /**
     * Returns every daily tier the goal reaches that has no daily bill for the same calendar day;
     * the result is never null, only possibly empty. Example: goal 60 with a bill for goal 20
     * dated today gives the 50 tier only.
     */
    fun getAvailableDailyRewards(dailyGoal: Int, nowMillis: Long): List<Reward>? {
        val curReaches = dailyRewards.filter { it.request <= dailyGoal }
        val dateStr = DateHelper.formatMillis("yyyy-MM-dd", nowMillis)
        // Bills whose goal is null are dropped, so they never block a tier.
        val consumedRewards = UserDataRepository().getTypedCoinBills("daily_xp_reward")
            .filter { it.info.date == dateStr }
            .mapNotNull { it.info.goal?.toString() }
        return curReaches.filter { !consumedRewards.contains(it.itemPrefix) }
    }

    /**
     * With compare false only a tier whose request equals the streak matches; with compare true
     * the largest tier at or below it matches. A tier is refused when a streak bill exists with
     * the same goal and the same start day, so each run of days can claim a tier once, while a new
     * run with a new start can claim it again.
     */
    fun findStreakReward(streak: Int, nowMillis: Long, compare: Boolean = false): Reward? {
        val reward = streakRewards.firstOrNull { if(compare) it.request <= streak else it.request == streak } ?: return null
        // The start day is counted back from the tier's request in exact mode and from the real
        // streak in compare mode, so both modes date the same run the same way.
        val s = if(!compare) reward.request else streak
        // Example: streak 7 counts back 6 days, so a run ending on the 10th of a month started on
        // the 4th.
        val startDate = nowMillis - (s - 1) * 24 * 60 * 60 * 1000L
        val sDate = DateHelper.formatMillis("yyyy-MM-dd", startDate)

        // This local list of bills hides the tier list of the same name for the rest of the
        // method.
        val streakRewards = UserDataRepository().getTypedCoinBills("streak_days_reward")
        if(streakRewards.any { (it.info.startDate == sDate) && (it.info.goal == reward.request) }) return null
        return reward
    }

    /**
     * Unlike streaks, no date is checked, so each total tier can be claimed only once for as long
     * as its bill exists.
     */
    fun findTotalReward(total: Int, compare: Boolean = false): Reward? {
        val reward = totalRewards.firstOrNull { if(compare) it.request <= total else it.request == total } ?: return null
        val itemPrefix = reward.itemPrefix
        val totalRewards = UserDataRepository().getTypedCoinBills("total_days_reward")
        if (totalRewards.any { itemPrefix == it.info.goal.toString() }) return null
        return reward
    }

    /**
     * Returns the tier above the highest tier reached, unless the streak sits exactly on a tier
     * and the daily goal reports a hit streak, in which case it returns that tier. Example: streak
     * 30 reaches 20 and returns 50; streak 20 with a hit streak returns 20; below 7 it returns the
     * 7 tier; at 1000 or more index 0 is clamped and 1000 is returned.
     */
    fun findPreviousStreakReward(streak: Int): Reward {
        val dailyGoal = UserDataRepository().getDailyGoal()
        val isHitStreak = dailyGoal.isHitStreak()
        val reward = streakRewards.firstOrNull { it.request <= streak }
        val prevReward = if (reward != null) {
            val prevIndex = streakRewards.indexOf(reward)
            val index = max(0, prevIndex - 1)
            if (reward.request == streak) {
                if (isHitStreak) {
                    reward
                } else {
                    streakRewards[index]
                }
            } else {
                streakRewards[index]
            }
        } else {
            streakRewards.last()
        }
        return prevReward
    }

    /**
     * Works like findPreviousStreakReward on the total tiers, and also uses the daily goal's
     * hit-streak flag. Example: total 150 reaches 100 and returns 200; total 100 with a hit streak
     * returns 100.
     */
    fun findPreviousTotalReward(total: Int): Reward {
        val dailyGoal = UserDataRepository().getDailyGoal()
        val isHitStreak = dailyGoal.isHitStreak()
        val reward = totalRewards.firstOrNull { it.request <= total }
        val prevReward = if (reward != null) {
            val prevIndex = totalRewards.indexOf(reward)
            val index = max(0, prevIndex - 1)
            if (reward.request == total) {
                if (isHitStreak) {
                    reward
                } else {
                    totalRewards[index]
                }
            } else {
                totalRewards[index]
            }
        } else {
            totalRewards.last()
        }
        return prevReward
    }
}
