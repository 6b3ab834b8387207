/*
 * Room row, one per key, holding a JSON list of LessonLevel entries that parseInfo decodes.
 */
package app.hsk.entity

import androidx.room.Entity
import app.course.lesson.LessonLevel
import app.ui.util.logMessage
import app.util.JsonHelper

@Entity(tableName = "hsk_reading_sample_page_table", primaryKeys = ["key"])
class ReadingSamplePage(
    val key: String,
    val info: String,
) {
    /**
     * Any decode failure is logged and becomes an empty list, so callers see bad JSON the same way
     * as a list with no entries.
     */
    fun parseInfo(): List<LessonLevel> {
        return try {
            JsonHelper.parseList<LessonLevel>(info, LessonLevel::class.java)
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
            listOf()
        }
    }
}
