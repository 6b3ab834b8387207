/*
 * Reads the ReadingLessonUpdateTime row that matches a courseId and id in
 * reading_lesson_update_time.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.ReadingLessonUpdateTime

@Dao
interface ReadingLessonUpdateTimeDao : GenericDao<ReadingLessonUpdateTime> {

    /**
     * Returns null when that course has no row for the id.
     */
    @Query("select * from reading_lesson_update_time where courseId = :courseId and id = :id")
    fun getTime(courseId: String, id: String) : ReadingLessonUpdateTime?
}
