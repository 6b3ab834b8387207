package com.dorsara.cn.bean.unproguard.belvolia

import app.bean.kana.Vocab
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * One word of a character book with the time it was last changed, as the server sends it and as
 * char_word_table stores it: {"info": {word}, "ts": seconds}.
 */
class BelvoLiaWordWithTs(
    var info: Vocab? = null,
    var ts: Long = 0,
) {
    /**
     * Parse-only: writing emits nothing. Unknown keys are skipped; a null info stays null.
     */
    class CharWordTsTypeAdapter : TypeAdapter<BelvoLiaWordWithTs>() {
        override fun write(out: JsonWriter?, value: BelvoLiaWordWithTs?) {
        }

        override fun read(reader: JsonReader): BelvoLiaWordWithTs {
            val result = BelvoLiaWordWithTs()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "info" -> if (reader.peek() == JsonToken.NULL) reader.nextNull() else result.info = Vocab.decode(reader)
                    "ts" -> result.ts = reader.nextLong()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
