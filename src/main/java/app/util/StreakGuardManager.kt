/*
 * Sends a lesson payload to the matching screen, counts the user's streak guard and XP amplifier
 * items, and spends them when they are needed. Each call reads items from a new
 * UserDataRepository, and the object keeps no state of its own. checkSheildsOncePerDay decides
 * whether to run applySheilds by comparing a stored date with today. applySheilds finds the days
 * missed since the last streak day, splits them between single-day and multi-day guards, and saves
 * every changed item in one call. applyXpAmplifier uses up one charge of the oldest active
 * amplifier and returns the XP multiplier.
 */
package app.util

import android.os.Bundle
import app.account.model.ShieldItem
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.datasync.LocalCacheManager
import app.ui.util.logMessage
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.tasks.ErrorLog
import com.dorsara.cn.ui.lesson.talraRia.TalraRiaLessonActivity
import com.dorsara.cn.ui.lesson.privaDor.PrivaDorLessonActivity
import com.dorsara.cn.ui.review.FlashCardActivity
import com.dorsara.cn.ui.statics.XpAmpNoticeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.LinkedList

object StreakGuardManager {

    /**
     * While any amplifier is active, the notice screen opens first with the same payload, and
     * toActivityFlag set to true skips it. Otherwise the code under intent_next_activity_code
     * picks one of eleven destinations. Bundle.getInt gives 0 for a missing key, and 0 or any code
     * outside 1 to 11 starts nothing.
     */
    fun routeByIntent(
        toActivityFlag: Boolean = false,
        payload: Bundle
    ) {
        if (hasActiveXpAmplifier() && !toActivityFlag) {
            ActivityNavigator.startActivityWithParams(
                com.dorsara.cn.ui.statics.XpAmpNoticeActivity::class.java,
                mapOf(EXTRA_PAYLOAD to payload)
            )
            return
        }

        when (payload.getInt("intent_next_activity_code")) {
            1 -> ActivityNavigator.startCoreLesson(mapOf(EXTRA_PAYLOAD to payload))
            2 -> ActivityNavigator.startAiLesson(mapOf(EXTRA_PAYLOAD to payload))
            3 -> ActivityNavigator.startComicLesson(mapOf(EXTRA_PAYLOAD to payload))
            4 -> ActivityNavigator.startShortCut(mapOf(EXTRA_PAYLOAD to payload))
            5 -> ActivityNavigator.startActivityWithParams(
                com.dorsara.cn.ui.review.FlashCardActivity::class.java,
                mapOf(EXTRA_PAYLOAD to payload)
            )

            6 -> ActivityNavigator.startReviewEndless(mapOf(EXTRA_PAYLOAD to payload))
            7 -> ActivityNavigator.startAiReviewLesson(mapOf(EXTRA_PAYLOAD to payload))
            8 -> ActivityNavigator.startActivityWithParams(
                com.dorsara.cn.ui.lesson.talraRia.TalraRiaLessonActivity::class.java,
                mapOf(EXTRA_PAYLOAD to payload)
            )

            9 -> ActivityNavigator.startActivityWithParams(
                com.dorsara.cn.ui.lesson.privaDor.PrivaDorLessonActivity::class.java,
                mapOf(EXTRA_PAYLOAD to payload)
            )

            10 -> ActivityNavigator.startReadingQuiz(mapOf(EXTRA_PAYLOAD to payload))
            11 -> ActivityNavigator.startBelvoLia(mapOf(EXTRA_PAYLOAD to payload))
        }
    }

    /**
     * Throughout this object, state 0 means the item can still be used, and spending it sets state
     * to 1.
     */
    fun hasActiveXpAmplifier(): Boolean {
        return UserDataRepository().getAllUserItems(listOf("xp_amplifier", "xp_amplifier_3"))
            .any { it.state == 0 }
    }

    /**
     * Gathers guard dates from every item of any type and checks for an exact string match with
     * whatever getAllGuardDates returns.
     */
    fun hasGuardOnDate(date: String): Boolean {
        return UserDataRepository().getAllUserItems()
            .mapNotNull { it.info?.getAllGuardDates() }
            .flatten()
            .contains(date)
    }

