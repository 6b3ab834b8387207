/*
 * Holds a picture-word question: the target word, a list of option words and a picture filename,
 * decoded from one JSON object. Its resources combine the word's files with the image files for
 * the picture.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.japanese.words.Word
import app.kana.lesson.Model
import app.theme.RemoteFile
import app.ui.util.readValue
import app.util.ListMixer
import com.google.gson.stream.JsonReader

class PicWordQuestionModel : Model {

    /**
     * These are `lateinit` with no defaults. If the JSON lacks a field, reading it later, for
     * example in `getResources`, throws `UninitializedPropertyAccessException`.
     */
    lateinit var word: Word
    lateinit var options: List<Word>
    lateinit var picFilename: String

    /**
     * 选项，包含正确答案
     */
    fun requireOptions() = ListMixer.takeLastAndAppend(word, options)

    companion object {

        fun decode(reader: JsonReader): PicWordQuestionModel {
            val model = PicWordQuestionModel()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> {
                        // The generic `readValue` result is cast, so a value that is not a `Word`
                        // throws `ClassCastException` here.
                        model.word = readValue(reader) as Word
                    }

                    "options" -> {
                        val tmp = mutableListOf<Word>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Each `Word.decode` call reads one whole option element.
                            tmp.add(Word.decode(reader))
                        }
                        reader.endArray()
                        model.options = tmp
                    }

                    "picFilename" -> {
                        model.picFilename = reader.nextString()
                    }

                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return model
        }
    }

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        // A set, so a file returned by both the word and the image lookup is kept once.
        val set = mutableSetOf<RemoteFile>()
        set.addAll(word.provideResources(repo))
        set.addAll(repo.createImageItems(picFilename))
        return set
    }


}
