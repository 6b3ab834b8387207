/*
 * Reads ReadingProgress rows in hsk_reading_progress_table for one key column value, either all at
 * once or by id. It can also delete every row of that key in one statement.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingProgress

@Dao
interface HskReadingProgressDao : GenericDao<ReadingProgress> {

    @Query("select * from hsk_reading_progress_table where `key` = :key")
    fun getAllProgress(key: String): List<ReadingProgress>

    /**
     * Returns null when the key has no progress row with this id.
     */
    @Query("select * from hsk_reading_progress_table where `key` = :key and id = :id")
    fun getProgress(key: String, id: String): ReadingProgress?

    @Query("delete from hsk_reading_progress_table where `key` = :key")
    fun deleteAllProgress(key: String)
}
