/*
 * Decodes a lesson article from a Gson streaming reader into a title and an ordered list of
 * paragraphs. Each array element goes to Paragraph.decode, which chooses the content type.
 */
package app.kana.lesson

import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

class Article : Serializable {
    var title = ""
    var paragraphs: List<Paragraph> = listOf()

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): Article {
            // Absent keys leave the defaults, an empty title and an empty list. Unknown keys are
            // skipped so the reader stays in step.
            val article = Article()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "title" -> article.title = reader.nextString()
                    "paragraphs" -> {
                        val list = mutableListOf<Paragraph>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(Paragraph.decode(reader))
                        }
                        reader.endArray()
                        article.paragraphs = list
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return article
        }
    }
}
