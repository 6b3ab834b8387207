/*
 * Room DAO for tt_last_learing_unit_info rows, keyed by lessonId and courseId. The lookup takes
 * the lesson id first, while deleteUnitInfo takes the course id first.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.LastLearningUnit

@Dao
interface LastLearnedUnitDao : GenericDao<LastLearningUnit> {
    @Query("select * from tt_last_learing_unit_info where lessonId =:lid and courseId = :courseId")
    fun getLastLearnedUnitInfo(lid: String, courseId: String): LastLearningUnit?

    @Query("delete from tt_last_learing_unit_info where lessonId = :lessonId and courseId = :courseId")
    fun deleteUnitInfo(courseId: String, lessonId: String)
}
