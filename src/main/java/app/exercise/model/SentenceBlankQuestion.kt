/*
 * Models a fill-in-the-blank question: a `Section` sentence plus the indices to blank out, both
 * decoded from one JSON object. Resources come only from the sentence. The indices are stored as
 * read and are not checked here against the sentence.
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

class SentenceBlankQuestion<T : WordItem> : AnswerChecker, ResourceProvider{
    lateinit var sentence: Section<T>
    lateinit var blankIndices: List<Int>
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return sentence.requireResource(repo)
    }

    companion object {
        @Throws(IOException::class)
        fun <T : WordItem> decode(reader: JsonReader): SentenceBlankQuestion<T> {
            // The caller fixes T; nothing in the JSON selects it.
            val question = SentenceBlankQuestion<T>()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> question.sentence = Section.decode(reader)
                    "blankIndices" -> {

                        // Each element is read with `nextInt`, so the list keeps indices in JSON
                        // order, with duplicates. A missing "blankIndices" key leaves the property
                        // uninitialized.
                        val arr = mutableListOf<Int>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            arr.add(reader.nextInt())
                        }
                        reader.endArray()

                        question.blankIndices = arr
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return question
        }

    }

}
