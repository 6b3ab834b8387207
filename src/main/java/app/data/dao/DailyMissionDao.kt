/*
 * Room DAO for daily_mission_table, keyed by date, that also gathers the missions for several
 * dates into one map.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.data.db.entity.DailyMission
import app.data.db.entity.Mission

@Dao
interface DailyMissionDao : GenericDao<DailyMission> {
    @Query("select * from daily_mission_table")
    fun getAllMissions(): List<DailyMission>

    @Query("select * from daily_mission_table where date = :date")
    fun getMission(date: String): DailyMission?

    @Query("delete from daily_mission_table")
    fun deleteAllMissions()

    /**
     * Runs one query per date inside a single transaction. Dates with no row are left out of the
     * map, so a missing key means no row, while a present key may still map to null.
     */
    @Transaction
    fun getMission(dates: List<String>): Map<String, List<Mission>?> {
        val results = mutableMapOf<String, List<Mission>?>()
        dates.forEach {
            val mission = getMission(it)
            if (null != mission) {
                results[it] = mission.dailyMissions
            }
        }
        return results
    }
}
