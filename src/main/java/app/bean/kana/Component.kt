/*
 * Describes a component with an optional mnemonic and an explanation. decode reads one JSON object
 * through Gson's JsonReader, fills fields by key and skips unknown keys. Absent keys keep their
 * defaults: false, a null mnemonic and empty strings.
 */
package app.bean.kana

import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import java.io.Serializable

class Component : Serializable {
    @SerializedName("isSingle")
    var isSingle: Boolean = false
    var mnemonic: Mnemonic? = null
    var id: String = ""
    var explanation: String = ""

    companion object ComponentDecoder {
        /**
         * The reader must be at the start of an object; the method returns with the reader just
         * past the matching end.
         */
        fun decode(reader: JsonReader): Component {
            val r = Component()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "mnemonic" -> r.mnemonic = Mnemonic.decode(reader)
                    "isSingle" -> r.isSingle = reader.nextBoolean()
                    "explanation" -> r.explanation = reader.nextString()
                    "id" -> r.id = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return r;
        }
    }
}
