/*
 * Holds a question built around a single stroke component. decode reads it from the "stroke" key
 * of one JSON object and skips every other key; requireResources asks for no remote files.
 */
package app.exercise.model

import app.bean.kana.Component2
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class StrokeQuestion : AnswerChecker, ResourceProvider {
    lateinit var stroke: Component2
    override fun check(answer: Any?): Int {
        return TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }



    companion object {
        /**
         * If the object has no "stroke" key, the returned question's stroke stays unset and
         * reading it throws.
         */
        fun decode(reader: JsonReader): StrokeQuestion {
            val question = StrokeQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "stroke" -> question.stroke = Component2.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return question
        }
    }
}
