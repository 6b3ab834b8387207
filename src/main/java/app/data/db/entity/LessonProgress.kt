/*
 * Room row storing one integer progress per course and lesson. General and reading lessons both
 * use the value 1, so what it means depends on the lesson type.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "lesson_progress", primaryKeys = ["courseId", "lessonId"])
class LessonProgress(
    val courseId: String,
    val lessonId: String,
    var progress: Int
) {
    companion object {
       const val GENERAL_LESSON_PROGRESS_UNLOCK = 0
       const val GENERAL_LESSON_PROGRESS_DONE = 1


        const val READING_LESSON_READ_FINISH = 1
        const val READING_LESSON_QUIZ_FINISH = 2
    }
}
