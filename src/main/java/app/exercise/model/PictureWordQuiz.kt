/*
 * Pairs a picture file name with a word of any WordItem type T, both read from a JSON object. The
 * word is read through readValue, and picFilename must be a JSON string. requireResources takes
 * the word's own resources and adds the image items for the picture.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class PictureWordQuiz<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var picFilename: String
    lateinit var word: T

    override fun check(answer: Any?): Int = TODO("Not yet implemented")

    /**
     * Needs both "word" and "picFilename" to have been decoded, or reading the lateinit field
     * throws.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        word.provideResources(repo) + repo.createImageItems(picFilename)

    companion object {
        // T is fixed by the caller at the call site. The reader must be positioned at an object
        // start.
        fun <T : WordItem> decode(reader: JsonReader): PictureWordQuiz<T> {
            val quiz = PictureWordQuiz<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> quiz.word = readValue(reader)
                    "picFilename" -> quiz.picFilename = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return quiz
        }
    }
}
