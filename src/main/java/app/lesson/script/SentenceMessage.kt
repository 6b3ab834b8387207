/*
 * Decodes a message holding only a sentence section, skipping every other key including "from", so
 * it carries no sender field.
 */
package app.lesson.script

import app.course.model.Section
import app.course.model.WordItem
import com.google.gson.stream.JsonReader

class SentenceMessage<T : WordItem> :
    Message2<T> {
    lateinit var sentence: Section<T>

    companion object {
        @Suppress("DuplicatedCode")
        fun <T : WordItem> decode(reader: JsonReader): SentenceMessage<T> {
            val result = SentenceMessage<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                @Suppress("KotlinConstantConditions")
                when (name) {
                    "sentence" -> result.sentence = Section.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
