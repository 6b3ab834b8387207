/*
 * Decodes a chat message made of a sentence section and a sender code from a streaming JSON
 * object. Keys other than "sentence" and "from" are skipped.
 */
package app.lesson.script

import app.course.model.Section
import app.course.model.WordItem
import com.google.gson.stream.JsonReader

class AttributedSentenceMessage<T : WordItem> :
    Message2<T> {
    /**
     * Sender code; stays MESSAGE_FROM_AI when the JSON has no "from" key.
     */
    var from: Int = Message2.MESSAGE_FROM_AI
    /**
     * Left uninitialised when "sentence" is absent, so reading it afterwards throws.
     */
    lateinit var sentence: Section<T>

    companion object {
        @Suppress("DuplicatedCode")
        fun <T : WordItem> decode(reader: JsonReader): AttributedSentenceMessage<T> {
            val result = AttributedSentenceMessage<T>()
            // The reader must sit at the start of the message object, and decode consumes it
            // through endObject.
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                @Suppress("KotlinConstantConditions")
                when (name) {
                    "sentence" -> result.sentence = Section.decode(reader)
                    "from" -> result.from = reader.nextInt()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
