/*
 * Models a word question whose answer choices combine an optional fixed list with random picks
 * from a larger pool. decode streams a JSON object into the word, fixedOptions and options fields;
 * getOptionsWithFixedOptions then builds the displayed choices, and requireResources delegates to
 * the word's own resources.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader
import kotlin.math.max

// 固定选项的问题，在固定选项之上，再从 options 中选取选项补足到三个
class FixedOptionsWordItem<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T
    /**
     * Null when the JSON has no "fixedOptions" key, and treated as an empty list when options are
     * built.
     */
    var fixedOptions: List<String>? = null
    lateinit var options: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    fun getOptionsWithFixedOptions(): List<String> {
        val fixedCount = fixedOptions?.size ?: 0
        // Fixed options come first, followed by max(3 - fixedCount, 0) random picks: with 1 fixed
        // option, 2 are drawn from options; with 4 fixed, none are drawn and all 4 are returned.
        return (fixedOptions ?: emptyList()) + options.takeRandom(max(3 - fixedCount, 0))
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Only the word's resources are requested; the option strings contribute no files.
        return word.provideResources(repo)
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): FixedOptionsWordItem<T> {
            val item = FixedOptionsWordItem<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> item.word = readValue(reader)
                    "fixedOptions" -> {
                        val list = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val value = reader.nextString()
                            list.add(value)
                        }
                        reader.endArray()
                        item.fixedOptions = list
                    }

                    "options" -> {
                        val list = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val value = reader.nextString()
                            list.add(value)
                        }
                        reader.endArray()
                        item.options = list
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return item
        }
    }
}
