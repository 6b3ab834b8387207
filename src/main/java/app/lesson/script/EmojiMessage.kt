/*
 * Holds a list of emoji strings decoded from JSON and reports no downloadable resources, so
 * LessonScript.parse collects nothing for it.
 */
package app.lesson.script

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class EmojiMessage<T : WordItem> :
    Message2<T>, ResourceProvider {
    lateinit var emojis: List<String>

    /**
     * Always empty, since emojis are plain strings that need no remote files.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): EmojiMessage<T>{
            val result = EmojiMessage<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                @Suppress("KotlinConstantConditions")
                when (name) {
                    "emojis" -> {
                        val emojis = mutableListOf<String>()
                        // Expects "emojis" to be an array of strings; any other element type makes
                        // nextString throw.
                        reader.beginArray()
                        while (reader.hasNext()) {
                            emojis.add(reader.nextString())
                        }
                        reader.endArray()
                        // Assigned only when the key is present; without it emojis stays
                        // uninitialised.
                        result.emojis = emojis
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
