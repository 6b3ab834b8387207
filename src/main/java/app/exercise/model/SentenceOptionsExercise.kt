/*
 * Models a sentence exercise with a flat list of word-item options, optional fixed options and
 * video names, all decoded from one JSON object. optionsWithFixedOptions draws a new random
 * selection on every read and puts the fixed options in front. The resource set merges what the
 * sentence, each option and each video name need, so sentence, options and videos must all be
 * decoded before requireResources is called.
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

class SentenceOptionsExercise<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var options: List<T>

    // 填空题原句里面的的内容
    lateinit var sentence: Section<T>

    var fixedOptions: List<T>? = null

    val optionsWithFixedOptions: List<T>
        get() {
            val fixed = fixedOptions ?: emptyList()
            // The range follows options.size. With 4 options and 1 fixed option, the extra count
            // is drawn from 0..3. With an empty options list and nothing fixed, min(1, 0) gives
            // 0..0.
            val optionsCount = ((min(1, options.size) - fixed.size)..(options.size - fixed.size)).random(Random)
            return fixed + options.takeRandom(optionsCount)
        }

    lateinit var videos: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Unlike the missing-sentence exercise, each option adds its own files through
        // provideResources. Set addition keeps duplicates out.
        return sentence.requireResource(repo) +
                options.flatMap { it.provideResources(repo) } +
                videos.flatMap { repo.createVideoItems(it) }
    }

    companion object SentenceOptionsDecoder {
        /**
         * Uses the same key-by-key reading as the other decoders, reading each element with
         * readValue into the caller's T. fixedOptions stays null when its key is absent.
         */
        fun <T : WordItem> decode(reader: JsonReader): SentenceOptionsExercise<T> {
            return SentenceOptionsExercise<T>().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "options" -> {
                            this.options = mutableListOf<T>().apply {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    add(reader.readValue())
                                }
                                reader.endArray()
                            }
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
                            this.fixedOptions = mutableListOf<T>().apply {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    add(reader.readValue())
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
