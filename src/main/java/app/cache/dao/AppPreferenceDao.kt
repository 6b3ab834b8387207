/*
 * Room access to the app_preference table, adding a lookup of one preference by key that returns
 * null when absent.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.cache.entity.AppPreference

@Dao
interface AppPreferenceDao : GenericDao<AppPreference> {
    @Query("select * from app_preference where `key` = :key")
    fun getAppPreference(key: String): AppPreference?
}
