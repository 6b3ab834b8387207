/*
 * Decodes the content of a chart paragraph, a chart number and an optional list of strings, from
 * one JSON object handed over by Paragraph.decode.
 */
package app.kana.lesson

import com.google.gson.stream.JsonReader
import java.io.IOException

class ChartContent : ContentBase() {
    /**
     * Stays 1 when the JSON has no chart key.
     */
    var chart = 1
    /**
     * Null means the key was absent. An empty JSON array gives an empty list instead, so the two
     * cases stay distinct.
     */
    var strings: List<String>? = null

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): ChartContent {
            val content = ChartContent()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "chart" -> content.chart = reader.nextInt()
                    "strings" -> {
                        val list = ArrayList<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(reader.nextString())
                        }
                        reader.endArray()
                        content.strings = list
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return content
        }
    }
}
