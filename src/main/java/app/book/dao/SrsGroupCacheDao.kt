/*
 * Room DAO for cached SRS group rows per language, listed together or removed one token at a time
 * or all at once.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.SrsGroupCache

@Dao
interface SrsGroupCacheDao : GenericDao<SrsGroupCache> {
    @Query("select * from srs_group_cache_table where lang = :lang")
    fun getAll(lang: String): MutableList<SrsGroupCache>

    /**
     * Deletes by token rather than id.
     */
    @Query("delete from srs_group_cache_table where token = :token and lang = :lang")
    fun delete(token: String, lang: String)

    @Query("delete from srs_group_cache_table where lang = :lang")
    fun deleteAll(lang: String)
}
