/*
 * Room lookup of a course's record in the course_intergrity table.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import k.f.a.e0.a.y.b.course_entity.CourseIntegrity

@Dao
interface CourseIntegrityDao : GenericDao<CourseIntegrity> {
	/**
	 * Null when no record exists for courseId.
	 */
	@Query("select * from course_intergrity where courseId = :courseId")
	fun getIntergrity(courseId: String): CourseIntegrity?
}
