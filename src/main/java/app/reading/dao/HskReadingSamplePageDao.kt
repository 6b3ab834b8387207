/*
 * Fetches the ReadingSamplePage for a key from hsk_reading_sample_page_table, filtering on the key
 * column only.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingSamplePage

@Dao
interface HskReadingSamplePageDao : GenericDao<ReadingSamplePage> {

    /**
     * Returns null when the key has no sample row.
     */
    @Query("select * from hsk_reading_sample_page_table where `key`= :key")
    fun getSample(key: String): ReadingSamplePage?
}
