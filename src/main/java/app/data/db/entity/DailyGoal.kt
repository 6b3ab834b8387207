/*
 * Room row for one date string that holds the day's total xp, its goal and a per-type xp map
 * stored as JSON text, with helpers built on these.
 */
package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.DateUtils
import app.util.JsonHelper
import java.util.Calendar

/**
 * desc   : 每日的目标达成情况， 每日的xp金额
 */
@Entity(tableName = "user_daily_goal")
data class DailyGoal(
    @PrimaryKey val date: String = DateUtils.todayDate(),
    //一天的对应类型的xp数量
    var xpMap: String? = null,
    var xp: Int = 0,//目标当天的获取的总xp
    var goal: Int = 0 //目标设定的xp
) {

    val calender: Calendar get() = DateUtils.parseCalendar(date)

    val curXp: Int get() = xp

    /**
     * Every get parses a new map, so edits are saved only by assigning the map back. An empty map
     * is saved as null.
     */
    var formatXpMap: MutableMap<String, Int>
        set(map) {
            xpMap = if (map.isEmpty()) null else JsonHelper.toJson2(map)
        }
        get() {
            return if (xpMap != null) JsonHelper.parseIntegerMap(xpMap!!).toMutableMap() else mutableMapOf()
        }


    //判断此连击是否hit
    fun isHitStreak(): Boolean {
        // With goal 0, any xp above 0 counts as a hit; with goal 50, xp must be at least 50.
        return if (goal == 0) curXp > 0 else curXp >= goal
    }

}
