/*
 * Room row linking one course lesson to grammar ids and word ids, each kept as a JSON object
 * string whose keys are the ids. The getters parse these mutable strings again on every call, so
 * edits show at once, and blank text yields an empty result instead of being parsed.
 */
package app.data.form

import androidx.room.Entity
import app.util.JsonHelper

@Entity(tableName = "ko_kp_mapping", primaryKeys = ["courseId", "lessonId"])
class KoKpMapping (val courseId: String, val lessonId: String, var grammars: String, var words: String) {
    /**
     * Reads only the keys, so the values may be of any JSON type, unlike getGrammarsMap, which
     * reads them as Int.
     */
    fun getGrammarIds(): List<String> {
        return if (grammars.isNotBlank()) {
            JsonHelper.parseGenericMap<Any>(grammars).keys.toList()
        } else {
            emptyList()
        }
    }
    /** Разбираем `grammars` на Map<String, Int>, где ключ — id. */
    fun getGrammarsMap(): Map<String, Int> {
        return if (grammars.isNotBlank()) {
            JsonHelper.parseIntegerMap(grammars)
        } else {
            emptyMap()
        }
    }
    fun getWordIds(): List<String> {
        return if (words.isNotBlank()) {
            JsonHelper.parseGenericMap<Any>(words).keys.toList()
        } else {
            emptyList()
        }
    }
    fun getWordsMap(): Map<String, Int> {
        return if (words.isNotBlank()) {
            JsonHelper.parseIntegerMap(words)
        } else {
            emptyMap()
        }
    }
}
