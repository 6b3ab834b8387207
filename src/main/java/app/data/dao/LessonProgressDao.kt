/*
 * Room queries on lesson_progress keyed by courseId and lessonId: list a course's rows, fetch one
 * lesson's row, or clear a whole course.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.LessonProgress

@Dao
interface LessonProgressDao : GenericDao<LessonProgress?> {
    @Query("select * from lesson_progress where courseId = :courseId")
    fun getAllProgressInCourse(courseId: String): List<LessonProgress>

    /**
     * Returns null when that lesson has no row in the course yet.
     */
    @Query("select * from lesson_progress where courseId = :courseId and lessonId = :lessonId")
    fun getProgress(courseId: String, lessonId: String): LessonProgress?

    @Query("delete from lesson_progress where courseId = :courseId")
    fun deleteAllProgress(courseId: String)
}
