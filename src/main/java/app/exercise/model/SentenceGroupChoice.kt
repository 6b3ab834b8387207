package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader

/**
 * A sentence with an option grid containing one correct answer and
 * multiple wrong answers.
 *
 * @param sentence the sentence to display
 * @param options the answer options
 * @param T type of the answer options
 */
class SentenceGroupChoice<T : WordItem> : AnswerChecker, ResourceProvider {
    companion object {
        /**
         * Reads one JSON object whose keys may arrive in any order. Unknown keys are skipped.
         * lateinit fields whose keys are absent throw on first access.
         */
        fun <T : WordItem> decode(reader: JsonReader): SentenceGroupChoice<T> {
            val res = SentenceGroupChoice<T>()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> res.sentence = Section.decode(reader)
                    "options" -> {
                        val list = mutableListOf<List<T>>()

                        // "options" is an array of arrays. Each inner array becomes one option
                        // group, and an empty inner array yields an empty group.
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val elem = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext()) elem.add(reader.readValue())
                            reader.endArray()

                            list += elem
                        }
                        reader.endArray()

                        res.options = list
                    }

                    "fixedOptions" -> {
                        val list = mutableListOf<List<T>>()

                        // Same nested shape as "options". Left null when the key is absent, so
                        // getOptionsWithFixedOptions treats it as empty.
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val elem = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext()) elem.add(reader.readValue())
                            reader.endArray()

                            list += elem
                        }
                        reader.endArray()

                        res.fixedOptions = list
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return res
        }
    }

    /**
     * Set only by decode. With no "sentence" key, requireResources throws on access.
     */
    lateinit var sentence: Section<T>

    /**
     * Each element represents an option group consisting of [WordItem] of word elements.
     */
    lateinit var options: List<List<T>>

    /**
     * The number of elements to be added to the final options depends on this
     * list.
     */
    var fixedOptions: List<List<T>>? = null


    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * The answer options up to 3 options, depending on [fixedOptions].
     */
    fun getOptionsWithFixedOptions(): List<List<T>> = fixedOptions.orEmpty() +
            options.takeRandom(maxOf(3 - fixedOptions.orEmpty().size, 0))

    /**
     * Only the sentence's resources are collected, so option groups add nothing to the set.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        sentence.requireResource(repo)
}
