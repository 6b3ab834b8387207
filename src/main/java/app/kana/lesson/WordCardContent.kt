/*
 * Decodes a word card's content, the text, trans, pron and pic values, from one JSON object. It
 * reports pic as its only required image through the repository.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class WordCardContent : ContentBase() {
    var text = ""
    var trans = ""
    var pron = ""
    var pic = ""

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return repo.createImageItems(pic)
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): WordCardContent {
            val content = WordCardContent()
            // Keys may come in any order. Each missing one keeps its empty default, and unknown
            // keys are skipped.
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "text" -> content.text = reader.nextString()
                    "trans" -> content.trans = reader.nextString()
                    "pron" -> content.pron = reader.nextString()
                    "pic" -> content.pic = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return content
        }
    }
}
