/*
 * Holds a question with a list of words and a list of answer sections, both generic over one
 * WordItem type. decode reads each word with readValue and each answer with Section.decode,
 * skipping any other key. requireResources merges the remote files that every answer section
 * needs.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class MultiAnswerQuestion<T : WordItem> : AnswerChecker, ResourceProvider {
    /**
     * The words add nothing to requireResources; only the answer sections contribute files.
     */
    lateinit var words: List<T>
    lateinit var answers: List<Section<T>>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // flatMap joins the file sets of all sections, and toSet drops files that several sections
        // share. This reads answers, so it must run only after decode has set that field.
        return answers.flatMap { it.requireResource(repo) }.toSet()
    }


    companion object {
        fun <T : WordItem> decode(reader: JsonReader): MultiAnswerQuestion<T> {
            val question = MultiAnswerQuestion<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "words" -> {
                        question.words = ArrayList<T>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(readValue<T>(reader))
                            }
                            reader.endArray()
                        }
                    }

                    "answers" -> {
                        question.answers = ArrayList<Section<T>>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(Section.decode<T>(reader))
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
