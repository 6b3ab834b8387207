/*
 * Room queries on reading_quiz_count: fetch one row by courseId and id, getting null when absent,
 * or delete every row of a course.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.ReadingQuizCount

@Dao
interface ReadingQuizCountDao : GenericDao<ReadingQuizCount?> {
    @Query("select * from reading_quiz_count where courseId = :courseId and id = :id")
    fun getReadingQuizCount(courseId: String, id: String): ReadingQuizCount?

    @Query("delete from reading_quiz_count where courseId = :courseId")
    fun deleteAllReadingQuizCount(courseId: String)
}
