/*
 * Room row caching a LessonCatalog as JSON for each key and level, with the time it was updated;
 * parse decodes info back into a catalog.
 */
package app.hsk.entity

import androidx.room.Entity
import app.course.lesson.LessonCatalog
import app.ui.util.logMessage
import app.util.JsonHelper

@Entity(tableName = "hsk_main_page_table", primaryKeys = ["key", "level"])
class MainPage(
    val key: String, val level: Int,
    val info: String,
    val updateTimeStamp: Long
) {
    /**
     * Starts from a default LessonCatalog, so a failed decode returns that default after logging
     * rather than null or an exception.
     */
    fun parse(): LessonCatalog {
        var catalog = LessonCatalog()
        try {
            catalog = JsonHelper.fromJson2<LessonCatalog>(info, LessonCatalog::class.java)
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
        return catalog
    }
}
