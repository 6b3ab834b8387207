/*
 * Describes a choice quiz built on a Vocab word with a list of option strings and two Boolean
 * flags that default to false. decode reads "word" through Vocab.decode and "options" as a string
 * array, and skips every other key. Resources come only from the word, because the options are
 * plain text.
 */
package app.exercise.model

import app.bean.kana.Vocab
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class WordChoiceQuiz : AnswerChecker, ResourceProvider {
    lateinit var word: Vocab
    /**
     * Plain fields with a default, so unlike the lateinit ones they can be read before decoding.
     */
    var fromHanziBook: Boolean = false
    var forbiddenInputMode: Boolean = false
    lateinit var options: List<String>

    override fun check(answer: Any?): Int = TODO("Not yet implemented")

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        word.provideResources(repo)

    companion object {
        fun decode(reader: JsonReader): WordChoiceQuiz {
            val quiz = WordChoiceQuiz()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> quiz.word = Vocab.decode(reader)
                    "options" -> {
                        // A fresh list is built for each "options" key, so a repeated key replaces
                        // rather than appends. An empty array yields an empty list.
                        val list = ArrayList<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(reader.nextString())
                        }
                        reader.endArray()
                        quiz.options = list
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return quiz
        }
    }
}
