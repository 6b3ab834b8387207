/*
 * Decodes a word entry from a Gson JsonReader. Nested mnemonic, component and pronunciation
 * objects go to their own decoders, and arrays are gathered into lists. Keys absent from the JSON
 * keep the defaults: empty strings, and null for mnemonic, components and prons.
 */
package app.bean.kana

import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

/**
 * 词组
 */
class Word : Serializable {
    var text: String = ""//文字
    var hiragana: String = ""//平假名
    var romaji: String = ""//罗马音
    var trans: String = ""//翻译
    var mnemonic: Mnemonic? = null
    /**
     * Null means the key was absent. An empty JSON array gives an empty list instead.
     */
    var components: List<StrokeComponent?>? = null//组成文字的部件
    var prons:List<Pronunciation2?>? = null

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): Word {
            val bean= Word()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "mnemonic" -> bean.mnemonic = Mnemonic.decode(reader)
                    "hiragana" -> bean.hiragana = reader.nextString()
                    "romaji" -> bean.romaji = reader.nextString()
                    "components" ->{
                        val list= mutableListOf<StrokeComponent?>()
                        reader.beginArray()
                        while (reader.hasNext()){
                            // Each call reads one array element. The loop ends when the array's
                            // closing bracket comes next.
                            list.add(StrokeComponent.decode(reader))
                        }
                        reader.endArray()
                        bean.components=list
                    }
                    "text" -> bean.text = reader.nextString()
                    "prons" -> {
                        val list= mutableListOf<Pronunciation2?>()
                        reader.beginArray()
                        while (reader.hasNext()){
                            list.add(Pronunciation2.decode(reader))
                        }
                        reader.endArray()
                        bean.prons=list
                    }
                    "trans" -> bean.trans = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            // Consumes the closing brace so a caller reading an enclosing array or object can
            // continue.
            reader.endObject()
            return bean
        }
    }
}
