/*
 * Room row caching one LessonLevel as JSON for each key and level, with an updateAt time;
 * parseInfo decodes it back into an object.
 */
package app.hsk.entity

import androidx.room.Entity
import app.course.lesson.LessonLevel
import app.ui.util.logMessage
import app.util.JsonHelper

@Entity(tableName = "hsk_reading_level_page_table", primaryKeys = ["key", "level"])
class ReadingLevelPage(
    val key: String,
    val level: Int,
    val updateAt: Long,
    val info: String,
) {
    /**
     * Yields null when info fails to decode, after logging the message and printing the stack
     * trace, so callers must handle a missing level.
     */
    fun parseInfo(): LessonLevel? {
        return try {
            JsonHelper.fromJson2<LessonLevel>(info, LessonLevel::class.java)
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
            null
        }
    }
}
