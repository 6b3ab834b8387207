/*
 * Describes a quiz built on one Vocab word and a list of option strings, read from a JSON object
 * by decode. requireResources delegates to the word alone. options starts as an empty list, so a
 * missing "options" key leaves it empty. A missing "word" key makes requireResources throw.
 */
package app.exercise.model

import app.bean.kana.Vocab
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class WordOptionsQuiz : AnswerChecker, ResourceProvider {
    lateinit var word: Vocab
    /**
     * Defaults to an empty list instead of lateinit, so reading it never throws even when the JSON
     * omits the key.
     */
    var options: List<String> = emptyList()

    override fun check(answer: Any?): Int = TODO("Not yet implemented")

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        word.provideResources(repo)

    companion object {
        fun decode(reader: JsonReader): WordOptionsQuiz {
            val quiz = WordOptionsQuiz()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> quiz.word = Vocab.decode(reader)
                    "options" -> {
                        // Collects each string element in order. A non-string element makes
                        // nextString throw, and a second "options" key replaces this list.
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
