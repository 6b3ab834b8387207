/*
 * Holds a single-character choice exercise read from JSON: one Word in char and a list of option
 * strings. The companion decoder fills both fields while reading one JSON object key by key.
 * requireResources always returns an empty set, so this exercise asks for no remote files.
 */
package app.exercise.model

import app.bean.kana.Word
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class CharacterChoice : AnswerChecker, ResourceProvider {
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * Stays uninitialized until decode meets a "char" key, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var char: Word

    lateinit var options: List<String>

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return setOf()
    }


    companion object CharacterChoiceDecoder {
        /**
         * Expects the reader at the start of an object and leaves it just past that object's end.
         * Unknown keys are skipped together with their whole value. A repeated key overwrites the
         * earlier value.
         */
        fun decode(reader: JsonReader): CharacterChoice {
            val value = CharacterChoice()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "char" -> {
                        value.char = Word.decode(reader)
                    }
                    "options" -> {
                        // Keeps the options in JSON array order.
                        value.options = mutableListOf<String>().apply {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                add(reader.nextString())
                            }
                            reader.endArray()
                        }
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            return value
        }
    }
}
