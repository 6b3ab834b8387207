/*
 * Room row caching one LessonCategory as JSON for each key and category, with an updateAt time;
 * parseInfo decodes it back into an object.
 */
package app.hsk.entity

import androidx.room.Entity
import app.course.lesson.LessonCategory
import app.ui.util.logMessage
import app.util.JsonHelper

@Entity(tableName = "hsk_reading_list_page_table", primaryKeys = ["key", "category"])
class ReadingListPage(
    val key: String,
    val category: String,
    val updateAt: Long,
    val info: String,
) {
    /**
     * Yields null when info fails to decode, after logging the message and printing the stack
     * trace, so callers must handle a missing category.
     */
    fun parseInfo(): LessonCategory? {
        return try {
            JsonHelper.fromJson2<LessonCategory>(info, LessonCategory::class.java)
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
            null
        }
    }
}
