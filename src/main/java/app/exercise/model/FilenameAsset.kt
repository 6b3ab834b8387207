/*
 * Carries one filename read from a JSON object by the companion decoder, which skips every other
 * key.
 */
package app.exercise.model

import com.google.gson.stream.JsonReader

class FilenameAsset : FileResourceBase() {
    /**
     * Keeps its default when the object has no "filename" key; if the key repeats, the last value
     * wins.
     */
    var filename: String = ""


    companion object FilenameAssetDecoder {
        /**
         * Reads the whole object from begin to end, leaving the reader at the next value of the
         * enclosing document.
         */
        fun decode(reader: JsonReader): FilenameAsset {
            val value = FilenameAsset()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "filename" -> {
                        value.filename = reader.nextString()
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            return value
        }
    }
}
