/*
 * Models a stroke review item with the same shape as StrokeExercise: decode reads the stroke key
 * as a Component2 and skips every other key, and requireResources always returns an empty set.
 */
package app.exercise.model

import app.bean.kana.Component2
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class StrokeReview : AnswerChecker, ResourceProvider {
    lateinit var stroke: Component2
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return setOf()
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): StrokeReview {
            return StrokeReview().apply {
                reader.beginObject()
                // Keys may come in any order; a repeated stroke key leaves the last value decoded,
                // since each occurrence overwrites the field.
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "stroke" -> {
                            stroke = Component2.decode(reader)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
        }
    }
}
