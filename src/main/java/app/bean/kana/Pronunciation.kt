/*
 * Wraps a single hiragana reading. When decoded from JSON, only the hiragana key is read, other
 * keys are skipped, and a missing key leaves an empty string.
 */
package app.bean.kana

import com.google.gson.stream.JsonReader
import java.io.Serializable

class Pronunciation() : Serializable {
    var hiragana: String = ""

    constructor(hiragana: String) : this() {
        this.hiragana = hiragana
    }

    companion object PronunciationDecoder {
        fun decode(reader: JsonReader): Pronunciation {
            val r = Pronunciation()
            reader.beginObject()
            while (reader.hasNext()) {
                // nextName is consumed before each value, so every branch must read or skip
                // exactly one value.
                if (reader.nextName() == "hiragana") r.hiragana = reader.nextString()
                else reader.skipValue()
            }
            reader.endObject()
            return r
        }
    }
}
