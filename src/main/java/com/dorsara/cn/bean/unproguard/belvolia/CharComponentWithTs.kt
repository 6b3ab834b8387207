package com.dorsara.cn.bean.unproguard.belvolia

import app.bean.kana.Component
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * One character component with the time it was last changed, as the server sends it and as
 * component_info_table stores it: {"info": {component}, "ts": seconds}.
 */
class CharComponentWithTs(
    var info: Component = Component(),
    var ts: Long = 0,
) {
    /**
     * Parse-only: writing emits nothing. Unknown keys are skipped; a missing info stays an empty
     * component.
     */
    class CharComponentWithTsTypeAdapter : TypeAdapter<CharComponentWithTs>() {
        override fun write(out: JsonWriter?, value: CharComponentWithTs?) {
        }

        override fun read(reader: JsonReader): CharComponentWithTs {
            val result = CharComponentWithTs()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "info" -> if (reader.peek() == JsonToken.NULL) reader.nextNull() else result.info = Component.decode(reader)
                    "ts" -> result.ts = reader.nextLong()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
