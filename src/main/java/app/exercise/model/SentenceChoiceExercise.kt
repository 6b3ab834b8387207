/*
 * Models a sentence choice exercise: a sentence section with string options, plus optional fixed
 * options that are always offered. decode reads them from one JSON object, and fixedOptions stays
 * null when its key is absent. Only the sentence contributes resources, since the options are
 * plain strings. getOptionsWithFixedOptions returns a fresh random selection on each call.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader
import kotlin.math.max

class SentenceChoiceExercise<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var sentence: Section<T>
    lateinit var options: List<String>
    var fixedOptions: List<String>? = null

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig) = sentence.requireResource(repo)

    fun getOptionsWithFixedOptions(): List<String> {
        val fixedOption = fixedOptions ?: emptyList()
        // Tops the list up to three entries. With one fixed option, two more are taken from the
        // pool. With four fixed options, max clamps the count to 0, so all four are returned and
        // nothing is added.
        val k = max(3 - fixedOption.count(), 0)
        return fixedOption + options.takeRandom(k)
    }

    companion object {
        inline fun <reified T : WordItem> decode(reader: JsonReader) = SentenceChoiceExercise<T>().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> sentence = Section.decode(reader)
                    "options" -> options = mutableListOf<String>().apply {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            add(reader.nextString())
                        }
                        reader.endArray()
                    }
                    "fixedOptions" -> fixedOptions = mutableListOf<String>().apply {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            add(reader.nextString())
                        }
                        reader.endArray()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }
}
