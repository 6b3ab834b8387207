/*
 * Room lookup of word_form_info rows by course and wordFormCode, plus a delete of all rows for one
 * course.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import k.f.a.e0.a.y.b.course_entity.WordFormInfo

@Dao
interface WordFormInfoDao : GenericDao<WordFormInfo> {
	/**
	 * Null when the course has no entry for this code.
	 */
	@Query("select * from word_form_info where courseId = :courseId and wordFormCode = :code")
	fun getInfo(courseId: String, code: Int): WordFormInfo?

	@Query("delete from word_form_info where courseId = :courseId")
	fun deleteAll(courseId: String)
}
