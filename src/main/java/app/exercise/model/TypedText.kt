/*
 * Reads a piece of text tagged with an integer type from a JSON object; keys other than type and
 * text are skipped, and absent ones keep the defaults set on the fields.
 */
package app.exercise.model

import com.google.gson.stream.JsonReader
import java.io.IOException

//一段文本
class TypedText : FileResourceBase() {
    var type = 0
    var text = ""

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): TypedText {
            return TypedText().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "type" -> this.type = reader.nextInt()
                        "text" -> this.text = reader.nextString()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
        }
    }
}
