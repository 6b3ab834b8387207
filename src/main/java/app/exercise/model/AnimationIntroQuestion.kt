/*
 * Holds a question made of two intro texts and an animation filename. `decode` fills these from
 * one JSON object and then `requireResources` asks for the remote files it needs. Keys may come in
 * any order, and unknown keys are skipped with `skipValue`.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class AnimationIntroQuestion : AnswerChecker, ResourceProvider {
    lateinit var intro1: String
    lateinit var intro2: String
    lateinit var animation: String

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // The animation filename goes through `createImageItems`, so it is requested like an image
        // file. If no "animation" key was decoded, reading it throws
        // `UninitializedPropertyAccessException`.
        return repo.createImageItems(animation)
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): AnimationIntroQuestion {
            val question = AnimationIntroQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "intro1" -> question.intro1 = reader.nextString()
                    "intro2" -> question.intro2 = reader.nextString()
                    "animation" -> question.animation = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return question
        }
    }
}
