/*
 * Holds a pick exercise around one character: a Word and a list of string options, decoded from a
 * JSON object with "char" and "options" keys. Its resource needs are the word items the repository
 * builds from the character's romaji, so decode must have set char before requireResources is
 * called.
 */
package app.exercise.model

import app.bean.kana.Word
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class CharPick : app.course.model.AnswerChecker, app.course.model.ResourceProvider {

    lateinit var char: Word
    lateinit var options: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: app.data.repository.ResourceConfig): Set<RemoteFile> {
        return repo.createWordItems(char.romaji)
    }


    companion object {
        fun decode(reader: JsonReader): CharPick {
            val exercise = CharPick()
            reader.beginObject()
            while (reader.hasNext()) {
                // Unrecognised keys fall to skipValue, which consumes the whole value, nested
                // arrays and objects included.
                when (reader.nextName()) {
                    "options" -> {
                        val options = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            options.add(reader.nextString())
                        }
                        reader.endArray()
                        // A missing "options" key leaves this unset, and reading it later throws.
                        exercise.options = options
                    }
                    "char" -> exercise.char = Word.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return exercise
        }
    }
}
