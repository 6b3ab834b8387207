/*
 * Decodes a text-only message with a sender code from a JSON object; it is not a ResourceProvider,
 * so it adds no resources.
 */
package app.lesson.script

import app.course.model.WordItem
import com.google.gson.stream.JsonReader

class PlainTextMessage<T : WordItem> :
    Message2<T> {
    /**
     * Uninitialised when "text" is missing; reading it then throws.
     */
    lateinit var text: String
    var from: Int = Message2.MESSAGE_FROM_AI
    companion object {
        fun <T : WordItem> decode(reader: JsonReader): PlainTextMessage<T>{
            val result = PlainTextMessage<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                @Suppress("KotlinConstantConditions")
                when (name) {
                    "text" -> result.text = reader.nextString()
                    "from" -> result.from = reader.nextInt()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
