/*
 * Room row keeping note content for each langPair and kpId, with helpers that write notes out as
 * positional JSON arrays.
 */
package app.hsk.entity

import androidx.room.Entity
import org.json.JSONArray

@Entity(tableName = "reading_kp_note", primaryKeys = ["langPair", "kpId"])
class KpNote(
    val langPair: String,
    val kpId: String,
    var content: String,
    var createAt: Long
) {

    companion object {
        /**
         * An empty list yields an empty JSONArray; otherwise it holds one nested array per note,
         * in list order.
         */
        fun convert2JsonArray(notes: List<KpNote>): JSONArray {
            return JSONArray().apply {
                notes.takeIf { it.isNotEmpty() }
                    ?.forEach {
                        put(it.convert2Json())
                    }
            }
        }
    }

    /**
     * Positions are fixed as kpId, content, createAt, then an empty array, so readers must index
     * in that order; langPair is left out.
     */
    fun convert2Json(): JSONArray {
        return JSONArray().apply {
            put(kpId)
            put(content)
            put(createAt)
            put(JSONArray())
        }
    }
}
