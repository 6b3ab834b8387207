/*
 * Room DAO over ko_kp_mapping that deletes or lists every row for one course; the list is empty
 * when none exist.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.form.KoKpMapping

@Dao
interface KoKpMappingDao : GenericDao<KoKpMapping> {

    @Query("delete from ko_kp_mapping where courseId = :courseId")
    fun deleteAll(courseId: String)

    @Query("select * from ko_kp_mapping where courseId = :courseId")
    fun getAllMapping(courseId: String): List<KoKpMapping>
}
