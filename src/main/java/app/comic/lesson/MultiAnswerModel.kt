/*
 * Holds a question whose answer and each of whose options are lists of units, read from a JSON
 * object in any key order. asking is a string, answer is a flat array of units and options is an
 * array of arrays. Other keys are skipped.
 */
package app.comic.lesson

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

/**
 * Panel model for mid 2: the answer and each option are lists of units.
 */
class MultiAnswerModel<T : WordItem> : PanelModel(), ResourceProvider {
    var asking: String = ""

    var answer: List<T> = emptyList()

    var options: List<List<T>> = emptyList()

    /**
     * No files are required, whatever units the answer or options hold.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): MultiAnswerModel<T> {
            val m = MultiAnswerModel<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "asking" -> m.asking = reader.nextString()
                    "answer" -> {
                        // Units are read with FillModel.parseUnit until the array ends, so answer
                        // keeps their order and may be empty.
                        val answer = mutableListOf<T>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            answer.add(FillModel.parseUnit<T>(reader))
                        }
                        reader.endArray()
                        m.answer = answer
                    }
                    "options" -> {
                        // The outer array is the option list and each inner array is one option.
                        // For example, [[x],[y,z]] gives two options, with one and two units.
                        val units = mutableListOf<List<T>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val option = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                option.add(FillModel.parseUnit<T>(reader))
                            }
                            reader.endArray()
                            units.add(option)
                        }
                        reader.endArray()
                        m.options = units
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return m
        }
    }

}
