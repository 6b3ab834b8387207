/*
 * Holds a single-answer question read from a JSON object. decode fills the prompt, the answer and
 * the option strings one key at a time, and any absent key keeps its empty default.
 * requireResources reports no remote files because every part is plain text.
 */
package app.comic.lesson

import com.google.gson.stream.JsonReader
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile

class ChoiceQuestion<T : WordItem> : PanelModel(), ResourceProvider {
    var asking = ""
    /**
     * The answer is a plain string that decode copies as given, without checking it against
     * options.
     */
    var answer = ""
    var options = listOf<String>()
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }

    companion object {
        fun <T : WordItem> decode(`in`: JsonReader): ChoiceQuestion<T> {
            val model = ChoiceQuestion<T>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                // Keys may come in any order, and a repeated key overwrites the earlier value.
                // Unknown keys are skipped so the reader stays on the next name.
                when (`in`.nextName()) {
                    "asking" -> {
                        model.asking = `in`.nextString()
                    }
                    "answer" -> {
                        model.answer = `in`.nextString()
                    }
                    "options" -> {
                        // The list is built fresh and assigned only after the array closes, so it
                        // replaces any earlier options rather than adding to them.
                        val options = ArrayList<String>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            options.add(`in`.nextString())
                        }
                        `in`.endArray()
                        model.options = options
                    }
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return model
        }
    }
}
