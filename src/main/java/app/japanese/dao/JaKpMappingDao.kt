/*
 * Room DAO over ja_kp_mapping that deletes or lists every row for one course; the list is empty
 * when none exist.
 */
package app.japanese.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.mapping.JaKpMapping

@Dao
interface JaKpMappingDao : GenericDao<JaKpMapping> {

    @Query("delete from ja_kp_mapping where courseId = :courseId")
    fun deleteAll(courseId: String)

    @Query("select * from ja_kp_mapping where courseId = :courseId")
    fun getAllMapping(courseId: String): List<JaKpMapping>
}
