/*
 * Reads a multiple-choice question from a streaming JSON object, filling the options list and the
 * answer string field by field and skipping any other field. Keys may come in any order, and a
 * repeated key overwrites the earlier value.
 */
package app.lesson.script

import app.course.model.WordItem
import com.google.gson.stream.JsonReader

class ChoiceQuestion<T : WordItem> : LessonContent<T> {
    lateinit var options: List<String>
    lateinit var answer: String

    companion object {
        /**
         * The reader must be positioned at the start of an object, and it is left just past that
         * object. A missing "options" or "answer" leaves that lateinit field unset, so reading it
         * later throws.
         */
        fun <T : WordItem> decode(reader: JsonReader): ChoiceQuestion<T> {
            val rt = ChoiceQuestion<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "options" -> {
                        val arr = ArrayList<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            arr.add((reader.nextString()))
                        }
                        reader.endArray()
                        rt.options = arr
                    }
                    "answer" -> {
                        rt.answer = reader.nextString()
                    }
                    else -> {
                        // Skipping unknown values keeps the reader aligned on the next name.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return rt
        }
    }
}
