/*
 * Reads and deletes the RecommendEntry stored under a key in hsk_recommand_table.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.RecommendEntry

@Dao
interface HskRecommandDao : GenericDao<RecommendEntry> {
    /**
     * Filters on the key column only, and returns null when nothing is stored for that key.
     */
    @Query("select * from hsk_recommand_table where `key` = :key")
    fun getRecommand(key: String): RecommendEntry?

    @Query("delete from hsk_recommand_table where `key` = :key")
    fun deleteRecommand(key: String)
}
