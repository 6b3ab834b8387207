/*
 * Pairs a picture filename with a word item and reads that pair from a streamed JSON object.
 * decode fills both lateinit fields from matching keys, and requireResources then joins the image
 * files with the word's own files. So decode must have set both fields before requireResources is
 * called.
 */
package app.japanese.words

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

class PicWord<T: WordItem>: ResourceProvider, Serializable {
    lateinit var picFilename: String
    lateinit var word: T

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Reading either lateinit field throws UninitializedPropertyAccessException if the JSON
        // lacked its key.
        return repo.createImageItems(picFilename) + word.provideResources(repo)
    }

    companion object {
        @Throws(IOException::class)
        fun <T: WordItem> decode(jsonReader: JsonReader): PicWord<T> {
            return PicWord<T>().apply {
                jsonReader.run{
                    beginObject()
                    while (hasNext()){
                        // Keys may come in any order. Unknown keys are skipped, and a repeated key
                        // keeps its last value.
                        when (nextName()){
                            "picFilename" -> this@apply.picFilename = nextString()
                            "word" -> this@apply.word = readValue<T>(this)
                            else -> skipValue()
                        }
                    }
                    endObject()
                }
            }
        }
    }
}
