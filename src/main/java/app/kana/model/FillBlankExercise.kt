/*
 * Holds a fill-in-the-blank exercise made of a picture file, a word, the blank positions and
 * option letters, all read from one streaming JSON object by decode. getResources merges the files
 * needed by the word, by every option letter and by the picture into a single set, so a shared
 * file appears only once. decode must set the fields before getResources reads them, or it throws.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.japanese.words.Word
import app.kana.lesson.Model
import app.theme.RemoteFile
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class FillBlankExercise : Model {
    lateinit var picFilename: String
    lateinit var blanks: List<Int>
    lateinit var word: Word
    lateinit var options: List<Letter>

    /**
     * Only picFilename, word and options are read here, so an object that lacks just "blanks"
     * still yields its resources.
     */
    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return (
            word.provideResources(repo) + options.flatMap { it.provideResources(repo) } +
                    repo.createImageItems(picFilename)
            )
    }

    companion object {
        /**
         * Keys may arrive in any order. Unknown keys are skipped, a repeated key overwrites the
         * earlier value, and a missing key leaves its lateinit field uninitialised.
         */
        fun decode(`in`: JsonReader): FillBlankExercise {
            val obj = FillBlankExercise()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "picFilename" -> obj.picFilename = `in`.nextString()
                    "blanks" -> {
                        val blanks = mutableListOf<Int>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            blanks.add(`in`.nextInt())
                        }
                        `in`.endArray()
                        obj.blanks = blanks
                    }
                    "options" -> {
                        val items = mutableListOf<Letter>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            items.add(Letter.decode(`in`))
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
