/*
 * Holds a character question read from JSON: the character, its answer string, option strings, one
 * stroke component and a flat list of stroke indices. decode fills each lateinit field from its
 * matching key in a single JSON object and skips unknown keys. requireResources asks for no remote
 * files.
 */
package app.exercise.model

import app.bean.kana.Component2
import app.bean.kana.Word
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class CharQuestion : AnswerChecker, ResourceProvider {
    lateinit var char: Word
    lateinit var answer: String
    lateinit var options: List<String>
    lateinit var stroke: Component2
    lateinit var strokeIndices: List<Int>
    override fun check(answer: Any?): Int {
        return TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }


    companion object {
        fun decode(reader: JsonReader): CharQuestion {
            val question = CharQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "char" -> question.char = Word.decode(reader)
                    "answer" -> question.answer = reader.nextString()
                    "stroke" -> question.stroke = Component2.decode(reader)
                    "strokeIndices" -> {
                        // Unlike CharIndicesQuestion, the indices here form one flat array, so
                        // [0,2,3] yields three entries; nextInt fails on a value that is not an
                        // integer.
                        question.strokeIndices = ArrayList<Int>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(reader.nextInt())
                            }
                            reader.endArray()
                        }
                    }
                    "options" -> {
                        question.options = ArrayList<String>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(reader.nextString())
                            }
                            reader.endArray()
                        }
                    }

                    else -> reader.skipValue()
                }
            }
            // Consuming the closing brace leaves the reader just past this object, so the caller
            // can read the next value; without it, the caller's next read would land inside this
            // object.
            reader.endObject()
            return question
        }
    }
}
