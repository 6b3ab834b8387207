/*
 * Fetches the ReadingListPage stored for a key and category in hsk_reading_list_page_table, either
 * as the whole row or as its updateAt column alone.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingListPage

@Dao
interface HskReadingListPageDao : GenericDao<ReadingListPage> {

    /**
     * Returns null when that key has no page stored for the category.
     */
    @Query("select * from hsk_reading_list_page_table where `key`= :key and category = :category")
    fun getListPage(key: String, category: String): ReadingListPage?

    @Query("select updateAt from hsk_reading_list_page_table where `key`= :key and category = :category")
    fun getListPageUpdateAt(key: String, category: String): Long?
}
