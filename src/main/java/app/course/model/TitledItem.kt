/*
 * Reads a TitledItem from a Gson JsonReader, taking the string fields title and id and skipping
 * every other key.
 */
package app.course.model

import com.google.gson.stream.JsonReader
import java.io.Serializable

class TitledItem(
        var title: String,
        var id: String) : Serializable {
    companion object {
        fun decode(reader: JsonReader): TitledItem {
            // Keys absent from the object leave that field as an empty string.
            val item = TitledItem("", "")

            // The reader must sit at the start of an object; endObject leaves it just past the
            // closing brace.
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "title" -> item.title = reader.nextString()
                    "id" -> item.id = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return item
        }
    }
}