    /**
     * Gives the number of days the plain guards can cover. A streak_guard_1 counts as 1, and a
     * streak_guard counts its remaining uses, floored at 0. For example, number 3 with 1 stored
     * date gives 2.
     */
    fun getSheidNum(): Int = UserDataRepository()
        .getAllUserItems(listOf("streak_guard_1", "streak_guard"))
        .filter { it.state == 0 }
        .sumOf { item ->
            if (item.type == "streak_guard_1") 1
            else item.info?.let { maxOf(0, (it.number ?: 0) - (it.guardDate?.size ?: 0)) } ?: 0
        }

    /**
     * Each remaining super use covers two days. For example, number 2 with 1 stored date counts (2
     * - 1) * 2 = 2.
     */
    fun getSuperSheidNum(): Int = UserDataRepository()
        .getAllUserItems(listOf("streak_guard_super"))
        .filter { it.state == 0 }
        .sumOf { item ->
            item.info?.let {
                ((it.number ?: 0) - (it.guardDate?.size ?: 0)).coerceAtLeast(0) * 2
            } ?: 0
        }

    fun getXPAmpTotalCount(): Int = UserDataRepository()
        .getAllUserItems(listOf("xp_amplifier", "xp_amplifier_3"))
        .filter { it.state == 0 }
        .sumOf { it.getXpAmpRemainTimes() }

    /**
     * Needs coverage for at least two days, not just two items.
     */
    fun hasEnoughSheilds(): Boolean = getSheidNum() >= 2

    fun hasSuperSheild(): Boolean = getSuperSheidNum() >= 1

    /**
     * Any type other than the two listed counts as having no shield.
     */
    fun hasSheildForType(type: String): Boolean = when (type) {
        "streak_guard_super" -> hasSuperSheild()
        "streak_guard_1" -> hasEnoughSheilds()
        else -> false
    }

