/*
 * Decodes one note object into a NoteEntry: the "type" code picks which Note class the "content"
 * string is deserialized into through JsonHelper.fromJson2. A type outside the six TYPE_
 * constants, including a missing one read as empty, returns null, and Unit2.parse drops such
 * entries.
 */
package app.lesson.content

import app.util.JsonHelper
import java.io.Serializable
import org.json.JSONObject

class NoteEntry: Serializable {
    companion object {
        const val TYPE_CHART = "table"
        const val TYPE_LIST = "list"
        const val TYPE_IMAGE = "image"
        const val TYPE_TEXT = "text"
        const val TYPE_DIALOG = "dlg"
        const val TYPE_EXAMPLE = "ss"

        fun parse(json: String): NoteEntry? {
            val entry = NoteEntry()

            val obj = JSONObject(json)

            val type = obj.optString("type", "")
            val raw = obj.optString("content")

            // The type is set before dispatch, but it is only kept when a known type lets the
            // entry be returned.
            entry.type = type

            when (type) {
                // The type codes are short wire values: table maps to TableNote, ss to
                // ExampleNote, dlg to DialogNote.
                TYPE_CHART -> {
                    entry.note = JsonHelper.fromJson2<TableNote>(raw, TableNote::class.java)
                }

                TYPE_EXAMPLE -> {
                    entry.note = JsonHelper.fromJson2<ExampleNote>(raw, ExampleNote::class.java)
                }

                TYPE_DIALOG -> {
                    entry.note = JsonHelper.fromJson2(raw, DialogNote::class.java)
                }

                TYPE_LIST -> {
                    entry.note = JsonHelper.fromJson2(raw, ListNote::class.java)
                }

                TYPE_TEXT -> {
                    entry.note = JsonHelper.fromJson2(raw, TextNote::class.java)
                }

                TYPE_IMAGE -> {
                    entry.note = JsonHelper.fromJson2(raw, ImageNote::class.java)
                }
                else -> {
                    return null
                }
            }
            return entry
        }
    }

    var type: String = ""
    var note: Note? = null
}
