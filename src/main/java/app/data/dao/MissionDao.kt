/*
 * Room queries on ai_review_mission, each scoped to a courseId: list missions, batch-insert them,
 * fetch or delete one by uid, or clear the course.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.ReviewMission

@Dao
interface MissionDao : GenericDao<ReviewMission> {
    @Query("select * from ai_review_mission where courseId = :courseId")
    fun getAllMissions(courseId: String): List<ReviewMission>

    @Insert
    fun insertMissions(missions: MutableList<ReviewMission>)

    @Query("delete from ai_review_mission where courseId = :courseId and uid = :uid")
    fun deleteMission(courseId: String, uid: String)

    @Query("delete from ai_review_mission where courseId = :courseId")
    fun deleteAllMissions(courseId: String)

    @Query("select * from ai_review_mission where courseId = :courseId and uid =:uid")
    fun getMission(courseId: String, uid: String): ReviewMission?
}
