/*
 * Pairs a kana Component with a list of string options, both filled by decode from one JSON
 * object, and exposes the component's mnemonic image as the remote files to prefetch. Only the
 * component feeds requireResources; the options are not consulted there.
 */
package app.exercise.model

import app.bean.kana.Component
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class ComponentOptionsItem : AnswerChecker, ResourceProvider {
    lateinit var component: Component
    /**
     * Keeps the JSON array order, duplicates included, and stays unset if the object has no
     * "options" key.
     */
    lateinit var options:List<String>
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * Returns an empty set when the component has no mnemonic or the mnemonic has no image.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return component.mnemonic?.image?.let { repo.createImageItems(it) } ?: emptySet()
    }

    companion object {
        fun decode(reader: JsonReader): ComponentOptionsItem {
            val item = ComponentOptionsItem()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "component" -> item.component = Component.decode(reader)
                    "options" -> {
                        val list = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val value = reader.nextString()
                            list.add(value)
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
