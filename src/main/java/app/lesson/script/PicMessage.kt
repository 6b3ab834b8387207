/*
 * Decodes a picture message with an image name and sender code, and supplies its image files when
 * lesson resources are collected.
 */
package app.lesson.script

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class PicMessage<T : WordItem> :
    Message2<T>, ResourceProvider {
    lateinit var pic: String

    /**
     * Delegates to createImageItems with pic; pic must have been decoded first, otherwise the
     * lateinit access throws.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return  repo.createImageItems(pic)
    }

    /**
     * Defaults to MESSAGE_FROM_AI when "from" is missing.
     */
    var from: Int = Message2.MESSAGE_FROM_AI
    companion object {
        fun <T : WordItem> decode(reader: JsonReader): PicMessage<T>{
            val result = PicMessage<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                @Suppress("KotlinConstantConditions")
                when (name) {
                    "pic" -> result.pic = reader.nextString()
                    "from" -> result.from = reader.nextInt()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
