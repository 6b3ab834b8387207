/*
 * Models a multiple-choice question over a `Section` sentence, decoded from JSON with a pool of
 * options and an optional list of fixed options. `getOptionsWithFixedOptions` builds the choices
 * to show by putting every fixed option first and topping up from the pool with random picks.
 * `requireResources` defers entirely to the sentence. `options` and `sentence` are `lateinit`, so
 * `decode` must have read both keys before either method runs.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader
import java.io.IOException
import kotlin.math.max

class OptionsQuestion<T : WordItem> : AnswerChecker, ResourceProvider{
    /**
     * Stays null when the JSON has no "fixedOptions" key; null and an empty list both lead to a
     * sample of 3 random options.
     */
    var fixedOptions: List<String>? = null
    lateinit var options: List<String>
    lateinit var sentence: Section<T>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * Ensure there are 3 options but if there are already options then take only 3 - size of fixed options
     * return the combination of fixed items in front and random options afterward
     */
    fun getOptionsWithFixedOptions(): List<String> {
        val size = fixedOptions?.size ?: 0
        // For example, 1 fixed option gives a sample size of 2. With 4 fixed options, max(-1, 0) =
        // 0, so all 4 are returned and none are drawn at random.
        val sampleSize = max(3 - size, 0)
        return (fixedOptions ?: listOf()) + options.takeRandom(sampleSize)
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return sentence.requireResource(repo)
    }

    companion object {
        @Throws(IOException::class)
        fun <T : WordItem> decode(reader: JsonReader): OptionsQuestion<T> {
            // T is not read from the JSON; it only types the `Section` that `Section.decode`
            // returns.
            val exercise = OptionsQuestion<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> exercise.sentence = Section.decode(reader)
                    "options" -> {
                        // Each array element is read with `nextString` and kept in JSON order,
                        // duplicates included.
                        val options = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val option = reader.nextString()
                            options.add(option)
                        }
                        reader.endArray()

                        exercise.options = options
                    }
                    "fixedOptions" -> {
                        // Same array parsing as for "options", but stored in its own nullable list
                        // so the fixed entries stay separate from the random pool.
                        val options = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val option = reader.nextString()
                            options.add(option)
                        }
                        reader.endArray()

                        exercise.fixedOptions = options
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return exercise
        }
    }
}
