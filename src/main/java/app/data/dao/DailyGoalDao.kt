/*
 * Room DAO over user_daily_goal, holding one row per date string, with default methods that add
 * logic on top of the generated queries. getDailyGoalsBeforeIncludeNow builds a date-keyed window
 * ending today and fills dates with no row using the goal saved in AppPrefs. setDailyGoal and
 * addDailyExp read today's row, change it and pass it to replace, all inside one Room transaction.
 */
package app.data.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.data.db.entity.DailyGoal
import app.datasync.AppPrefs
import app.util.CourseManager
import app.util.DateUtils

@Dao
interface DailyGoalDao : GenericDao<DailyGoal> {

    /**
     * 获取指定日期的每日目标
     */
    @Query("select * from user_daily_goal where date = :date")
    fun getDailyGoal(date: String = DateUtils.getToday()): DailyGoal?

    @Query("select * from user_daily_goal where date in (:dates)")
    fun getDailyGoals(dates: List<String>): List<DailyGoal>

    /**
     * 删除数据库中的所有 DailyGoal
     */
    @Query("delete from user_daily_goal")
    fun deleteAll()

    @Query("select * from user_daily_goal")
    fun getAllDailyGoal(): List<DailyGoal>

    @Transaction
    fun getDailyGoalsBeforeIncludeNow(totalDays: Int): HashMap<String, DailyGoal> {
        val goalMap = HashMap<String, DailyGoal>()
        // Asks for totalDays - 1 earlier dates, and today is then put at index 0; with totalDays =
        // 7 the list holds today plus whatever six earlier dates DateUtils returns.
        val previousDays = DateUtils.getPreviousDays(totalDays - 1).toMutableList()
        previousDays.add(0, DateUtils.getToday())
        val dailyGoals = getDailyGoals(previousDays)
        //获取当时的用户每日目标设置
        val userCurrentDailyGoal = AppPrefs.getInstance().userCurrentDailyGoal
        previousDays.forEach { date ->
            getGoalIndexByDate(date, dailyGoals).let {
                if (it >= 0) {
                    goalMap[date] = dailyGoals[it]
                } else {
                    // A date with no stored row gets a new DailyGoal using the current preference
                    // goal; this object is only placed in the map and is never saved.
                    goalMap[date] = DailyGoal(date, goal = userCurrentDailyGoal)

                }
            }
        }
        return goalMap
    }

    /**
     * Linear scan that returns the first matching index, or -1 when the date is empty, the list is
     * null or empty, or no row matches.
     */
    private fun getGoalIndexByDate(first: String, list: List<DailyGoal>?): Int {

        if (TextUtils.isEmpty(first)) return -1
        if (list.isNullOrEmpty()) {
            return -1
        } else {
            for (i in 0 until list.size) {
                if (list[i].date == first) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 设置当天的每日目标
     */
    @Transaction
    fun setDailyGoal(goal: Int) {
        // When today has no row, nothing is written and the new goal is dropped.
        getDailyGoal()?.apply {
            this.goal = goal
            replace(this)
        }
    }

    /**
     * 返回 1：本次达成目标，0：未达成目标，2：之前已超过目标
     */
    @Transaction
    fun addDailyExp(add: Int): Int {
        // When today has no row, a default DailyGoal is used, and replace later saves it as a new
        // row.
        val dailyGoal = getDailyGoal() ?: DailyGoal()
        val oldCurXp = dailyGoal.curXp
        val newCurXp = dailyGoal.curXp + add
        // Example: goal 50, curXp 40, add 15 gives 55 ≥ 50, so the result is 1. With curXp 60 the
        // result is 2. When curXp is 0, the result is 1 only if the new total is positive and has
        // reached the goal.
        val result = if (oldCurXp < dailyGoal.goal || oldCurXp == 0) {
            if (newCurXp >= dailyGoal.goal && newCurXp > 0) {
                1
            } else {
                0
            }
        } else {
            //之前的经验已经超过目标的指定数值。
            2
        }
        dailyGoal.xp = newCurXp
        val formatXpMap = dailyGoal.formatXpMap
        // Keeps a running total per course, keyed by the current course id, and starts from 0 for
        // a course not yet in the map.
        formatXpMap[CourseManager.getCurrentCourseId()] =
            (formatXpMap[CourseManager.getCurrentCourseId()] ?: 0) + add
        dailyGoal.formatXpMap = formatXpMap


        replace(dailyGoal)
        return result
    }
}
