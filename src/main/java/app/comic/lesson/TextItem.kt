/*
 * A text-only item built on EmptyResources and read from a Gson JsonReader that must be positioned
 * at the start of an object.
 */
package app.comic.lesson

import app.course.model.WordItem
import com.google.gson.stream.JsonReader

class TextItem<T : WordItem> : EmptyResources<T>() {
    var text = ""

    companion object TextItemDecoder {
        fun <T : WordItem> decode(`in`: JsonReader): TextItem<T> {
            val item = TextItem<T>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                // Only "text" is read; every other field is skipped, so T-typed data in the JSON
                // is never filled here.
                when (`in`.nextName()) {
                    "text" -> {
                        item.text = `in`.nextString()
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
