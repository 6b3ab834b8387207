/*
 * Models a blanks exercise tied to one word item and an optional sentence Section, with
 * blankIndices given as plain integer positions rather than text ranges. decode reads these from a
 * JsonReader. requireResources combines the word's remote files with the sentence's files when a
 * sentence is present.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class WordSentenceBlanks<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T
    /**
     * This is nullable rather than lateinit, so a JSON object without a sentence key still decodes
     * and adds no sentence files.
     */
    var sentence: Section<T>? = null
    lateinit var blankIndices: List<Int>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return word.provideResources(repo) + (sentence?.requireResource(repo, true)
            ?: emptySet())
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): WordSentenceBlanks<T> {
            val choice = WordSentenceBlanks<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> choice.word = reader.readValue()
                    "sentence" -> choice.sentence = Section.decode(reader)
                    "blankIndices" -> {
                        val list = mutableListOf<Int>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // nextInt throws if an element is not a number that fits in an Int.
                            list += reader.nextInt()
                        }
                        reader.endArray()
                        choice.blankIndices = list
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return choice
        }
    }
}
