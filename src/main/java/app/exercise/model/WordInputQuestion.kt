/*
 * Holds a word-entry question: a Vocab, string options and a forbiddenInputMode flag, decoded from
 * a JSON object's "word" and "options" keys. decode never reads the flag, so it is always false
 * afterwards unless the property is set directly. All resource needs come from the Vocab alone.
 */
package app.exercise.model

import app.bean.kana.Vocab
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class WordInputQuestion : app.course.model.AnswerChecker, app.course.model.ResourceProvider  {

    lateinit var word: Vocab
    /**
     * requireResources ignores this list, but an absent "options" key leaves it uninitialized, and
     * any later read throws.
     */
    lateinit var options: List<String>
    var forbiddenInputMode: Boolean = false

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }


    override fun requireResources(repo: app.data.repository.ResourceConfig): Set<RemoteFile> {
        // Throws if decode never met a "word" key, because word is lateinit.
        return word.provideResources(repo)
    }

    companion object {
        fun decode(reader: JsonReader): WordInputQuestion {
            val exercise = WordInputQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> exercise.word = Vocab.decode(reader)
                    "options" -> {
                        val options = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // The plus-assign operator on a MutableList appends in place, the same
                            // as add.
                            options += reader.nextString()
                        }
                        reader.endArray()
                        exercise.options = options
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return exercise
        }
    }
}
