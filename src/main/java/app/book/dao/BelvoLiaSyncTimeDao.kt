/*
 * Room DAO that reads all sync-timestamp rows for one language; inserts and updates come from
 * GenericDao.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.BelvoLiaSyncTs

@Dao
interface BelvoLiaSyncTimeDao : GenericDao<BelvoLiaSyncTs> {

    @Query("select * from char_lesson_sync_ts_table where lang = :lang")
    fun getAllSyncTime(lang: String): List<BelvoLiaSyncTs>
}
