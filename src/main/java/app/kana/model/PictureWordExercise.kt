/*
 * Models a picture-to-word exercise made of a picture file, the answer word and a list of
 * alternative words, all decoded from one JSON object. requireOptions passes the answer and the
 * alternatives to ListMixer.takeLastAndAppend to form the choices.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.japanese.words.Word
import app.kana.lesson.Model
import app.theme.RemoteFile
import app.ui.util.readValue
import app.util.ListMixer
import com.google.gson.stream.JsonReader

class PictureWordExercise : Model {
    lateinit var picFilename: String
    lateinit var word: Word
    lateinit var options: List<Word>

    /**
     * Only the answer word and the picture supply files here. The option words are never asked for
     * theirs.
     */
    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return (word.provideResources(repo) +
                repo.createImageItems(picFilename))
    }

    fun requireOptions() = ListMixer.takeLastAndAppend(word, options)

    companion object {
        fun decode(`in`: JsonReader): PictureWordExercise {
            val obj = PictureWordExercise()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "picFilename" -> obj.picFilename = `in`.nextString()
                    "options" -> {
                        val items = mutableListOf<Word>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            // readValue gets its target type Word from the list's element type.
                            items.add(readValue(`in`))
                        }
                        `in`.endArray()
                        obj.options = items
                    }
                    "word" -> obj.word = readValue(`in`)
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return obj
        }
    }
}
