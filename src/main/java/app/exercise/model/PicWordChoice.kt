package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.floorToLevel
import app.ui.util.readValue
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader

/**
 * A picture with an option grid containing one correct answer and multiple wrong answers.
 *
 * @param picFilename picture to display
 * @param word correct answer
 * @param options wrong answers
 * @param T  type of both the correct and wrong answers
 */
class PicWordChoice<T : WordItem> : AnswerChecker, ResourceProvider {

    lateinit var picFilename: String
    lateinit var word: T

    lateinit var options: List<T>

    /**
     * The number of elements to be added to the final options depends on this
     * list.
     */
    var fixedOptions: List<T>? = null

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * @return an option grid containing [fixedOptions] elements and the rest being from [options]
     */
    fun getOptionsWithFixedOptions(): List<T> {
        // fixedOptions: 0 -> opt: 1~3
        // fixedOptions: 1 -> opt: 0~2
        // fixedOptions: 2 -> opt: 0~1
        // fixedOptions: 3 -> opt: 0

        val fixedOptionsSize = fixedOptions.orEmpty().size
        // Fixed options always come first and are all kept. The random draw's count comes from
        // options.size with bounds 1 - fixed and 3 - fixed, so two fixed options give bounds -1
        // and 1.
        return fixedOptions.orEmpty() +
                options.takeRandom(floorToLevel(options.size, 1 - fixedOptionsSize, 3 - fixedOptionsSize))

    }

    /**
     * Collects the picture plus the resources of the correct word and of every wrong option.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        repo.createImageItems(picFilename) +
                word.provideResources(repo) +
                options.flatMap { it.provideResources(repo) } +
                fixedOptions.orEmpty().flatMap { it.provideResources(repo) }

    companion object {
        /**
         * Builds the exercise from one JSON object. Keys may come in any order and unknown keys
         * are skipped. A lateinit field whose key is absent throws on first access. fixedOptions
         * stays null when absent.
         */
        fun <T : WordItem> decode(reader: JsonReader): PicWordChoice<T> = PicWordChoice<T>()
            .apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "picFilename" -> picFilename = reader.nextString()
                        "word" -> word = reader.readValue()
                        "options" -> options = mutableListOf<T>()
                            .run {
                                reader.beginArray()
                                // Each array element is read as T, keeping the order of the JSON
                                // array.
                                while (reader.hasNext()) this += reader.readValue<T>()
                                reader.endArray()
                                this
                            }

                        "fixedOptions" -> fixedOptions = mutableListOf<T>()
                            .run {
                                reader.beginArray()
                                while (reader.hasNext()) this += reader.readValue<T>()
                                reader.endArray()
                                this
                            }

                        else -> reader.skipValue()
                    }
                }
                // Consumes the closing brace so the caller's reader continues after this object.
                reader.endObject()
            }
    }
}
