package app.comic.lesson

import app.course.model.WordItem
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

object FillModel {

    /** Reads one unit (a word of the current course) of a panel's options or answers. */
    fun <T : WordItem> parseUnit(reader: JsonReader): T = reader.readValue()
}
