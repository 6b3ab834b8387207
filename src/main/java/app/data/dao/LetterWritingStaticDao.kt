/*
 * Room queries on letter_writing_static_table by langTag: getStatic returns one matching row or
 * null, and deleteStatic removes every row with that tag.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.LetterWritingStaticInfo

@Dao
interface LetterWritingStaticDao : GenericDao<LetterWritingStaticInfo> {
    @Query("select * from letter_writing_static_table where langTag = :langTag")
    fun getStatic(langTag: String): LetterWritingStaticInfo?

    @Query("delete from letter_writing_static_table where langTag = :langTag")
    fun deleteStatic(langTag: String)
}
