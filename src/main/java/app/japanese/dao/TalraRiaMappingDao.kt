/*
 * Room DAO storing TalraRiaMapping rows in table ja_kana_mapping; both queries filter by courseId,
 * deleting or listing that course's rows.
 */
package app.japanese.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.mapping.TalraRiaMapping

@Dao
interface TalraRiaMappingDao : GenericDao<TalraRiaMapping> {

    @Query("delete from ja_kana_mapping where courseId = :courseId")
    fun deleteAll(courseId: String)

    @Query("select * from ja_kana_mapping where courseId = :courseId")
    fun getAllMapping(courseId: String): List<TalraRiaMapping>
}
