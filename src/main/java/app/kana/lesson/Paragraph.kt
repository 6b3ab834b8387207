/*
 * Decodes one lesson paragraph: a type string and a content object whose class depends on that
 * type. It dispatches to the matching decoder, such as TipContent or ChartContent. Unknown types
 * get a plain ContentBase, which requires no resources.
 */
package app.kana.lesson

import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

class Paragraph : Serializable {
    /**
     * Defaults to text. A paragraph with no type key, or whose content comes before its type, has
     * its content decoded as TextContent.
     */
    var type = ITEM_TYPE_TEXT
    var content: ContentBase = ContentBase()

    companion object {
        // These values match the literals in the when below. A new type needs both a constant and
        // a branch there.
        const val ITEM_TYPE_TEXT = "text"
        const val ITEM_TYPE_WORD_CARD = "wordCard"
        const val ITEM_TYPE_CHART = "chart"
        const val ITEM_TYPE_IMAGE = "image"
        const val ITEM_TYPE_TIP = "tip"
        const val ITEM_TYPE_RAW_SENT = "rawSA"

        @Throws(IOException::class)
        fun decode(reader: JsonReader): Paragraph {
            val note = Paragraph()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "type" -> note.type = reader.nextString()
                    "content" -> {
                        // The content's shape depends on the type read so far
                        note.content = when (note.type) {
                            "tip" -> TipContent.decode(reader)
                            "text" -> TextContent.decode(reader)
                            "wordCard" -> WordCardContent.decode(reader)
                            "chart" -> ChartContent.decode(reader)
                            "image" -> ImageContent.decode(reader)
                            "rawSA" -> SentenceContent.decode(reader)
                            else -> {
                                // Skipping consumes the whole unknown content value, so the loop
                                // resumes at the next key.
                                reader.skipValue()
                                ContentBase()
                            }
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return note
        }
    }
}
