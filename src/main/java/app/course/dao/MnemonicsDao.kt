/*
 * Room reads and bulk deletes of mnemonic rows grouped by courseId, on top of GenericDao.
 */
package app.course.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import k.f.a.e0.a.y.b.course_entity.Mnemonics

@Dao
interface MnemonicsDao : GenericDao<Mnemonics> {
	/**
	 * Empty list when the course has none.
	 */
	@Query("select * from mnemonics where courseId = :courseId")
	fun getMnemonics(courseId: String): List<Mnemonics>

	/**
	 * Removes every mnemonic row of the course.
	 */
	@Query("delete from mnemonics where courseId = :courseId")
	fun deleteAll(courseId: String)
}
