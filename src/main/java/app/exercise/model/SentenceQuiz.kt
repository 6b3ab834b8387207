/*
 * Models a sentence quiz holding one right answer, a list of wrong answers and a Section<T>
 * sentence, all decoded from one JSON object. Only the sentence needs downloads, so
 * requireResources hands the whole request to Section.requireResource. The answer strings add no
 * files. Each lateinit field stays unset, and throws on read, if its key was absent.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class SentenceQuiz<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var right: String
    lateinit var wrongs: List<String>
    lateinit var sentence: Section<T>

    override fun check(answer: Any?): Int = TODO("Not yet implemented")

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        sentence.requireResource(repo)

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): SentenceQuiz<T> {
            val quiz = SentenceQuiz<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                // Unknown keys are skipped whole. A repeated key replaces the earlier value.
                when (reader.nextName()) {
                    "sentence" -> quiz.sentence = Section.decode(reader)
                    "right" -> quiz.right = reader.nextString()
                    "wrongs" -> {
                        // Reads strings until hasNext is false, so an empty array gives an empty
                        // list. A non-string element makes nextString throw.
                        val list = ArrayList<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(reader.nextString())
                        }
                        reader.endArray()
                        quiz.wrongs = list
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return quiz
        }
    }
}
