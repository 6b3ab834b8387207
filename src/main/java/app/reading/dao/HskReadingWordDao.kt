/*
 * Reads ReadingWord rows from hsk_reading_word_table for one key column value. Rows can be fetched
 * by a list of ids or by a single value, and the full id list can be read as well.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingWord

@Dao
interface HskReadingWordDao : GenericDao<ReadingWord> {
    /**
     * Returns rows only for the ids that exist, in no guaranteed order, so the result can be
     * shorter than ids.
     */
    @Query("select * from hsk_reading_word_table where `key` = :key and id in (:ids)")
    fun getWords(key: String, ids: List<String>): List<ReadingWord>

    @Query("select * from hsk_reading_word_table where `key` = :key and id in (:ids)")
    fun getWord(key: String, ids: String): ReadingWord?

    @Query("select id from hsk_reading_word_table where `key` = :key")
    fun getAllWordIds(key: String): List<String>
}
