/*
 * Decodes a "component" object and an "options" string array from one JSON object, skipping other
 * keys, and resolves remote files from the component's mnemonic image alone. Both lateinit fields
 * are set only by decode, so instances need to be built through it before use.
 */
package app.exercise.model

import app.bean.kana.Component
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class ComponentOptionsWithWordItem : AnswerChecker, ResourceProvider {

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return component.mnemonic?.image?.let { repo.createImageItems(it) } ?: emptySet()
    }

    lateinit var component: Component
    lateinit var options: List<String>

    companion object {
        fun decode(reader: JsonReader): ComponentOptionsWithWordItem {
            val item = ComponentOptionsWithWordItem()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "component" -> item.component = Component.decode(reader)
                    "options" -> {
                        val list = mutableListOf<String>()
                        reader.beginArray()
                        // nextString also accepts JSON numbers as text, but a null, nested array
                        // or object element makes the reader throw.
                        while (reader.hasNext()) {
                            list.add(reader.nextString())
                        }
                        reader.endArray()
                        item.options = list
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return item
        }
    }
}
