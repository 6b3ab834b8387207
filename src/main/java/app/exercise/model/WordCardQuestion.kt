/*
 * Decodes a word-card question holding a single Vocab read from the "word" key and skips any other
 * key. Its resources are exactly those the word provides, so requireResources throws if decode
 * never saw "word".
 */
package app.exercise.model

import app.bean.kana.Vocab
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import com.google.gson.stream.JsonReader

class WordCardQuestion : AnswerChecker, ResourceProvider {
    lateinit var word: Vocab

    var in3028StudyProcess = false

    companion object {
        fun decode(reader: JsonReader) = WordCardQuestion().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> word = Vocab.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }

    override fun check(answer: Any?) = TODO("Not yet implemented")

    override fun requireResources(repo: ResourceConfig) =
        word.provideResources(repo)
}
