/*
 * Represents a question built on one Vocab, decoded from a JSON object in which only the "word"
 * key is kept and every other key is skipped. Its resource needs are exactly those of that Vocab.
 */
package app.exercise.model

import app.bean.kana.Vocab
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class WordQuestion : app.course.model.AnswerChecker, app.course.model.ResourceProvider  {

    lateinit var word: Vocab

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: app.data.repository.ResourceConfig): Set<RemoteFile> {
        // Reading word before decode has set it throws UninitializedPropertyAccessException.
        return word.provideResources(repo)
    }

    companion object {
        fun decode(reader: JsonReader): WordQuestion {
            val exercise = WordQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> exercise.word = Vocab.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return exercise
        }
    }
}
