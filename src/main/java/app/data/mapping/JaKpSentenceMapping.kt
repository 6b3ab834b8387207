/*
 * Room row linking one course lesson to sentence ids held as a JSON object string. getSentenceIds
 * returns its keys, getSentenceMap reads it with Int values, and blank text gives an empty result
 * without parsing.
 */
package app.data.mapping

import androidx.room.Entity
import app.util.JsonHelper

@Entity(tableName = "ja_kp_sentence_mapping", primaryKeys = ["courseId", "lessonId"])
class JaKpSentenceMapping(val courseId: String, val lessonId: String, var sentences: String) {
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
