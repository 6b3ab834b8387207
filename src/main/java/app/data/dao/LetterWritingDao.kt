/*
 * Room DAO for ko_letter_writing_info_table, reading or clearing every row for a single cid.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.LetterWritingInfo

@Dao
interface LetterWritingDao : GenericDao<LetterWritingInfo> {

    @Query("select * from ko_letter_writing_info_table where cid = :cid")
    fun getAllInfos(cid: String): List<LetterWritingInfo>

    @Query("delete from ko_letter_writing_info_table where cid = :cid")
    fun deleteAll(cid: String)
}
