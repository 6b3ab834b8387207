/*
 * Holds one intro quiz: an animation name, a kana Word and an intro text, each filled from a JSON
 * object by decode. Its resources are the image items for the animation plus the kana items for
 * the word's romaji. The intro text fetches nothing, and decode must run before requireResources
 * touches the lateinit fields.
 */
package app.exercise.model

import app.bean.kana.Word
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class IntroAnimationQuiz : AnswerChecker, ResourceProvider {
    lateinit var animation: String
    lateinit var char: Word
    lateinit var intro: String

    override fun check(answer: Any?): Int = TODO("Not yet implemented")

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        repo.createImageItems(animation) + repo.createKanaItems(char.romaji)

    companion object {
        fun decode(reader: JsonReader): IntroAnimationQuiz {
            val quiz = IntroAnimationQuiz()
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys may come in any order. An unknown key has its whole value skipped, and a
                // repeated key overwrites the earlier value.
                when (reader.nextName()) {
                    "animation" -> quiz.animation = reader.nextString()
                    "char" -> quiz.char = Word.decode(reader)
                    "intro" -> quiz.intro = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return quiz
        }
    }
}
