/*
 * Loads ReadingBaseInfo rows from hsk_reading_base_info_table for one key column value. Rows can
 * be fetched by a batch of ids, by a single id, or all at once.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingBaseInfo

@Dao
interface HskReadingBaseInfoDao : GenericDao<ReadingBaseInfo> {
    /**
     * Room expands ids into one bind argument per element. Ids with no row are left out, so the
     * result can be shorter than ids and comes in no guaranteed order.
     */
    @Query("select * from hsk_reading_base_info_table where `key` = :key and id in (:ids)")
    fun getBaseInfos(key: String, ids: List<String>): List<ReadingBaseInfo>

    @Query("select * from hsk_reading_base_info_table where `key` = :key and id = :id")
    fun getBaseInfo(key: String, id: String): ReadingBaseInfo?

    @Query("select * from hsk_reading_base_info_table where `key` = :key")
    fun getAllBaseInfos(key: String): List<ReadingBaseInfo>
}
