/*
 * Queries and bulk-clears CategoryEntry rows in hsk_category_table, scoped to a single key column
 * value.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.CategoryEntry

@Dao
interface HskCategoryDao : GenericDao<CategoryEntry> {
    @Query("select * from hsk_category_table where `key` = :key")
    fun getAllCategory(key: String): List<CategoryEntry>

    /**
     * Returns null when no row matches both key and id. getAllCategory instead returns an empty
     * list when the key has no rows.
     */
    @Query("select * from hsk_category_table where `key` = :key and id = :id")
    fun getCategory(key: String, id: String): CategoryEntry?

    @Query("delete from hsk_category_table where `key` = :key")
    fun removeAllCategory(key: String)
}
