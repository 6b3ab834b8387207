/*
 * Pairs a Component with the indices of the strokes that belong to it. Both are decoded from one
 * JSON object that nests a component object and an integer array.
 */
package app.bean.kana

import com.google.gson.stream.JsonReader
import java.io.Serializable

class StrokeComponent : Serializable {
    var component: Component = Component()
    var strokeIndices: List<Int> = emptyList()

    companion object StrokeComponentDecoder {
        fun decode(reader: JsonReader): StrokeComponent {
            val r = StrokeComponent()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                if (name == "component") {
                    r.component = Component.decode(reader)
                } else if (name == "strokeIndices") {
                    // Indices are kept in array order. An empty array gives an empty list, and an
                    // absent key keeps the default empty list.
                    val indices: MutableList<Int> = ArrayList()
                    reader.beginArray()
                    while (reader.hasNext()) indices.add(reader.nextInt())
                    reader.endArray()
                    r.strokeIndices = indices
                } else reader.skipValue()
            }
            reader.endObject()
            return r
        }
    }
}
