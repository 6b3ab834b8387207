/*
 * Room lookup of pos_info rows by course and posCode, plus a delete of all rows for one course.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import k.f.a.e0.a.y.b.course_entity.PosInfo

@Dao
interface PosInfoDao : GenericDao<PosInfo> {
	/**
	 * Null when the course has no entry for this code.
	 */
	@Query("select * from pos_info where courseId = :courseId and posCode = :code")
	fun getPos(courseId: String, code: Int): PosInfo?

	@Query("delete from pos_info where courseId = :courseId")
	fun deleteAll(courseId: String)
}
