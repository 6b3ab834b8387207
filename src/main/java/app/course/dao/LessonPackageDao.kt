/*
 * Room access to lesson_package rows by course and lesson, plus a transactional update of one
 * package's local version.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import k.f.a.e0.a.y.b.course_entity.LessonPackage

@Dao
interface LessonPackageDao : GenericDao<LessonPackage> {
	/**
	 * All packages of the course; empty list if there are none.
	 */
	@Query("select * from lesson_package where courseId =:courseId")
	fun getAllLessonPackage(courseId: String): List<LessonPackage>

	@Query("select * from lesson_package where courseId =:courseId and lessonId = :lessonid")
	fun getLessonPackage(courseId: String, lessonid: String): LessonPackage?

	@Query("delete from lesson_package where courseId = :courseId")
	fun deleteLessonPackages(courseId: String)

	/**
	 * The read and the replace run in one transaction, so no other write lands between them; a
	 * missing package stays absent and is not created.
	 */
	@Transaction
	fun updateLessonPackageLocalVersion(courseId: String, lessonid: String, localv: Int) {
		val lessonpack = getLessonPackage(courseId, lessonid)
		lessonpack?.let{
			// Rebuilds the row from the stored type and pv with the given localv, then writes it
			// through GenericDao's replace.
			replace(LessonPackage(courseId, lessonid, it.type, it.pv, localv))
		}
	}
}
