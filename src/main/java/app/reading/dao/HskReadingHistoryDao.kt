/*
 * Reads ReadingHistory rows from hsk_reading_history_table for one key column value. Rows come
 * singly by id, or as lists sorted with the newest lastUpdateTime first.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingHistory

@Dao
interface HskReadingHistoryDao : GenericDao<ReadingHistory> {
    @Query("select * from hsk_reading_history_table where `key` = :key and id = :id")
    fun getHistory(key: String, id: String): ReadingHistory?

    @Query("select * from hsk_reading_history_table where `key` = :key order by lastUpdateTime desc")
    fun getHistorys(key: String): List<ReadingHistory>

    /**
     * Uses the same newest-first order as the other overload but returns at most num rows. A num
     * of 0 gives an empty list, and SQLite treats a negative limit as no limit.
     */
    @Query("select * from hsk_reading_history_table where `key` = :key order by lastUpdateTime desc limit :num")
    fun getHistorys(key: String,num: Int): List<ReadingHistory>
}
