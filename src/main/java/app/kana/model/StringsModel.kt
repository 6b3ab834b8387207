/*
 * Holds a plain list of strings decoded from one JSON object. It needs no remote files.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.kana.lesson.Model
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class StringsModel : Model {

    /**
     * Unlike the lists in `LettersTextsModel`, this has no default. If the JSON has no "strings"
     * field, reading it throws `UninitializedPropertyAccessException`.
     */
    lateinit var strings: List<String>

    companion object {
        fun decode(reader: JsonReader): StringsModel {
            val model = StringsModel()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "strings" -> {
                        val tmp = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Gson's `nextString` also takes numbers as text, but throws
                            // `IllegalStateException` on objects, arrays or null.
                            tmp.add(reader.nextString())
                        }
                        reader.endArray()
                        model.strings = tmp
                    }

                    else -> {
                        // Other fields are skipped whole, nested values included, so the reader
                        // stays in step.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return model
        }
    }

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }
}
