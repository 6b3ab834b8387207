/*
 * Holds a question with a text prompt in which the answer and every option are lists of words of
 * type T. decode reads a JSON object key by key: asking as a string, answer as one array and
 * options as an array of arrays. Each word is passed through readValue, and other keys are
 * skipped. No remote files are declared.
 */
package app.comic.lesson

import com.google.gson.stream.JsonReader
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue

class MultiChoiceQuestion<T : WordItem> : PanelModel(), ResourceProvider {
    var asking = ""
    /**
     * This stays empty when the JSON has no answer key. decode never compares it with options.
     */
    var answer = listOf<T>()
    var options = listOf<List<T>>()
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : WordItem> decode(`in`: JsonReader): MultiChoiceQuestion<T> {
            val model = MultiChoiceQuestion<T>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "asking" -> {
                        model.asking = `in`.nextString()
                    }
                    "answer" -> {
                        // Words are added in JSON order, and the list replaces any earlier answer
                        // only after the array closes.
                        val answer = ArrayList<T>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            answer.add(readValue(`in`))
                        }
                        `in`.endArray()
                        model.answer = answer
                    }
                    "options" -> {
                        // The outer array has one entry per option, and each inner array holds the
                        // words of that option in JSON order. For example, [[a, b], [c]] gives two
                        // options, one with two words and one with a single word.
                        val options = ArrayList<List<T>>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            val option = ArrayList<T>()
                            `in`.beginArray()
                            while (`in`.hasNext()) {
                                option.add(readValue(`in`))
                            }
                            `in`.endArray()
                            options.add(option)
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
