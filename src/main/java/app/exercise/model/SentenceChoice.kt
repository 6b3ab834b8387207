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
import kotlin.math.max
import kotlin.math.min

/**
 * A sentence with an option grid containing one correct answer and
 * multiple wrong answers.
 *
 * @param sentence the sentence to display
 * @param options the answer options
 * @param T type of both the correct and wrong answers
 */
class SentenceChoice<T : WordItem> : AnswerChecker, ResourceProvider {
    companion object {
        /**
         * Keys may arrive in any order and unknown keys are skipped. fixedOptions stays null
         * without its key.
         */
        fun <T : WordItem> decode(reader: JsonReader): SentenceChoice<T> {
            val res = SentenceChoice<T>()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> res.sentence = Section.decode(reader)
                    "options" -> res.options = mutableListOf<T>()
                        .also {
                            reader.beginArray()
                            while (reader.hasNext()) it += reader.readValue<T>()
                            reader.endArray()
                        }

                    "fixedOptions" -> res.fixedOptions = mutableListOf<T>()
                        .also {
                            reader.beginArray()
                            while (reader.hasNext()) it += reader.readValue<T>()
                            reader.endArray()
                        }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return res
        }
    }

    lateinit var sentence: Section<T>
    lateinit var options: List<T>

    /**
     * The number of elements to be added to the final options depends on this
     * list.
     */
    var fixedOptions: List<T>? = null

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    fun getOptionsWithFixedOptions(): List<T> {
        // fixedOptions: 0 -> opt: 1~3
        // fixedOptions: 1 -> opt: 0~2
        // fixedOptions: 2 -> opt: 0~1
        // fixedOptions: 3 -> opt: 0

        val fixedOptionsSize = fixedOptions.orEmpty().size
        // This is 1 when options has any element and 0 when it is empty, so an empty list allows
        // drawing nothing.
        val minOptionsSize = min(1, options.size)

        // The draw count is picked from max(0, min - fixed) up to min(size, 3 - fixed), never below
        // the lower bound. With 4 options and 1 fixed, that is 0..2.
        val lowerSize = max(0, minOptionsSize - fixedOptionsSize)
        return fixedOptions.orEmpty() +
                options.takeRandom((lowerSize..max(lowerSize, min(options.size, 3 - fixedOptionsSize))).random())
    }

    /**
     * Sentence resources plus each option's. toSet collapses files the two share.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        sentence.requireResource(repo)
            .let {
                buildList {
                    addAll(it)
                    addAll(options.flatMap { it.provideResources(repo) })
                }.toSet()
            }
}
