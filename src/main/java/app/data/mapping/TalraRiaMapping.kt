/*
 * Room row in table ja_kana_mapping holding, per course lesson, a JSON list of strings that
 * getTexts parses; blank text gives an empty list.
 */
package app.data.mapping

import androidx.room.Entity
import app.util.JsonHelper

@Entity(tableName = "ja_kana_mapping", primaryKeys = ["courseId", "lessonId"])
class TalraRiaMapping(val courseId: String, val lessonId: String, var text: String) {
    fun getTexts(): List<String> {
        return if (text.isNotBlank()) {
            JsonHelper.parseList(text, String::class.java)
        } else {
            emptyList()
        }
    }
}
