/*
 * Models a fill-in-the-blank sentence exercise decoded from one JSON object. It holds the sentence
 * with the gap, the full sentence, groups of word options, optional fixed groups and video names.
 * Each read of optionsWithFixedOptions builds a new random set of option groups, with the fixed
 * groups first. Resources come from the gapped sentence plus the video items for each video name,
 * so decode must have set missingSentence and videos before requireResources is called.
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
import kotlin.random.Random

class MissingSentenceExercise<T : WordItem> : AnswerChecker, ResourceProvider {
    // 包含空格的填空式原句
    lateinit var missingSentence: Section<T>

    // 填空题原句里面的的内容
    lateinit var sentence: Section<T>

    /**
     * Each inner list is one answer choice made of several word items.
     */
    lateinit var options: List<List<T>>

    /**
     * Stays null when the JSON has no "fixedOptions" key; then every shown group comes from
     * options.
     */
    var fixedOptions: List<List<T>>? = null


    val optionsWithFixedOptions: List<List<T>>
        get() {
            val fixed = fixedOptions ?: emptyList()
            // The number of random extras is drawn from a range shifted down by the fixed count.
            // With no fixed groups it is 1..3, and with 2 fixed groups it is -1..1. The default
            // Random means each read can differ.
            val optionsCount = ((1 - fixed.size)..(3 - fixed.size)).random(Random)
            return fixed + options.takeRandom(optionsCount)
        }

    lateinit var videos: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Set addition merges the sentence's files with every video's items, so equal files appear
        // once. The full sentence and the options add nothing here.
        return missingSentence.requireResource(repo) +
                videos.flatMap { repo.createVideoItems(it) }
    }

    companion object MissingSentenceDecoder {
        /**
         * Generic over the word item type the caller picks; each option element is read with
         * readValue into T. Keys may come in any order, unknown keys are skipped, and a missing
         * key leaves its lateinit field unset.
         */
        fun <T : WordItem> decode(reader: JsonReader): MissingSentenceExercise<T> {
            return MissingSentenceExercise<T>().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "options" -> {
                            // Reads an array of arrays, keeping both the group order and the word
                            // order inside each group.
                            this.options = mutableListOf<List<T>>().apply {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    add(mutableListOf<T>().apply {
                                        reader.beginArray()
                                        while (reader.hasNext()) {
                                            add(reader.readValue())
                                        }
                                        reader.endArray()
                                    })
                                }
                                reader.endArray()
                            }
                        }
                        "missingSentence" -> {
                            this.missingSentence = Section.decode(reader)
                        }
                        "sentence" -> {
                            this.sentence = Section.decode(reader)
                        }
                        "videos" -> {
                            this.videos = mutableListOf<String>().apply {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    add(reader.nextString())
                                }
                                reader.endArray()
                            }
                        }
                        "fixedOptions" -> {
                            // Same nested shape as options, and only present when the JSON
                            // supplies it.
                            this.fixedOptions = mutableListOf<List<T>>().apply {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    add(mutableListOf<T>().apply {
                                        reader.beginArray()
                                        while (reader.hasNext()) {
                                            add(reader.readValue())
                                        }
                                        reader.endArray()
                                    })
                                }
                                reader.endArray()
                            }
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
            }
        }
    }
}
