/*
 * Room DAO for daily_mission_cache_table, where each insert pairs a date with a random UUID token.
 * A single row is removed only by matching both its date and token, or every row is cleared at
 * once.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.data.db.entity.DailyMissionCache
import java.util.UUID

@Dao
interface DailyMissionCacheDao : GenericDao<DailyMissionCache> {

    @Transaction
    fun insertCache(date: String) {
        // A fresh token is made on each call, so two calls for the same date leave two distinct
        // rows.
        insert(
            DailyMissionCache(
                UUID.randomUUID().toString(),
                date
            )
        )
    }

    @Query("delete from daily_mission_cache_table where date = :date and token = :token")
    fun deleteCache(date: String, token: String)

    @Query("select * from daily_mission_cache_table")
    fun getAllChache(): List<DailyMissionCache>

    @Query("delete from daily_mission_cache_table")
    fun deleteAllCache()
}
