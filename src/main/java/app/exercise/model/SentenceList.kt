/*
 * Wraps a list of sentence sections read from the sentences array of a JSON object, skipping any
 * other key. Resource lookup asks each section for its files and flattens them into one set, which
 * drops duplicates shared across sections.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class SentenceList<T : WordItem> : AnswerChecker, ResourceProvider {
    /**
     * Uninitialized until decode reads a sentences key; an empty JSON array gives an empty list
     * and so no resources.
     */
    lateinit var sentences: List<Section<T>>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return sentences.flatMap {
            it.requireResource(repo)
        }.toSet()
    }

    companion object {
        @Throws(IOException::class)
        fun <T : WordItem> decode(reader: JsonReader): SentenceList<T> {
            val sentenceList = SentenceList<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentences" -> {
                        sentenceList.sentences = mutableListOf<Section<T>>().also {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // The type argument is given explicitly because the element type
                                // comes only from the caller of decode.
                                val section = Section.decode<T>(reader)
                                it.add(section)
                            }
                            reader.endArray()
                        }
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return sentenceList
        }
    }
}
