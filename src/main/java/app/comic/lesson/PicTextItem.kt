/*
 * Holds one caption and picture filename pair, read field by field from a Gson JsonReader that
 * must be positioned at the start of an object.
 */
package app.comic.lesson

import com.google.gson.stream.JsonReader
import java.io.Serializable

class PicTextItem : Serializable {

    var text = ""
    var picFilename = ""

    companion object PicTextDecoder {
        fun decode(`in`: JsonReader): PicTextItem {
            val item = PicTextItem()
            `in`.beginObject()
            while (`in`.hasNext()) {
                // Unknown names are skipped, so extra fields don't break parsing; a missing field
                // leaves its empty-string default.
                when (`in`.nextName()) {
                    "text" -> {
                        item.text = `in`.nextString()
                    }
                    "picFilename" -> {
                        item.picFilename = `in`.nextString()
                    }
                    else -> {
                        `in`.skipValue()
                    }
                }
            }
            `in`.endObject()
            return item
        }
    }
}
