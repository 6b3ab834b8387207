/*
 * Holds a reading as hiragana plus romaji, decoded from one Gson JsonReader object.
 */
package app.bean.kana

import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

/***
 * 文字读音
 */
class Pronunciation2 :Serializable {
    var hiragana: String=""
    var romaji:String=""
    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): Pronunciation2 {
            val bean= Pronunciation2()
            reader.beginObject()
            while (reader.hasNext()) {
                // Each branch consumes exactly one value, so extra keys are skipped without harm.
                // Keys missing from the JSON leave empty strings.
                when (reader.nextName()) {
                    "hiragana" -> bean.hiragana = reader.nextString()
                    "romaji" -> bean.romaji = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return bean
        }
    }
}
