/*
 * Decodes a text paragraph's content: the text itself and an optional style, which
 * TextStyle.decode reads from the font value.
 */
package app.kana.lesson

import com.google.gson.stream.JsonReader
import java.io.IOException

class TextContent : ContentBase() {
    var text = ""
    /**
     * Stays null when the JSON has no font key, so callers must handle a missing style.
     */
    var font: TextStyle? = null

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): TextContent {
            val content = TextContent()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "text" -> content.text = reader.nextString()
                    "font" -> content.font = TextStyle.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return content
        }
    }
}
