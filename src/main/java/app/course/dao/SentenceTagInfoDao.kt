/*
 * Room lookup of sentence tag rows by course and tag code, plus a delete of all rows for one
 * course.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo

@Dao
interface SentenceTagInfoDao : GenericDao<SentenceTagInfo> {
	/**
	 * The table name sentencet_tag_info must match the entity's table; returns null when no row
	 * matches.
	 */
	@Query("select * from sentencet_tag_info where courseId = :courseId and tag = :code")
	fun getInfo(courseId: String, code: Int): SentenceTagInfo?

	@Query("delete from sentencet_tag_info where courseId = :courseId")
	fun deleteAll(courseId: String)
}
