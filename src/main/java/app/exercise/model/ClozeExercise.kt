/*
 * Models a cloze exercise: a sentence section, a pool of word options, the indices of the blanks,
 * and optional fixed options that are always offered. decode reads these from one JSON object, and
 * any lateinit field whose key is absent throws when first read. requireResources gathers files
 * for the sentence and every option. optionsWithFixedOptions builds a different random option set
 * on each read, so callers that need a stable list should read it once.
 */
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
import kotlin.math.min
import kotlin.random.Random

class ClozeExercise<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var sentence: Section<T>
    lateinit var options: List<T>
    lateinit var blankIndices: List<Int>
    var fixedOptions: List<T>? = null

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Every option in the pool may be picked at random, and fixed options are always shown, so
        // resources are gathered for all of them.
        return sentence.requireResource(repo, true) + options.flatMap { it.provideResources(repo) } +
            (fixedOptions ?: emptyList()).flatMap { it.provideResources(repo) }
    }

    // Fixed options first, followed by a random number of randomly picked options
    val optionsWithFixedOptions: List<T>
        get() {
            val fixedOption = fixedOptions ?: emptyList()
            // The pick count is drawn from a range running from min(1, n) - f up to n - f, where n
            // is the pool size and f the number of fixed options. With n = 5 and f = 1, k falls in
            // 0..4, giving 1 to 5 options in total. With n = 5 and no fixed options, k falls in
            // 1..5, so at least one option is shown. With an empty pool and no fixed options, k is
            // 0.
            val k = (min(1, options.count()) - fixedOption.count()..options.count() - fixedOption.count()).random(Random)
            return fixedOption + options.takeRandom(k)
        }

    companion object {
        /**
         * Declared inline with a reified T, so the concrete word item type is known at each call
         * site when readValue builds the elements of options and fixedOptions.
         */
        inline fun <reified T : WordItem> decode(reader: JsonReader) = ClozeExercise<T>().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> sentence = Section.decode(reader)
                    "options" -> options = mutableListOf<T>().apply {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            add(reader.readValue())
                        }
                        reader.endArray()
                    }
                    "blankIndices" -> blankIndices = mutableListOf<Int>().apply {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            add(reader.nextInt())
                        }
                        reader.endArray()
                    }
                    "fixedOptions" -> fixedOptions = mutableListOf<T>().apply {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            add(reader.readValue())
                        }
                        reader.endArray()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }
}
