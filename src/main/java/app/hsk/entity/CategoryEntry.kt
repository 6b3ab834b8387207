/*
 * Room row keeping a Badge as JSON text in info for each key and id pair; parse turns that text
 * back into an object when asked.
 */
package app.hsk.entity

import androidx.room.Entity
import app.course.lesson.Badge
import app.ui.util.logMessage
import app.util.JsonHelper

@Entity(tableName = "hsk_category_table", primaryKeys = ["key", "id"])
class CategoryEntry(val key: String, val id: String, val info: String) {
    /**
     * Returns null instead of throwing when info is not valid Badge JSON, after logging the
     * message and printing the stack trace.
     */
    fun parse(): Badge? {
        return try {
            JsonHelper.fromJson2<Badge>(info, Badge::class.java)
        } catch (e: Exception) {
            logMessage("runInTryCatch  ${e.message}")
            e.printStackTrace()
            null
        }
    }
}
