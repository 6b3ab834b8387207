/*
 * Room access to the app_preference_update_time table, adding a lookup of one update-time row by
 * key that returns null when absent.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.cache.entity.AppPreferenceUpdateTime

@Dao
interface UpdateTimeDao : GenericDao<AppPreferenceUpdateTime> {
    @Query("select * from app_preference_update_time where `key` = :key")
    fun getUpdateTime(key: String): AppPreferenceUpdateTime?
}
