/*
 * Represents a sentence exercise whose answer choices are word lists: a full sentence, the same
 * sentence with a gap, and candidate option lists. decode reads all four keys from one JSON
 * object, and each option arrives as a nested array of T values. getOptionsWithFixedOptions builds
 * the shown choices by putting any fixed options first and topping them up with random picks from
 * options. Only the two sentences add files in requireResources.
 */
package app.exercise.model

import app.course.model.Section
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader
import kotlin.math.max

/**
 * Sentence exercise whose answer options are lists of words.
 */
class SentenceQuiz2<T : app.course.model.WordItem> : app.course.model.AnswerChecker,
    app.course.model.ResourceProvider {

    lateinit var sentence: Section<T>
    lateinit var missingSentence: Section<T>

    // Word lists offered as answer options
    lateinit var options: List<List<T>>

    /**
     * Null when the JSON has no "fixedOptions" key; getOptionsWithFixedOptions then treats it as
     * an empty list.
     */
    var fixedOptions: List<List<T>>? = null

    // Fixed options first, topped up with random options to at least three in total
    fun getOptionsWithFixedOptions(): List<List<T>> {
        val fdOptions = fixedOptions ?: listOf()
        // With one fixed option this is max(2, 0) = 2 random options. With four fixed options 3 -
        // 4 = -1 is clamped to 0, so all four are returned with nothing added and the result has
        // more than three entries.
        val optionsSize = max( 3 - fdOptions.size, 0 )
        return fdOptions + options.takeRandom(optionsSize)
    }

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Every readValue result below is stored as T without a checked conversion, and the
         * annotation silences the unchecked-cast warnings in this function.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : app.course.model.WordItem> decode(reader: JsonReader): SentenceQuiz2<T> {
            val quiz = SentenceQuiz2<T>()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> quiz.sentence = Section.decode(reader)
                    "missingSentence" -> quiz.missingSentence = app.course.model.Section.decode(reader)
                    "options" -> {
                        val options = mutableListOf<List<T>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val index = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext())
                                // Each inner array is one option, and every element in it is read
                                // as a T, so the T the caller picks must match what the JSON
                                // holds.
                                index.add(app.ui.util.readValue(reader))
                            reader.endArray()
                            options.add(index)
                        }
                        reader.endArray()
                        quiz.options = options
                    }
                    "fixedOptions" -> {
                        // Uses the same nested-array layout as "options", but the result goes to
                        // fixedOptions, which always comes ahead of the random picks.
                        val options = mutableListOf<List<T>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val index = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext())
                                index.add(app.ui.util.readValue(reader))
                            reader.endArray()
                            options.add(index)
                        }
                        reader.endArray()
                        quiz.fixedOptions = options
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return quiz
        }
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Skip the options
        return sentence.requireResource(repo) +
                missingSentence.requireResource(repo)
    }
}
