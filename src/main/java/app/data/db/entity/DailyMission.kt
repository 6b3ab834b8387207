/*
 * Stores one day's missions as a single JSON array string per date and decodes it on demand into
 * typed Mission objects, choosing the subclass from each element's type field.
 */
package app.data.db.entity

import androidx.room.Entity
import app.util.JsonHelper
import org.json.JSONArray

@Entity(tableName = "daily_mission_table", primaryKeys = ["date"])
class DailyMission(
    val date: String,//    日期
    val info: String//任务的 JSON 数组，按 type 区分任务种类
) {

    /**
     * Recomputed on every access: info is parsed again and a new list returned, so changing the
     * list or its missions leaves info unchanged.
     */
    val dailyMissions: MutableList<Mission>
        get() {
            val dailyMissionList = JSONArray(info)

            val result = mutableListOf<Mission>()
            for (i in 0 until dailyMissionList.length()) {
                // Elements whose type matches none of the three names are skipped silently; an
                // element that is not an object, or lacks a type key, makes org.json throw.
                when (dailyMissionList.getJSONObject(i).getString("type")) {
                    Mission.Companion.XP_MISSION_NAME -> result.add(
                        JsonHelper.fromJson2(
                            dailyMissionList.getString(i),
                            XpCurrency::class.java
                        )
                    )
                    Mission.Companion.REVIEW_MISSION_NAME -> result.add(
                        JsonHelper.fromJson2(
                            dailyMissionList.getString(i),
                            ReviewItemMission::class.java
                        )
                    )
                    Mission.Companion.PERFECT_MISSION_NAME -> result.add(
                        JsonHelper.fromJson2(
                            dailyMissionList.getString(i),
                            PerfectLessonMission::class.java
                        )
                    )
                }
            }
            return result
        }
}
