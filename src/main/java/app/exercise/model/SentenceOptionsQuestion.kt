/*
 * Decodes a question made of a sentence and a flat list of candidate words, with optional fixed
 * words that always lead the offered list. optionsWithFixedOptions draws a random count from a
 * range and appends that many words from options after the fixed ones. Resources combine the
 * sentence's, requested with a true flag, and each option word's own.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.ui.util.readValue
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader

/**
 * Question that contains a sentence and several words.
 */
class SentenceOptionsQuestion<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var sentence: Section<T>
    lateinit var options: List<T>

    // elements that are always present in optionsWithFixedOptions
    var fixedOptions: List<T>? = null

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): SentenceOptionsQuestion<T> =
            SentenceOptionsQuestion<T>().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "sentence" -> sentence = Section.decode(reader)
                        "fixedOptions" -> {
                            // fixedOptions and options are flat arrays, and readValue reads each
                            // element as one T.
                            fixedOptions = buildList {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    add(readValue(reader))
                                }
                                reader.endArray()
                            }
                        }
                        "options" -> {
                            options = buildList {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    add(readValue(reader))
                                }
                                reader.endArray()
                            }
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
    }

    override fun check(answer: Any?) = TODO("Not yet implemented")

    override fun requireResources(repo: ResourceConfig) =
        sentence.requireResource(repo, true) +
                options.flatMap { it.provideResources(repo) }

    val optionsWithFixedOptions: List<T>
        get() {
            val fixed = fixedOptions ?: emptyList()
            // IntRange.random() draws the count. For five options and one fixed word the range is
            // 0..4, so zero to four words follow the fixed one. With no options and no fixed words
            // the range is 0..0. The range is never empty, because minOf(1, n) is at most n.
            return fixed + takeRandom(options,
                (minOf(1, options.size) - fixed.size..options.size - fixed.size).random()
            )
        }
}
