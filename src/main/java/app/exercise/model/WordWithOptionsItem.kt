/*
 * Represents a target word plus alternative word options of the same WordItem type, both decoded
 * from a JSON object, with requireResources gathering the files for the word and every option
 * together. The word comes from the "word" key and the options from the "options" array; unknown
 * keys are skipped.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class WordWithOptionsItem<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T
    lateinit var options: List<T>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // The set union with the flattened option files drops duplicates, so a file needed by both
        // the word and an option is listed once.
        return word.provideResources(repo) + options.flatMap { it.provideResources(repo) }
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): WordWithOptionsItem<T> {
            val item = WordWithOptionsItem<T>()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> item.word = readValue(reader)
                    "options" -> {
                        val list = mutableListOf<T>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val value: T = readValue(reader)
                            list.add(value)
                        }
                        reader.endArray()
                        item.options = list
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return item
        }
    }
}
