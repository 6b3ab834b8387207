/*
 * Reads a fill-in-the-blank question from a streaming JSON object. The sentence field goes to
 * Section.decode, blankIndices becomes a list of ints, and each options element is read by
 * readValue as a T. Unknown fields are skipped, and keys may appear in any order.
 */
package app.lesson.script

import app.course.model.Section
import app.course.model.WordItem
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class FillBlankQuestion<T : WordItem> : LessonContent<T> {
    lateinit var sentence: Section<T>
    lateinit var blankIndices: List<Int>
    lateinit var options: List<T>

    companion object {
        // Fields missing from the JSON stay uninitialized, and accessing them later throws. The
        // reader ends just past the closing brace.
        fun <T : WordItem> decode(reader: JsonReader): FillBlankQuestion<T> {
            val rt = FillBlankQuestion<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sentence" -> {
                        // Section.decode must consume exactly this one value so the loop resumes
                        // at the next name.
                        rt.sentence = Section.decode(reader)
                    }
                    "blankIndices" -> {
                        val arr = ArrayList<Int>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // nextInt throws if an entry cannot be read as an int, which aborts
                            // the whole decode.
                            arr.add((reader.nextInt()))
                        }
                        reader.endArray()
                        rt.blankIndices = arr
                    }
                    "options" -> {
                        val arr = ArrayList<T>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Each element is decoded by readValue and added as a T.
                            arr.add(readValue(reader))
                        }
                        reader.endArray()
                        rt.options = arr
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return rt
        }
    }
}
