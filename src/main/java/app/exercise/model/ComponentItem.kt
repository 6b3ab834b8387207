/*
 * Holds one kana Component read from a JSON object and reports which remote files it needs: decode
 * fills the component from the "component" key, and requireResources later asks the repository for
 * the mnemonic image's files.
 */
package app.exercise.model

import app.bean.kana.Component
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class ComponentItem : AnswerChecker, ResourceProvider {
    /**
     * Only decode sets this, so reading it before a "component" key was decoded throws.
     */
    lateinit var component: Component
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return component.mnemonic?.image?.let { repo.createImageItems(it) } ?: emptySet()
    }

    companion object {
        fun decode(reader: JsonReader): ComponentItem {
            val item = ComponentItem()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "component" -> item.component = Component.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return item
        }
    }
}
