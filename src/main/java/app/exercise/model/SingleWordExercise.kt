/*
 * Wraps a single word item read by decode from one JSON object; requireResources returns whatever
 * that word provides.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class SingleWordExercise<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig) = word.provideResources(repo)

    companion object {
        // Reified so readValue can produce the concrete T. If the "word" key is missing, word
        // stays unset, and requireResources then throws.
        inline fun <reified T : WordItem> decode(reader: JsonReader) = SingleWordExercise<T>().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> word = reader.readValue()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }
}
