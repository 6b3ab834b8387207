/*
 * Wraps one Component read from JSON by the companion decoder. The remote files it asks for are
 * the image items built from that component's mnemonic image.
 */
package app.exercise.model

import app.bean.kana.Component
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class ComponentExercise : AnswerChecker, ResourceProvider {
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    lateinit var component: Component

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // If the component has no mnemonic, or the mnemonic has no image, the result is an empty
        // set. The component must already be set by decode, because reading the lateinit field
        // earlier throws.
        return component.mnemonic?.image?.let { repo.createImageItems(it) } ?: setOf()
    }


    companion object ComponentExerciseDecoder {
        /**
         * Reads one JSON object and uses only the "component" key, skipping every other key's
         * value.
         */
        fun decode(reader: JsonReader): ComponentExercise {
            val value = ComponentExercise()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "component" -> {
                        value.component = Component.decode(reader)
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            return value
        }
    }
}
