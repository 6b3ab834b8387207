/*
 * Decodes the content of a raw sentence paragraph, its text and an audio file name. It reports the
 * audio as a required remote resource through the repository's createAudioItems.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class SentenceContent : ContentBase() {
    /**
     * Both fields stay empty strings when their keys are missing, and other keys are skipped.
     */
    var text = ""
    var audio = ""

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return repo.createAudioItems(audio)
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): SentenceContent {
            val content = SentenceContent()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "text" -> content.text = reader.nextString()
                    "audio" -> content.audio = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return content
        }
    }
}
