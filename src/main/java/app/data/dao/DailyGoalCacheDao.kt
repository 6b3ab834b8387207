/*
 * Room queries on daily_goal_cache: read all rows, or delete rows either by a list of uuid values
 * or all at once.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.DailyGoalCache

@Dao
interface DailyGoalCacheDao : GenericDao<DailyGoalCache> {
    @Query("select * from daily_goal_cache")
    fun getAllCache(): List<DailyGoalCache>

    @Query("delete from daily_goal_cache where uuid in (:uuids)")
    fun delete(uuids: List<String>)

    @Query("delete from daily_goal_cache")
    fun deleteAll()
}