    /**
     * When no date has been stored yet, the value is null and differs from today, so the check
     * runs. The date is saved only after applySheilds and the widget refresh both finish, so an
     * exception leaves the check to run again on the next call.
     */
    fun checkSheildsOncePerDay() {
        val lastCheckDate = UserDataRepository().getStuff(STUFF_LAST_CHECK_DATE)?.stuffValue
        if (lastCheckDate != DateUtils.todayDate()) {
            try {
                applySheilds()
                StreakWidgetHelper.updateWidgetAsync(MainApp.getContext())
                UserDataRepository().setStuff(UserStuff(STUFF_LAST_CHECK_DATE, DateUtils.todayDate()))
            } catch (e: Exception) {
                e.printStackTrace()
                val error = e.message
                try {
                    // The error report is sent on an IO coroutine. The inner catch therefore
                    // covers only a failure to launch it, not the network call itself.
                    GlobalScope.launch(Dispatchers.IO) {
                        ErrorLog(
                            "240813",
                            mapOf(
                                "sheild_fail" to error.toString(),
                                "uid" to LocalCacheManager.getInstance()
                                    .sessionUserId.toString()
                            )
                        ).getCode(onSuccessBlock = {})
                    }
                } catch (ex: Exception) {
                    logMessage("runInTryCatch  " + ex.message)
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * First pass: every usable guard goes into the single-day list or the multi-day list, and
     * totalNum adds up how many days all of them can cover.
     */
    private fun applySheilds() {
        val saveList = mutableListOf<ShieldItem>()
        val todayDate = DateUtils.todayDate()
        var sheid1Num = 0
        var totalNum = 0
        val level1ShieldList = mutableListOf<ShieldItem>()
        val level2ShieldList = mutableListOf<ShieldItem>()
        val todayString = DateUtils.todayDate()

        // Items created today are left out by isAvailableGuard, so a guard bought today cannot
        // cover earlier days.
        UserDataRepository().getAllUserItems()
            .filter { isAvailableGuard(it, todayString) }
            .forEach {
                totalNum += when (it.type) {
                    "streak_guard_1" -> {
                        level1ShieldList.add(it)
                        sheid1Num++
                        1
                    }

                    "streak_guard" -> ((it.info?.number
                        ?: 0) - (it.info?.guardDate?.size ?: 0)).coerceAtLeast(0)
                        .apply {
                            // A streak_guard with two or more uses left counts as multi-day. One
                            // with exactly one use left counts as single-day and adds to
                            // sheid1Num. One with no uses left joins neither list.
                            when {
                                this >= 2 -> level2ShieldList.add(it)
                                this == 1 -> { sheid1Num++; level1ShieldList.add(it) }
                            }
                        }

                    "streak_guard_super" -> {
                        level2ShieldList.add(it)
                        ((it.info?.number ?: 0) - (it.info?.guardDate?.size ?: 0)).coerceAtLeast(0) * 2
                    }

                    else -> 0
                }
            }

        // Sorting by createdAt spends older items first.
        if (level1ShieldList.size > 1) level1ShieldList.sortBy { it.createdAt }
        if (level2ShieldList.size > 1) level2ShieldList.sortBy { it.createdAt }

        // With no coverage available there is nothing to spend, so the method stops before reading
        // any daily goals.
        if (totalNum == 0) return
        val usableDate = mutableListOf<String>()
        var lastHistoryStreakDay: String? = null
        // Looks back at most totalNum + 1 days and stops at the first date that hit the streak or
        // already has a guard. The reverse on the next step puts usableDate oldest first, which
        // relies on getPreviousDays returning the newest date first.
        for (date in DateUtils.getPreviousDays(totalNum + 1)) {
            if (!UserDataRepository().getDailyGoal(date).isHitStreak()
                && !hasGuardOnDate(date)
            ) usableDate.add(date) else {
                lastHistoryStreakDay = date
                break
            }
        }
        usableDate.reverse()
        // If no streak day turns up within that window, the gap is larger than the guards can
        // cover, so none are spent.
        if (lastHistoryStreakDay == null) return
        val todayGuardDate = lastHistoryStreakDay == DateUtils.getPreviousDay(todayDate)
        // When the last streak day is the previous day, no day is missing and no guard is used.
        if (todayGuardDate) return

        // The oldest missed dates go to single-day shields, the rest to multi-day shields
        val sheid1NumCost = if (sheid1Num < usableDate.size) {
            (usableDate.size - ((usableDate.size - sheid1Num + 1) * 1F / 2).toInt() * 2).coerceAtLeast(
                usableDate.size - (totalNum - sheid1Num)
            )
        } else usableDate.size
        // For example, with 5 usable dates, sheid1Num 2 and totalNum 6, the cost is max(5 - ((5 -
        // 2 + 1) / 2) * 2, 5 - 4) = 1. One date goes to a single-day guard and four go to
        // multi-day guards. When sheid1Num is at least the number of dates, all of them go to
        // single-day guards.
        val usableDate1 = usableDate.toMutableList().subList(0, sheid1NumCost)
        // removeAll matches by value, which works because each usable date string appears only
        // once.
        val usableDate2 = usableDate.toMutableList().apply {
            removeAll(usableDate1.toSet())
        }
        // Both queues hand out dates from the head, oldest first, as each guard pops from them.
        val toActiveDate1 = LinkedList(usableDate1)
        val toActiveDate2 = LinkedList(usableDate2)
        level1ShieldList.forEach {
            when (it.type) {
                "streak_guard_1" -> if (toActiveDate1.size > 0) {
                    val date = toActiveDate1.pop()
                    // A single-day guard gets a new ShieldInfo that replaces any existing one. It
                    // holds the one date it covers, and the item is spent at once.
                    it.info = ShieldItem.ShieldInfo().apply {
                        getOrInitGuardDate().add(date)
                        usedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                    }
                    it.state = 1
                    saveList.add(it)
                }

                "streak_guard" -> it.info?.let { info ->
                    var changed = false
                    // Adds dates until the queue is empty or the guard has used all of its number.
                    while (toActiveDate1.size > 0
                        && (info.number ?: 0) > (info.guardDate?.size ?: 0)
                    ) {
                        val date = toActiveDate1.pop()
                        info.getOrInitGuardDate().add(date)
                        info.usedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                        changed = true
                    }
                    if (changed) {
                        // The item is marked spent only when its stored dates reach number.
                        // Otherwise it stays usable for later days.
                        if ((info.number ?: 0) <= (info.guardDate?.size ?: 0)) it.state = 1
                        saveList.add(it)
                    }
                }
            }
        }
        // Multi-day guards take their dates from the second queue, in the order the list was
        // sorted.
        level2ShieldList.forEach {
            when (it.type) {
                "streak_guard" -> it.info?.let { info ->
                    var changed = false
                    while (toActiveDate2.size > 0
                        && (info.number ?: 0) > (info.guardDate?.size ?: 0)
                    ) {
                        val date = toActiveDate2.pop()
                        info.getOrInitGuardDate().add(date)
                        info.usedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                        changed = true
                    }
                    if (changed) {
                        if ((info.number ?: 0) <= (info.guardDate?.size ?: 0)) it.state = 1
                        saveList.add(it)
                    }
                }

                "streak_guard_super" -> it.info?.let { info ->
                    var changed = false
                    while (toActiveDate2.size > 0
                        && (info.number ?: 0) > (info.guardDate?.size ?: 0)
                    ) {
                        // A super shield covers two consecutive dates, stored as "first/second"
                        var date = toActiveDate2.pop()
                        // When only one date is left, it is stored alone. Each entry, paired or
                        // single, uses up one of number.
                        toActiveDate2.peek()?.let { nextDate ->
                            date = "$date/$nextDate"
                            toActiveDate2.removeFirst()
                        }
                        info.getOrInitGuardDate().add(date)
                        info.usedAt = DeviceInfo.getSyncedTimeMillis() / 1000
                        changed = true
                    }
                    if (changed) {
                        if ((info.number ?: 0) <= (info.guardDate?.size ?: 0)) it.state = 1
                        saveList.add(it)
                    }
                }
            }
        }
        // Every changed item is passed in one call. This call is also reached with an empty list
        // when dates were found but no guard matched them.
        UserDataRepository().applySheildAndRewardCoin(saveList)
    }

    /**
     * Returns 2 when an amplifier charge was used and 1 when none is active. The oldest active
     * amplifier is used first.
     */
    fun applyXpAmplifier(): Int {
        var result = 1
        val oldestShield = UserDataRepository().getAllUserItems(
            listOf(
                "xp_amplifier",
                "xp_amplifier_3"
            )
        )
            .filter { it.state == 0 }
            .sortedBy { it.createdAt }
            .firstOrNull()

        if (oldestShield != null) {
            if (oldestShield.type == "xp_amplifier") {
                oldestShield.info?.apply {
                    getOrInitApplyAt().add(DeviceInfo.getSyncedTimeMillis() / 1000)
                    // An xp_amplifier is spent once its applied timestamps reach number. An
                    // xp_amplifier_3 on the else branch has a fixed limit of 3.
                    if ((appliedAt?.size ?: 0) >= (number ?: 0)) oldestShield.state = 1
                } ?: run {
                    // When info is null, a new info is made with a single timestamp, and the state
                    // is left at 0.
                    oldestShield.info = ShieldItem.ShieldInfo().apply {
                        appliedAt = mutableListOf(DeviceInfo.getSyncedTimeMillis() / 1000)
                    }
                }
            } else {
                oldestShield.info?.apply {
                    getOrInitApplyAt().add(DeviceInfo.getSyncedTimeMillis() / 1000)
                    if ((appliedAt?.size ?: 0) >= 3) oldestShield.state = 1
                } ?: run {
                    oldestShield.info = ShieldItem.ShieldInfo().apply {
                        appliedAt = mutableListOf(DeviceInfo.getSyncedTimeMillis() / 1000)
                    }
                }
            }
            UserDataRepository().updateUserItem(oldestShield, 1)
            result = 2
        }
        return result
    }

    /**
     * A guard can be spent only if it is one of the three guard types, has state 0 and was not
     * created on todayDate.
     */
    private fun isAvailableGuard(it: ShieldItem?, todayDate: String) = it != null &&
            it.type in listOf(
        "streak_guard",
        "streak_guard_1",
        "streak_guard_super"
    ) && it.state == 0 && todayDate != it.getCreatedDate()

    /**
     * Also true for guards that are already spent, because only stored dates are checked, not
     * state.
     */
    fun hasGuardDates(it: ShieldItem?) = it != null &&
            it.type in listOf(
        "streak_guard",
        "streak_guard_1",
        "streak_guard_super"
    ) && it.info?.getAllGuardDates()?.isNotEmpty() == true

    fun notifyCallbacks(streakCallback: (() -> Unit)? = null, amplifierCallback: (() -> Unit)? = null) {
    }

    /**
     * Key under which the date of the last completed daily check is stored.
     */
    private const val STUFF_LAST_CHECK_DATE = "last_sheid_check_date"
    /**
     * Extra key that carries the whole incoming Bundle to the target screen.
     */
    private const val EXTRA_PAYLOAD = "intent_payload"

}
