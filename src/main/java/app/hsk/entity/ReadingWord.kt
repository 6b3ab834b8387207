/*
 * Room row holding raw word JSON in info for each key and id, with a ts value, decoded on demand
 * through KpJsonParser.
 */
package app.hsk.entity

import androidx.room.Entity
import app.model.content.ConvertibleItem
import app.util.CourseManager
import app.util.KpJsonParser

@Entity(tableName = "hsk_reading_word_table", primaryKeys = ["key", "id"])
class ReadingWord(val key: String, val id: String, val ts: Long, val info: String) {
    /**
     * Like ReadingSentence.parse, the lesson class comes from the language part of key; parseWord
     * may return null.
     */
    fun parseInfo(): ConvertibleItem? {
        return KpJsonParser.parseWord(
            false,
            CourseManager.getLanguageLessonClass(CourseManager.getLanguagePart(key)),
            info
        )
    }
}
