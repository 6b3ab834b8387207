/*
 * Reads a typed content envelope from JSON, where a numeric "type" selects which FileResourceBase
 * subtype decodes the "content" value. Because the choice is made while streaming, "type" must
 * come before "content"; otherwise type is still 0 and the content is parsed as typed text.
 */
package app.exercise.model

import com.google.gson.stream.JsonReader
import java.io.Serializable

class ContentWrapper : Serializable {
    var type: Int = 0
    lateinit var content: FileResourceBase

    companion object {
        fun decode(reader: JsonReader): ContentWrapper {
            val wrapper = ContentWrapper()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "type" -> wrapper.type = reader.nextInt()
                    "content" -> {
                        // the content's shape depends on the "type" read before it
                        wrapper.content = when (wrapper.type) {
                            0 -> TypedText.decode(reader)
                            1 -> FilenameResource.decode(reader)
                            2 -> FilenameAsset.decode(reader)
                            else -> {
                                // Unknown types consume the value so the reader stays aligned, and
                                // fall back to a bare FileResourceBase.
                                reader.skipValue()
                                FileResourceBase()
                            }
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return wrapper
        }
    }
}
