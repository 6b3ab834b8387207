/*
 * Decodes a tip paragraph's content, a single tip string, from one JSON object. Every other key is
 * skipped, and the inherited requireResources reports no files.
 */
package app.kana.lesson

import com.google.gson.stream.JsonReader
import java.io.IOException

class TipContent : ContentBase() {
    var tip = ""

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): TipContent {
            val content = TipContent()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "tip" -> content.tip = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return content
        }
    }
}
