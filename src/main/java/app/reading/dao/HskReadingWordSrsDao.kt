/*
 * Reads WordSrs rows from hsk_reading_word_srs_table for one key column value, by id, by a list of
 * ids, or all together. It can also clear all of that key's rows.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.WordSrs

@Dao
interface HskReadingWordSrsDao : GenericDao<WordSrs> {

    @Query("select * from hsk_reading_word_srs_table where `key` = :key and id = :id")
    fun getSRS(key: String, id: String): WordSrs?

    @Query("select * from hsk_reading_word_srs_table where `key` = :key and id in (:ids)")
    fun getSRSs(key: String, ids: List<String>): List<WordSrs>

    /**
     * Returns an empty list when the key has no rows.
     */
    @Query("select * from hsk_reading_word_srs_table where `key` = :key")
    fun getAllSRSs(key: String): List<WordSrs>

    /**
     * Leaves rows stored under other keys untouched.
     */
    @Query("delete from hsk_reading_word_srs_table where `key` = :key")
    fun deleteSRSs(key: String)
}
