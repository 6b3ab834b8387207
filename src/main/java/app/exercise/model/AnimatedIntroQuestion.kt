/*
 * Decodes an animated intro question from a JSON object, filling intro, animation and component
 * from matching keys and skipping any other key. requireResources passes the animation string to
 * the config's createImageItems, so decode must have seen "animation" before it is called.
 */
package app.exercise.model

import app.bean.kana.Component
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import com.google.gson.stream.JsonReader

class AnimatedIntroQuestion : AnswerChecker, ResourceProvider {
    lateinit var intro: String
    lateinit var animation: String
    lateinit var component: Component

    companion object {
        fun decode(reader: JsonReader): AnimatedIntroQuestion =
            AnimatedIntroQuestion().apply {
                // Consumes exactly one object from beginObject to endObject, leaving the reader
                // just past it for the caller; a repeated key overwrites the earlier value.
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "intro" -> {
                            intro = reader.nextString()
                        }
                        "animation" -> {
                            animation = reader.nextString()
                        }
                        "component" -> {
                            component = Component.decode(reader)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
    }

    override fun check(answer: Any?) = TODO("Not yet implemented")
    override fun requireResources(repo: ResourceConfig) = repo.createImageItems(animation)
}
