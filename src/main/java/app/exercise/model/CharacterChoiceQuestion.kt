/*
 * Holds a character-choice question decoded from one JSON object: a word, a component index and a
 * list of string options. decode fills each field only when its key appears, so a missing "char"
 * or "options" leaves that lateinit property unset and it throws on first read. requireResources
 * reads char, so it must only be called on a fully decoded instance.
 */
package app.exercise.model

import app.bean.kana.Word
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import com.google.gson.stream.JsonReader

class CharacterChoiceQuestion : AnswerChecker, ResourceProvider {
    lateinit var char: Word
    var componentIndex: Int = 0
    lateinit var options: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * The resources are derived only from the word's romaji; the string options need nothing
     * fetched.
     */
    override fun requireResources(repo: ResourceConfig) = repo.createWordItems(char.romaji)

    companion object {
        fun decode(reader: JsonReader) = CharacterChoiceQuestion().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys may come in any order, and unknown keys are skipped, so extra JSON fields
                // do not break decoding; a missing componentIndex stays 0.
                when (reader.nextName()) {
                    "char" -> char = Word.decode(reader)
                    "componentIndex" -> componentIndex = reader.nextInt()
                    "options" -> options = mutableListOf<String>().apply {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            add(reader.nextString())
                        }
                        reader.endArray()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }
}
