/*
 * Holds a word question with the target word, optional fixed options and a pool of further
 * options, all of one WordItem type read by readValue. decode fills these from one JSON object and
 * skips other keys. optionsWithFixedOptions builds the option list by putting the fixed options
 * ahead of a pick from the pool. requireResources returns only the resources of the target word.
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

class WordOptionsQuestion2<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T
    /**
     * Stays null when the JSON has no "fixedOptions" key. The getter treats null as empty, so with
     * no fixed options it passes 1 and 3 to floorToLevel, and with two it passes -1 and 1.
     */
    var fixedOptions: List<T>? = null
    lateinit var options: List<T>

    // Fixed options first, followed by a random pick from the remaining options
    val optionsWithFixedOptions get() = fixedOptions.orEmpty().let { f -> f + options.takeRandom(floorToLevel(options.size, 1 - f.size, 3 - f.size)) }

    override fun check(answer: Any?): Int {
        return TODO("Not yet implemented")
    }


    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return word.provideResources(repo)
    }


    companion object {
        fun <T : WordItem> decode(reader: JsonReader): WordOptionsQuestion2<T> {
            val question = WordOptionsQuestion2<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> question.word = readValue<T>(reader)
                    "fixedOptions" -> {
                        // Unlike options, this key may be missing, because the field defaults to
                        // null rather than being lateinit.
                        question.fixedOptions = ArrayList<T>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(readValue<T>(reader))
                            }
                            reader.endArray()
                        }
                    }

                    "options" -> {
                        question.options = ArrayList<T>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(readValue<T>(reader))
                            }
                            reader.endArray()
                        }
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return question
        }
    }
}
