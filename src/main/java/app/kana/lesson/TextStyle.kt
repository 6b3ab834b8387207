/*
 * Optional text styling read from a JSON object. Each property stays null when its key is absent,
 * and unknown keys are skipped.
 */
package app.kana.lesson

import com.google.gson.stream.JsonReader
import java.io.IOException

class TextStyle {
    var weight: String? = null
    var size: Int? = null
    var color: String? = null
    var colorDark: String? = null

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): TextStyle {
            val opt = TextStyle()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "weight" -> {
                        opt.weight = reader.nextString()
                    }
                    "size" -> {
                        // size must be a JSON number that fits an Int. An explicit null or a
                        // fractional value makes nextInt throw.
                        opt.size = reader.nextInt()
                    }
                    "color" -> {
                        opt.color = reader.nextString()
                    }
                    "colorDark" -> { opt.colorDark = reader.nextString() }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return opt
        }
    }
}
