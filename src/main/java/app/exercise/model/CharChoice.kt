/*
 * Holds a choice exercise built on one character: a Word plus plain string options, filled by
 * streaming a JSON object through decode. requireResources asks the repository for the files tied
 * to that character's romaji, so it can only run after decode has met a "char" key.
 */
package app.exercise.model

import app.bean.kana.Word
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class CharChoice : app.course.model.AnswerChecker, app.course.model.ResourceProvider {

    lateinit var char: Word
    lateinit var options: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: app.data.repository.ResourceConfig): Set<RemoteFile> {
        return repo.createWordItems(char.romaji)
    }


    companion object {
        fun decode(reader: JsonReader): CharChoice {
            val exercise = CharChoice()
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys may come in any order, and an unknown key is consumed with skipValue so the
                // loop lands on the next name instead of failing on an unexpected token.
                when (reader.nextName()) {
                    "options" -> {
                        val options = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            options.add(reader.nextString())
                        }
                        reader.endArray()
                        // If the JSON has no "options" key, this property stays uninitialized and
                        // the first read of it throws.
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
