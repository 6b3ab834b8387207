/*
 * Models a choice exercise that pairs one word item with text options, where options and
 * fixedOptions are plain strings rather than word items. decode reads them from a JsonReader.
 * optionsWithFixedOptions returns the fixed strings followed by a random pick. requireResources
 * asks only the word for its remote files, because the options are plain strings.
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

class WordListChoice<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T
    lateinit var options: List<String>
    var fixedOptions: List<String>? = null

    val optionsWithFixedOptions: List<String>
        get() {
            val fixed = fixedOptions.orEmpty()
            // Aims for three options in total, clamped at zero. One fixed string leaves 2 random
            // picks, none gives 3, and 4 or more gives 0, so the result then holds only the fixed
            // strings.
            val count = (3 - fixed.size).coerceAtLeast(0)
            return fixed + options.takeRandom(count)
        }

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return word.provideResources(repo)
    }

    companion object {
        // Builds a WordListChoice from its JSON object.
        fun <T : WordItem> decode(reader: JsonReader): WordListChoice<T> {
            val choice = WordListChoice<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                // Unknown keys are skipped. A missing word or options key leaves that lateinit
                // field unset.
                when (reader.nextName()) {
                    "word" -> choice.word = reader.readValue()
                    "options" -> {
                        val list = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.nextString()
                        }
                        reader.endArray()
                        choice.options = list
                    }

                    "fixedOptions" -> {
                        val list = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.nextString()
                        }
                        reader.endArray()
                        choice.fixedOptions = list
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return choice
        }
    }
}
