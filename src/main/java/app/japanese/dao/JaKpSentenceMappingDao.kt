/*
 * Room DAO over ja_kp_sentence_mapping, scoped by courseId: deleteAll removes a course's rows and
 * getAllMapping returns them, empty if none.
 */
package app.japanese.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.mapping.JaKpSentenceMapping

@Dao
interface JaKpSentenceMappingDao : GenericDao<JaKpSentenceMapping> {

    @Query("delete from ja_kp_sentence_mapping where courseId = :courseId")
    fun deleteAll(courseId: String)

    @Query("select * from ja_kp_sentence_mapping where courseId = :courseId")
    fun getAllMapping(courseId: String): List<JaKpSentenceMapping>
}
