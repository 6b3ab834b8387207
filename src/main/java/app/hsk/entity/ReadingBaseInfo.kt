/*
 * Room row holding a LessonInfo as JSON text for each key and id.
 */
package app.hsk.entity

import androidx.room.Entity
import app.course.lesson.LessonInfo
import app.util.JsonHelper

@Entity(tableName = "hsk_reading_base_info_table", primaryKeys = ["key", "id"])
class ReadingBaseInfo(val key: String, val id: String, val info: String) {
    /**
     * Decodes info on every call; nothing catches a failure here, so it passes to the caller.
     */
    fun getLessonInfo(): LessonInfo {
        return JsonHelper.fromJson2(info, LessonInfo::class.java)
    }
}
