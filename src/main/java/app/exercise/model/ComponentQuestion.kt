/*
 * Holds one question about a kana Component, with a list of option strings and a list of answer
 * strings. The companion decode fills all three from a streaming Gson JsonReader. requireResources
 * reports the remote image files that the component's mnemonic needs, so callers can gather them
 * with the files of other exercises.
 */
package app.exercise.model

import app.bean.kana.Component
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class ComponentQuestion : AnswerChecker, ResourceProvider {
    /**
     * Only decode sets these. Reading any of these lateinit fields when its key was absent from
     * the JSON throws UninitializedPropertyAccessException.
     */
    lateinit var component: Component
    lateinit var options: List<String>
    lateinit var answers: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Yields an empty set when the component has no mnemonic or the mnemonic has no image.
        return component.mnemonic?.image?.let { image -> repo.createImageItems(image) }
            ?: emptySet()
    }

    companion object {
        fun decode(reader: JsonReader): ComponentQuestion {
            val question = ComponentQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys may come in any order, and a repeated key overwrites the earlier value.
                // Unknown keys are skipped whole, so the reader stays positioned on the next name.
                when (reader.nextName()) {
                    "component" -> question.component = Component.decode(reader)
                    "options" -> {
                        val list = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.nextString()
                        }
                        reader.endArray()
                        question.options = list
                    }

                    "answers" -> {
                        val list = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.nextString()
                        }
                        reader.endArray()
                        question.answers = list
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return question
        }
    }
}
