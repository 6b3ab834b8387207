/*
 * Decodes a blank-sentence question from JSON into a Section sentence, a list of blank indices and
 * an answer index. Its resources come from the sentence alone, so requireResources needs
 * "sentence" to have been present in the decoded object.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import com.google.gson.stream.JsonReader

/**
 * A question that contains a sentence with blanks at [blankIndices].
 */
class BlankIndexQuestion<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var sentence: Section<T>

    // Stores index, not the word
    var answerIndex: Int = -1

    // The indices of blank words in sentence
    lateinit var blankIndices: List<Int>

    companion object {
        // answerIndex stays -1 whenever the object has no "answerIndex" key, since only that
        // branch assigns it.
        fun <T : WordItem> decode(reader: JsonReader): BlankIndexQuestion<T> =
            BlankIndexQuestion<T>().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "sentence" -> sentence = Section.decode(reader)
                        "blankIndices" -> {
                            // Indices keep the order the JSON array lists them. An empty array
                            // gives an empty list, but a missing key leaves blankIndices
                            // uninitialized, and reading it then throws.
                            blankIndices = buildList {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    this += reader.nextInt()
                                }
                                reader.endArray()
                            }
                        }
                        "answerIndex" -> answerIndex = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
    }

    override fun check(answer: Any?) = TODO("Not yet implemented")
    override fun requireResources(repo: ResourceConfig) = sentence.requireResource(repo)
}
