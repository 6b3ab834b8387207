/*
 * Room row holding raw sentence JSON under key, lessonId and id, decoded on demand through
 * KpJsonParser.
 */
package app.hsk.entity

import androidx.room.Entity
import app.model.content.ResourceRequester
import app.util.CourseManager
import app.util.KpJsonParser

@Entity(tableName = "hsk_reading_sentence_table", primaryKeys = ["key", "lessonId", "id"])
class ReadingSentence(val key: String, val lessonId: String, val id: String, val json: String) {
    /**
     * Gets the language part from key, maps it to a lesson class, and passes that class with false
     * and json to parseSentence; the result may be null.
     */
    fun parse(): ResourceRequester? {
        return KpJsonParser.parseSentence(
            false,
            CourseManager.getLanguageLessonClass(CourseManager.getLanguagePart(key)),
            json
        )
    }
}
