/*
 * Room reads and bulk deletes of homophone rows grouped by courseId, on top of GenericDao.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import k.f.a.e0.a.y.b.course_entity.Homophones

@Dao
interface HomophoneDao : GenericDao<Homophones> {

	/**
	 * Empty list when the course has none.
	 */
	@Query("select * from homophones where courseId = :courseId")
	fun getHomophones(courseId: String): List<Homophones>

	/**
	 * Removes every homophone row of the course.
	 */
	@Query("delete from homophones where courseId = :courseId")
	fun deleteAll(courseId: String)
}
