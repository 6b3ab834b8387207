/*
 * Reads one character component (id, text and translation) from a Gson JsonReader object.
 */
package app.bean.kana

import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

/**
 * 文字的部件
 */
class Component2:Serializable {
    var id: String? = null
    var text:String=""//文字
    var trans:String=""//翻译

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): Component2 {
            val bean= Component2()
            // The reader must be positioned at an object start, and the whole object is consumed
            // through its closing brace.
            reader.beginObject()
            while (reader.hasNext()) {
                // Unknown keys are skipped. Missing keys keep their defaults, so id stays null and
                // text and trans stay empty.
                when (reader.nextName()) {
                    "id"->bean.id=reader.nextString()
                    "text" -> bean.text = reader.nextString()
                    "trans" -> bean.trans = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return bean
        }
    }
}
