/*
 * Room row linking one course lesson to sentence ids kept as a JSON object string. getSentenceIds
 * takes only its keys, getSentenceMap reads it with Int values, and blank text gives an empty
 * result unparsed.
 */
package app.data.form

import androidx.room.Entity
import app.util.JsonHelper

@Entity(tableName = "ko_kp_sentence_mapping", primaryKeys = ["courseId", "lessonId"])
class KoKpSentenceMapping(val courseId: String, val lessonId: String, var sentences: String) {
    fun getSentenceIds(): List<String> {
        return if (sentences.isNotBlank()) {
            JsonHelper.parseGenericMap<Any>(sentences).keys.toList()
        } else {
            emptyList()
        }
    }
    fun getSentenceMap(): Map<String, Int> {
        return if (sentences.isNotBlank()) {
            JsonHelper.parseIntegerMap(sentences)
        } else {
            emptyMap()
        }
    }
}
