/*
 * Decodes an image paragraph's content, a single filename. It reports the files it needs by asking
 * the repository to build image items from that filename.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class ImageContent : ContentBase() {
    var filename = ""

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return repo.createImageItems(filename)
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): ImageContent {
            // Unknown keys are skipped, so only filename is taken from the object and the reader
            // ends past its closing brace.
            val content = ImageContent()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "filename" -> content.filename = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return content
        }
    }
}
