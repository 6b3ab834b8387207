/*
 * Room row holding one note per language pair and knowledge point, keyed by both, that can be
 * turned into positional JSON arrays for export.
 */
package app.data.db.entity

import androidx.room.Entity
import org.json.JSONArray

@Entity(tableName = "kp_note", primaryKeys = ["langPair", "kpId"])
class KpNote(
    val langPair: String,
    val kpId: String,
    var content: String,
    var createAt: Long,
) {
    /**
     * Produces [kpId, content, createAt, []]: langPair is left out, and the last element is always
     * an empty array.
     */
    fun convert2Json(): JSONArray {
        return JSONArray().apply {
            put(kpId)
            put(content)
            put(createAt)
            put(JSONArray())
        }
    }

    companion object {
        fun convert2JsonArray(notes: List<KpNote>): JSONArray {
            return JSONArray().apply {
                if (notes.isEmpty()) return this
                notes.forEach {
                    put(it.convert2Json())
                }
            }
        }
    }
}
