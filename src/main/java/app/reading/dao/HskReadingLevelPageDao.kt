/*
 * Looks up the ReadingLevelPage for a key and level in hsk_reading_level_page_table, either as the
 * whole row or as its updateAt value alone.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingLevelPage

@Dao
interface HskReadingLevelPageDao : GenericDao<ReadingLevelPage> {

    /**
     * Returns null when no row exists for that key and level, so a missing page can be told apart
     * from a stored timestamp.
     */
    @Query("select updateAt from hsk_reading_level_page_table where `key`= :key and level = :level")
    fun getListPageUpdateAt(key: String, level: Int): Long?

    @Query("select * from hsk_reading_level_page_table where `key`= :key and level = :level")
    fun getListPage(key: String, level: Int): ReadingLevelPage?
}
