/*
 * Holds a mnemonic's text and an optional image, and builds one from a Gson JsonReader object.
 */
package app.bean.kana

import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

/**
 * 助记词
 */
class Mnemonic constructor(var text: String="", var image: String?=null) :Serializable {
    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): Mnemonic {
            val bean=Mnemonic()
            reader.beginObject()
            while (reader.hasNext()){
                // Unknown keys are skipped so the reader stays in step. An absent "image" leaves
                // the field null and an absent "text" leaves it empty.
                when(reader.nextName()){
                    "text"->bean.text= reader.nextString()
                    "image"->bean.image= reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return bean
        }
    }
}
