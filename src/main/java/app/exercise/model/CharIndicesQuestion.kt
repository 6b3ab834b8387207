/*
 * Holds a character question read from JSON: the character, its answer string, a list of option
 * strings and groups of stroke indices. decode walks one JSON object and fills each lateinit field
 * from its matching key, skipping any other key. The fields can be read only after decode has
 * returned with all four keys present. requireResources asks for no remote files.
 */
package app.exercise.model

import app.bean.kana.Word
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class CharIndicesQuestion : AnswerChecker, ResourceProvider {
    lateinit var char: Word
    lateinit var answer: String
    lateinit var options: List<String>
    lateinit var strokeIndices: List<List<Int>>
    override fun check(answer: Any?): Int {
        return TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }


    companion object {
        /**
         * Keys may come in any order, and a repeated key overwrites the earlier value. A key
         * missing from the JSON leaves its lateinit field unset, and reading that field later
         * throws UninitializedPropertyAccessException.
         */
        fun decode(reader: JsonReader): CharIndicesQuestion {
            val question = CharIndicesQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "char" -> question.char = Word.decode(reader)
                    "answer" -> question.answer = reader.nextString()
                    "strokeIndices" -> {
                        // Each inner JSON array becomes one group, so [[0,1],[2]] yields two
                        // groups of sizes 2 and 1; an empty outer array gives an empty list.
                        question.strokeIndices = ArrayList<List<Int>>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(ArrayList<Int>().apply {
                                    reader.beginArray()
                                    while (reader.hasNext()) {
                                        add(reader.nextInt())
                                    }
                                    reader.endArray()
                                })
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
            reader.endObject()
            return question
        }
    }
}
