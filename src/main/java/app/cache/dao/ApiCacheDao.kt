/*
 * Room access to the api_cache table, adding a lookup by key that returns null when no row
 * matches.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.cache.entity.ApiCache

@Dao
interface ApiCacheDao : GenericDao<ApiCache> {
    @Query("select * from api_cache where `key` = :key")
    fun getCache(key: String): ApiCache?
}
