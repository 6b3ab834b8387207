/*
 * Decodes a message with optional text and picture, and offers the picture's image files to
 * resource collection.
 */
package app.lesson.script

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class TextMessage<T : WordItem> :
    Message2<T>, ResourceProvider {
    /**
     * The default lets requireResources run even when the JSON has no "pic" key.
     */
    var pic: String = ""
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return  repo.createImageItems(pic)
    }
    /**
     * Stays null when the JSON lacks "text".
     */
    var text: String? = null

    companion object {
        @Suppress("DuplicatedCode")
        fun <T : WordItem> decode(reader: JsonReader): TextMessage<T> {
            val result = TextMessage<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                @Suppress("KotlinConstantConditions")
                when (name) {
                    "pic" -> result.pic = reader.nextString()
                    "text" -> result.text = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
