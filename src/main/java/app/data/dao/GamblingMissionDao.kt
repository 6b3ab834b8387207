/*
 * Room DAO that treats gambling_mission_table as a single-entry store: getMission returns null
 * when the table is empty and the first row when there are several.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.MissionEntity

@Dao
interface GamblingMissionDao : GenericDao<MissionEntity> {

    @Query("select * from gambling_mission_table")
    fun getMission(): MissionEntity?

    @Query("delete from gambling_mission_table")
    fun deleteMission()
}
