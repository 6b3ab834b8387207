/*
 * Decodes a message made of a sentence section and a list of option groups, each group a list of
 * word items read through readValue. The nested loops mirror the JSON shape of an outer array of
 * inner arrays, so [[a,b],[c]] yields two options holding two items and one item.
 */
package app.lesson.script

import app.course.model.Section
import app.course.model.WordItem
import app.ui.util.readValue
import com.google.gson.stream.JsonReader

class OptionsMessage<T : WordItem> : Message2<T> {
    lateinit var sentence: Section<T>
    /**
     * Each inner list is one option, and both levels keep JSON order.
     */
    lateinit var options: List<List<T>>

    companion object {
        @Suppress("DuplicatedCode")
        fun <T:WordItem> decode(reader: JsonReader): OptionsMessage<T> {
            val result = OptionsMessage<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                @Suppress("KotlinConstantConditions")
                when (name) {
                    "sentence" -> {
                        result.sentence = Section.decode(reader)
                    }
                    "options" -> {
                        // An empty outer array gives an empty list rather than leaving options
                        // uninitialised.
                        val options = mutableListOf<List<T>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val option = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // readValue's result type is inferred as T from the list it is
                                // added to.
                                option.add(readValue(reader))
                            }
                            reader.endArray()
                            options.add(option)
                        }
                        reader.endArray()
                        result.options = options
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }

    }

}
