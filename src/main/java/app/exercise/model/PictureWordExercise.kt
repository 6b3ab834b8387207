/*
 * Pairs a word item with a picture file name, both read by decode from one JSON object.
 * requireResources combines the word's own resources with the image item made from picFilename, so
 * both keys must have been decoded first.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class PictureWordExercise<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var picFilename: String
    lateinit var word: T

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig) =
        word.provideResources(repo) +
                repo.createImageItems(picFilename)

    companion object {
        // Declared reified so readValue can build the concrete word item type T. A missing "word"
        // or "picFilename" key leaves that property unset until it is read.
        inline fun <reified T : WordItem> decode(reader: JsonReader) = PictureWordExercise<T>().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> word = reader.readValue()
                    "picFilename" -> picFilename = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }
}
