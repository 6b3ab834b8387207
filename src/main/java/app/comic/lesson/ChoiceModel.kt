/*
 * Holds a single-answer text question and builds it from a JSON object by streaming, reading
 * asking, answer and options by key in any order. Keys it does not know are skipped, and a key
 * that never appears keeps its empty default.
 */
package app.comic.lesson

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

/**
 * Panel model for mid 1: a question with text options.
 */
class ChoiceModel<T : WordItem> : PanelModel(), ResourceProvider {

    var asking: String = ""

    var answer: String = ""

    var options: List<String> = emptyList()

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }

    companion object {
        /**
         * The reader must sit at the start of the object. On return it is just past the closing
         * brace, so the caller can go on to the next name.
         */
        fun <T : WordItem> decode(reader: JsonReader): ChoiceModel<T> {
            val m = ChoiceModel<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "asking" -> m.asking = reader.nextString()
                    "answer" -> m.answer = reader.nextString()
                    "options" -> {
                        val options = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val option = reader.nextString()
                            options.add(option)
                        }
                        reader.endArray()
                        m.options = options
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return m
        }
    }
}
