/*
 * Holds one quiz that pairs an animation name with a kana Word and an option string, each set from
 * a JSON object by decode. requireResources asks the ResourceConfig for image items named by the
 * animation and kana items for the word's romaji, then returns both sets joined with +. decode has
 * to run first, because requireResources reads lateinit fields.
 */
package app.exercise.model

import app.bean.kana.Word
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class AnimationCharQuiz : AnswerChecker, ResourceProvider {
    lateinit var animation: String
    lateinit var char: Word
    lateinit var option: String

    override fun check(answer: Any?): Int = TODO("Not yet implemented")

    /**
     * Throws UninitializedPropertyAccessException if the decoded object had no "animation" or
     * "char" key.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        repo.createImageItems(animation) + repo.createKanaItems(char.romaji)

    companion object {
        // Expects the reader to sit at the start of an object and leaves it just past the closing
        // brace, so a caller can keep reading.
        fun decode(reader: JsonReader): AnimationCharQuiz {
            val quiz = AnimationCharQuiz()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "animation" -> quiz.animation = reader.nextString()
                    "char" -> quiz.char = Word.decode(reader)
                    "option" -> quiz.option = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return quiz
        }
    }
}
