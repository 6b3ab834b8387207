/*
 * Models a choice exercise around one target word item, with candidate items in options and, when
 * present, fixedOptions placed first in every option set. decode fills the fields from a
 * JsonReader, using readValue for each item. optionsWithFixedOptions builds a randomized option
 * list on each access. requireResources unions the remote files of the word and of every option.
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

class WordChoice<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T
    lateinit var options: List<T>
    var fixedOptions: List<T>? = null

    val optionsWithFixedOptions: List<T>
        get() {
            val fixed = fixedOptions.orEmpty()
            // Both bounds passed to floorToLevel shrink by the number of fixed items, which leaves
            // room for them in the list. With 2 fixed items the bounds become -1 and 1.
            val count = floorToLevel(options.size, 1 - fixed.size, 3 - fixed.size)
            return fixed + options.takeRandom(count)
        }

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return buildSet {
            addAll(word.provideResources(repo))
            for (it in options) {
                addAll(it.provideResources(repo))
            }
        }
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): WordChoice<T> {
            val choice = WordChoice<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> choice.word = reader.readValue()
                    "options" -> {
                        val list = mutableListOf<T>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.readValue<T>()
                        }
                        reader.endArray()
                        choice.options = list
                    }

                    "fixedOptions" -> {
                        val list = mutableListOf<T>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += reader.readValue<T>()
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
