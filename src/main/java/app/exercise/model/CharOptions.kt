/*
 * Holds one character question, made of the character and a list of candidate answer strings, read
 * from a JSON object through decode. Its resource request asks the given config for the word items
 * keyed by the character's romaji, so char must be decoded before requireResources is called.
 */
package app.exercise.model

import app.bean.kana.Word
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

/**
 * char: the character asked about
 * options: candidate answers
 */
class CharOptions : AnswerChecker, ResourceProvider {

    /**
     * Set only by decode when the object has a char key; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var char: Word
    lateinit var options: List<String>
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return repo.createWordItems(char.romaji)
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): CharOptions {
            return CharOptions().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "options" -> {
                            // Elements are added in array order, so option positions match the
                            // JSON.
                            this.options = mutableListOf<String>().also { sectionList ->
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    sectionList.add(reader.nextString())
                                }
                                reader.endArray()
                            }
                        }
                        "char" -> {
                            this.char = Word.decode(reader)
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
        }
    }
}
