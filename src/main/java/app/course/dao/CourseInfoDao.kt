/*
 * Room access to course_info rows, each picked by courseId and category, on top of GenericDao.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import k.f.a.e0.a.y.b.course_entity.CourseInfo

@Dao
interface CourseInfoDao : GenericDao<CourseInfo> {
	/**
	 * Removes the rows of every category for the course.
	 */
	@Query("delete from course_info where courseId = :courseId")
	fun deleteAll(courseId: String)

	/**
	 * Null when the course has no row for this category.
	 */
	@Query("select * from course_info where courseId = :courseId and category = :category")
	fun getInfo(courseId: String, category: String): CourseInfo?
}
