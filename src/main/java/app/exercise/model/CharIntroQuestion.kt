/*
 * Holds a character-introduction question: two intro texts plus a `Word`, decoded from one JSON
 * object and then asked for the remote files it needs. Keys may come in any order; unknown keys
 * are skipped with `skipValue`, and "char" is handed to `Word.decode` to consume the nested value.
 */
package app.exercise.model

import app.bean.kana.Word
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class CharIntroQuestion : AnswerChecker, ResourceProvider {
    lateinit var intro1: String
    lateinit var intro2: String
    lateinit var char: Word

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Resources are looked up by the word's `romaji` alone. If no "char" key was decoded,
        // reading `char` throws `UninitializedPropertyAccessException`.
        return repo.createWordItems(char.romaji)
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): CharIntroQuestion {
            val question = CharIntroQuestion()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "intro1" -> question.intro1 = reader.nextString()
                    "intro2" -> question.intro2 = reader.nextString()
                    "char" -> question.char = Word.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return question
        }
    }

}
