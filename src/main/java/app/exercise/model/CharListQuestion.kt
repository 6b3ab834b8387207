/*
 * Represents a question whose options are a list of Word objects, read from the "options" array of
 * a JSON object while every other key is skipped. requireResources always returns an empty set, so
 * this question asks the resource layer to fetch nothing, even though its options are Words.
 */
package app.exercise.model

import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class CharListQuestion : app.course.model.AnswerChecker, app.course.model.ResourceProvider  {

    lateinit var options: List<app.bean.kana.Word>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: app.data.repository.ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }


    companion object {
        fun decode(reader: JsonReader): CharListQuestion {
            val exercise = CharListQuestion()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "options" -> {
                        val options = mutableListOf<app.bean.kana.Word>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Each array element is a whole Word object, handed to Word.decode,
                            // which reads that element before the loop checks hasNext again.
                            options.add(app.bean.kana.Word.decode(reader))
                        }
                        reader.endArray()
                        exercise.options = options
                    }
                    else -> reader.skipValue()
                }
            }
            // Consuming the closing brace leaves the reader after this object, so a caller can go
            // on reading the enclosing document.
            reader.endObject()

            return exercise
        }
    }
}
