/*
 * Models a fill-in-the-blanks exercise over a sentence Section, where blankIndices mark text
 * ranges in the sentence. Each entry of options is a group of word items offered for the blanks,
 * and optional fixed groups come first. decode reads all of this from a JsonReader, reading each
 * word item through readValue. optionsWithFixedOptions draws a random selection of groups on each
 * access, and requireResources gathers the remote files of the sentence and of every word in every
 * option group.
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

class SentenceBlanks<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var sentence: Section<T>
    lateinit var blankIndices: List<WordHighlightQuestion.TextRange>
    /**
     * The outer list has one entry per option group, and each inner list holds the words of that
     * group, read as nested JSON arrays.
     */
    lateinit var options: List<List<T>>
    var fixedOptions: List<List<T>>? = null

    /**
     * This is computed anew on each read, so two reads can return different lists. The lower bound
     * from coerceAtMost(1) is 0 for an empty options list and 1 otherwise, and the number of fixed
     * groups is then subtracted. Example: 4 options and 1 fixed group pick a random value in 1..4,
     * say 3, which gives count 2, so the result is the fixed group followed by two groups from
     * takeRandom.
     */
    val optionsWithFixedOptions: List<List<T>>
        get() {
            val fixed = fixedOptions.orEmpty()
            val count =
                (options.size.coerceAtMost(1)..options.size).random() - fixed.size
            return fixed + options.takeRandom(count)
        }

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return buildSet {
            addAll(sentence.requireResource(repo, true))
            // Groups are flattened to single words before each word is asked for its files, so
            // every word in every group contributes.
            for (it in options.flatMap { it }.flatMap { it.provideResources(repo) }.distinct()) {
                add(it)
            }
        }
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): SentenceBlanks<T> {
            val choice = SentenceBlanks<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> choice.sentence = Section.decode<T>(reader)
                    "blankIndices" -> {
                        val list = mutableListOf<WordHighlightQuestion.TextRange>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list += WordHighlightQuestion.TextRange.decode(reader)
                        }
                        reader.endArray()
                        choice.blankIndices = list
                    }

                    "options" -> {
                        val list = mutableListOf<List<T>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val inner = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                inner += reader.readValue<T>()
                            }
                            reader.endArray()
                            list += inner
                        }
                        reader.endArray()
                        choice.options = list
                    }

                    "fixedOptions" -> {
                        val list = mutableListOf<List<T>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val inner = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                inner += reader.readValue<T>()
                            }
                            reader.endArray()
                            list += inner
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
