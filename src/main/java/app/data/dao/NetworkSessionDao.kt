/*
 * Room DAO that loads or clears every cached session row in user_cached_network_session.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.CachedSession

@Dao
interface NetworkSessionDao : GenericDao<CachedSession> {

    @Query("select * from user_cached_network_session")
    fun getAll(): List<CachedSession>

    @Query("delete from user_cached_network_session")
    fun deleteAll()
}
