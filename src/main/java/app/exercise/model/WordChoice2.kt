/*
 * Models a word choice question over any WordItem type: a target word, a pool of candidate options
 * and optional fixed options, all decoded from one JSON object. optionsWithFixedOptions builds the
 * shown list by putting the fixed options first and appending a random pick from the pool, and
 * requireResources gathers the files of the word and of every pooled option into one set.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.floorToLevel
import app.ui.util.readValue
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader
import java.io.IOException

/**
 * word: the target word
 * options: candidate words, a random few of which are shown
 * fixedOptions: options always placed ahead of the random ones
 */
class WordChoice2<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T
    lateinit var options: List<T>
    /**
     * Null when the JSON has no fixedOptions key; the derived list treats that the same as an
     * empty list.
     */
    var fixedOptions:List<T>? = null

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * Computed again on each read, so the random part can differ between reads.
     */
    val optionsWithFixedOptions:List<T>
        get() {
            val fixedOptions = fixedOptions ?: listOf()
            val n = fixedOptions.size
            // The fixed count n shifts both bounds passed to floorToLevel: with no fixed options
            // they are 1 and 3, with two they are -1 and 1.
            return fixedOptions + takeRandom(options, floorToLevel(options.size, 1 - n, 3 - n))
        }
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile>  {
        return word.provideResources(repo) + options.flatMap { it.provideResources(repo) }.toSet()
    }
    companion object {
        @Throws(IOException::class)
        fun <T : WordItem> decode(reader: JsonReader): WordChoice2<T> {
            return WordChoice2<T>().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "word" -> {
                            this.word = readValue(reader)
                        }
                        "options" -> {
                            this.options = mutableListOf<T>().also { it ->
                                reader.beginArray()
                                while (reader.hasNext()) {

                                    it.add(readValue(reader))
                                }
                                reader.endArray()
                            }
                        }
                        "fixedOptions" -> {
                            this.fixedOptions = mutableListOf<T>().also { it ->
                                reader.beginArray()
                                while (reader.hasNext()) {

                                    it.add(readValue(reader))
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
    }
}
