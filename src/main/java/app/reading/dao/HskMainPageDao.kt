/*
 * Reads the MainPage row for a key and level from hsk_main_page_table, either whole or only its
 * updateTimeStamp column.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.MainPage

@Dao
interface HskMainPageDao : GenericDao<MainPage> {
    /**
     * Returns null when no row exists for that key and level pair.
     */
    @Query("select * from hsk_main_page_table where `key`= :key and level = :level")
    fun getMainPage(key: String, level: Int): MainPage?

    @Query("select updateTimeStamp from hsk_main_page_table where `key`= :key and level = :level")
    fun getUpdateTime(key: String, level: Int): Long?
}
