/*
 * Reads CategoryScore rows from category_scroe_table, always filtered by the key column so that
 * each key's scores stay separate.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.CategoryScore

@Dao
interface CategoryScoreDao : GenericDao<CategoryScore> {

    @Query("select * from category_scroe_table where `key` = :key")
    fun getAllCategroy(key: String): List<CategoryScore>

    /**
     * Returns null when no row has both this key and this id.
     */
    @Query("select * from category_scroe_table where `key` = :key and id = :id")
    fun getCategroy(key: String, id: String): CategoryScore?
}
