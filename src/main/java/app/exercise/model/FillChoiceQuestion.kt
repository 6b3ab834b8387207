/*
 * Holds a fill-in choice question with a component, a list of accepted answers and a list of
 * string options, all read from one JSON object by decode. Each lateinit field is set only when
 * its key is present. requireResources depends only on the component, so it must only run after
 * "component" has been decoded.
 */
package app.exercise.model

import app.bean.kana.Component
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import com.google.gson.stream.JsonReader

class FillChoiceQuestion : AnswerChecker, ResourceProvider {
    lateinit var component: Component
    lateinit var answers: List<String>
    lateinit var options: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * Only the component's mnemonic image needs fetching. If the mnemonic is null, or it has no
     * image, the result is an empty set, so nothing is downloaded.
     */
    override fun requireResources(repo: ResourceConfig) =
        component.mnemonic?.image?.let { repo.createImageItems(it) } ?: emptySet()

    companion object {
        fun decode(reader: JsonReader) = FillChoiceQuestion().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                // The answers and options arrays are read the same way, as plain strings. Any
                // other key is skipped so that unknown fields are tolerated.
                when (reader.nextName()) {
                    "component" -> component = Component.decode(reader)
                    "answers" -> answers = mutableListOf<String>().apply {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            add(reader.nextString())
                        }
                        reader.endArray()
                    }
                    "options" -> options = mutableListOf<String>().apply {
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
