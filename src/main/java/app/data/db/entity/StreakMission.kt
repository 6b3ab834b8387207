/*
 * Models a streak mission whose window is seven days per stage, where each extension adds a stage.
 * calculateLawfulSuccDaysAndRemainDays walks completedDates to build a MissionDetail, and the
 * failure, completion, failed-at and UI-state methods all read that detail. Each of them takes the
 * detail as a default argument, so passing in one computed detail keeps their answers consistent.
 * Expiry and failure times are epoch seconds.
 */
package app.data.db.entity

import app.util.DateHelper
import app.util.DeviceInfo

class StreakMission(val id: String, val createdAt: Long, val startDate: String) {

    class MissionDetail(
        val isCurrentDaySucc: Boolean,
        val totalSuccDays: Int,
        val remainDays: Int,
        val firstDateWhenTotalSuccDaysPlusRemainDaysLessThanRequire: String?
    )

    var claimedAt: Long? = null

    var droppedAt: Long? = null

    var completedDates: MutableSet<String> = LinkedHashSet()

    var extendedAt: List<Long> = ArrayList()

    fun getMissionStage(): Int {
        return extendedAt.size + 1
    }

    /**
     * Epoch seconds of the first date that DateHelper returns for a range of stage×7 days from
     * startDate.
     */
    fun getExpireAt(): Long {
        val days = (extendedAt.size + 1) * 7

        return DateHelper.parseTime(
            DateHelper.getDateRange(
                this.startDate,
                days,
                true,
                false,
                false
            ).first(),
            "yyyy-MM-dd"
        ) / 1000
    }

    fun isMissionExpire(): Boolean {
        val expire = getExpireAt()
        return (expire <= DeviceInfo.getGlobalTime() / 1000)
    }

    /**
     * Walks dates from startDate with remainDays starting at stage×7. A completed day moves one
     * day from remaining to succeeded, a missed past day is dropped, and an open today stays
     * remaining. The walk stops at today. Example for stage 1 (require 6): missing day 1 gives
     * 0+6, then missing day 2 gives 0+5<6, so day 2 becomes the failure date.
     */
    fun calculateLawfulSuccDaysAndRemainDays(): MissionDetail {
        val startDate = this.startDate

        val missionStage = getMissionStage()

        var totalSuccDays = 0

        var remainDays = missionStage * 7

        val endDate = DateHelper.getCurrentMinDate()

        val dateRange =
            DateHelper.getDateRange(startDate, remainDays - 1, true, true, true)

        var firstDateWhenTotalSuccDaysPlusRemainDaysLessThanRequire: String? = null

        var isCurrentDaySucc = false

        val require = getMissionStageRequireDays()

        dateRange.forEach {
            if (completedDates.contains(it)) {
                if (it == endDate) {
                    isCurrentDaySucc = true
                }
                totalSuccDays++
                remainDays--
            } else {
                if (it != endDate) {
                    remainDays--
                }
            }
            if (it == endDate) {
                return MissionDetail(
                    isCurrentDaySucc,
                    totalSuccDays,
                    remainDays,
                    firstDateWhenTotalSuccDaysPlusRemainDaysLessThanRequire
                )
            }
            // This check runs after the return for today, so today can never become the failure
            // date, and only the first such date is kept.
            if (firstDateWhenTotalSuccDaysPlusRemainDaysLessThanRequire == null && totalSuccDays + remainDays < require) {
                firstDateWhenTotalSuccDaysPlusRemainDaysLessThanRequire = it
            }
        }
        return MissionDetail(isCurrentDaySucc, totalSuccDays, remainDays, firstDateWhenTotalSuccDaysPlusRemainDaysLessThanRequire)
    }

    /**
     * Epoch seconds of the day after the failure date, or -1 while there is no failure date.
     */
    fun getMissionFailedAt(detail: MissionDetail = calculateLawfulSuccDaysAndRemainDays()): Long {
        return detail.firstDateWhenTotalSuccDaysPlusRemainDaysLessThanRequire?.let {
            (DateHelper.parseTime(it, "yyyy-MM-dd") + DateHelper.DAY_MILLIS) / 1000
        } ?: -1
    }

    /**
     * The requirement is cumulative: 6 for stage 1, 11 for stage 2, and 15 for stage 3 and later,
     * out of 7, 14 and 21 days.
     */
    fun getMissionStageRequireDays(stage: Int = getMissionStage()): Int {
        var require = 6
        if (stage >= 2) require += 5
        if (stage >= 3) require += 4
        return require
    }

    /**
     * Gives one code per day slot of the current stage only, counted from the previous stage's
     * requirement. Example for stage 1 with 2 succeeded days and today done: 1, then 5, and with 4
     * remaining, 0, 0, 0 and the end marker 3, giving [1,5,0,0,0,3].
     */
    fun getUIState(detail: MissionDetail = calculateLawfulSuccDaysAndRemainDays()): List<Int> {
        val res = ArrayList<Int>()
        /*
        0：未完成的普通日期
        1：完成普通日期
        2：终点开旗
        3：终点
        4：未完成的今天
        5：完成今天
        6：未完成的今天（只剩今天）
         */
        val stage = getMissionStage()

        val stageStartDays = if(stage == 1) 0 else {
            getMissionStageRequireDays(stage - 1)
        }

        val stageEndDays = getMissionStageRequireDays()

        val totalDaysInStage = stageEndDays - stageStartDays

        val currentDaysInStage = (detail.totalSuccDays - stageStartDays)

        // On failure: the succeeded slots, then a flag, then empty slots and the end marker only
        // if at least two slots remain.
        if (isMissionFailed(detail)) {
            for (i in 0 until currentDaysInStage) {
                res.add(1)
            }
            val remain = totalDaysInStage - currentDaysInStage
            res.add(2)
            if (remain >= 2) {
                for (i in 2 until remain) {
                    res.add(0)
                }
                res.add(3)
            }
        } else {
            if (currentDaysInStage - 1 >= 0) {
                for (i in 0 until currentDaysInStage - 1) {
                    res.add(1)
                }
                res.add(if(detail.isCurrentDaySucc) 5 else 1)
                val remain = totalDaysInStage - currentDaysInStage
                if(remain <= 1) {
                    if(detail.isCurrentDaySucc) {
                        res.add(3)
                    }else{
                        res.add(6)
                    }
                }else {
                    res.add(if(detail.isCurrentDaySucc) 0 else 4)
                    if(remain - 2 > 0) {
                        for (i in 0 until remain - 2) {
                            res.add(0)
                        }
                    }
                    res.add(3)
                }
            } else {
                // With no success yet in this stage: today's slot, then total minus two empty
                // slots, then the end marker.
                res.add(if(detail.isCurrentDaySucc) 0 else 4)
                for (i in 0 until totalDaysInStage - 2) {
                    res.add(0)
                }
                res.add(3)
            }
        }
        return if (stage == 2) res.reversed() else res
    }

    /**
     * Compares against the cumulative requirement, so successes from earlier stages count too.
     */
    fun isMissionComplet(detail: MissionDetail = calculateLawfulSuccDaysAndRemainDays()): Boolean {
        return detail.totalSuccDays >= getMissionStageRequireDays()
    }

    fun isMissionFailed(detail: MissionDetail = calculateLawfulSuccDaysAndRemainDays()): Boolean {
        return detail.firstDateWhenTotalSuccDaysPlusRemainDaysLessThanRequire != null
    }
}
