/*
 * Holds a list of WordItem values decoded from the "words" array of a JSON object, ignoring other
 * keys, and collects the remote files every word needs. Each element is parsed by readValue in
 * array order.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class WordListItem<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var words: List<T>
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Merges each word's files and converts them to a Set, so a file shared by several words
        // appears once; an empty list yields an empty set.
        return words.flatMap { it.provideResources(repo) }.toSet()
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): WordListItem<T> {
            val item = WordListItem<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "words" -> {
                        val list = mutableListOf<T>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val value: T = readValue(reader)
                            list.add(value)
                        }
                        reader.endArray()
                        item.words = list
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return item
        }
    }
}
