/*
 * Room queries on letter_writing_info_table grouped by langTag: list every row for one tag, or
 * delete them all.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.LetterWritingInfo2

@Dao
interface LetterWritingInfoDao : GenericDao<LetterWritingInfo2> {
    @Query("delete from letter_writing_info_table where langTag = :langTag")
    fun deleteAll(langTag: String)

    @Query("select * from letter_writing_info_table where langTag = :langTag")
    fun getAllInfos(langTag: String): List<LetterWritingInfo2>
}
