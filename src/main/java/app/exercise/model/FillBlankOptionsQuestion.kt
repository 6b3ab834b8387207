/*
 * Decodes a fill-in-the-blank question with a full sentence, a sentence with the gap, and groups
 * of candidate words, then builds the option groups to offer. options and fixedOptions are both
 * lists of word groups, and each inner JSON array becomes one group. optionsWithFixedOptions puts
 * every fixed group first and tops the list up from options. Resources come from the two sentences
 * only, not from the option groups.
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

class FillBlankOptionsQuestion<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var sentence: Section<T>
    lateinit var missingSentence: Section<T>

    var missingRoleA = false

    lateinit var options: List<List<T>>

    // Always shown first in optionsWithFixedOptions
    var fixedOptions: List<List<T>>? = null

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): FillBlankOptionsQuestion<T> =
            FillBlankOptionsQuestion<T>().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "sentence" -> {
                            sentence = Section.decode(reader)
                        }
                        "missingSentence" -> {
                            missingSentence = Section.decode(reader)
                        }
                        "missingRoleA" -> {
                            missingRoleA = reader.nextBoolean()
                        }
                        "fixedOptions" -> {
                            // Each inner array is read element by element with readValue into one
                            // group of T, so [[a, b], [c]] yields two groups, one of two words and
                            // one of one word.
                            fixedOptions = buildList {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    buildList<T> {
                                        reader.beginArray()
                                        while (reader.hasNext()) {
                                            add(readValue(reader))
                                        }
                                        reader.endArray()
                                    }.let {
                                        add(it)
                                    }
                                }
                                reader.endArray()
                            }
                        }
                        "options" -> {
                            // Has the same nested shape as fixedOptions. A missing "options" key
                            // leaves this lateinit list unset, and optionsWithFixedOptions would
                            // then throw on access.
                            options = buildList {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    buildList<T> {
                                        reader.beginArray()
                                        while (reader.hasNext()) {
                                            add(readValue(reader))
                                        }
                                        reader.endArray()
                                    }.let {
                                        add(it)
                                    }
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

    val optionsWithFixedOptions: List<List<T>>
        get() {
            // A null fixedOptions counts as no fixed groups.
            val fixed = fixedOptions ?: emptyList()
            // Aims for three groups in total. With one fixed group, count is 2, so two groups are
            // drawn from options. With four fixed groups, count is -1, which maxOf clamps to 0, so
            // only the four fixed groups are returned.
            val count = 3 - fixed.size
            return fixed + takeRandom(options, maxOf(count, 0))
        }

    override fun requireResources(repo: ResourceConfig) =
        sentence.requireResource(repo) +
                missingSentence.requireResource(repo)
}
