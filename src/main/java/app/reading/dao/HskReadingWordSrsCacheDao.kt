/*
 * Keeps WordSrsCache rows in hsk_reading_word_srs_cache_table. It reads all rows for a key and
 * deletes chosen ones by uuid.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.WordSrsCache

@Dao
interface HskReadingWordSrsCacheDao : GenericDao<WordSrsCache> {

    @Query("select * from hsk_reading_word_srs_cache_table where `key` = :key")
    fun getNeedUpdaateWordCache(key: String): List<WordSrsCache>

    /**
     * Removes only the listed uuids under this key; any uuid with no matching row is skipped
     * without error.
     */
    @Query("delete from hsk_reading_word_srs_cache_table where `key` = :key and uuid in (:uuids)")
    fun deleteWordCache(key: String, uuids: List<String>)
}
