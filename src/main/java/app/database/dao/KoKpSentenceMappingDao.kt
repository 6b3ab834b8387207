/*
 * Room DAO over ko_kp_sentence_mapping, scoped by courseId: deleteAll removes a course's rows and
 * getAllMapping returns them, empty if none.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.form.KoKpSentenceMapping

@Dao
interface KoKpSentenceMappingDao : GenericDao<KoKpSentenceMapping> {

    @Query("delete from ko_kp_sentence_mapping where courseId = :courseId")
    fun deleteAll(courseId: String)

    @Query("select * from ko_kp_sentence_mapping where courseId = :courseId")
    fun getAllMapping(courseId: String): List<KoKpSentenceMapping>
}
