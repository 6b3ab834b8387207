/*
 * Holds a panel whose options are each a list of units and reads it from a JSON object of nested
 * arrays. Only options is read, every other key is skipped, and the panel asks for no files.
 */
package app.comic.lesson

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

/**
 * Panel model for mid 4: each option is a list of units.
 */
class GridOptionsModel<T : WordItem> : PanelModel(), ResourceProvider {
    var options: List<List<T>> = emptyList()

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }

    companion object {

        fun <T : WordItem> decode(reader: JsonReader): GridOptionsModel<T> {
            val m = GridOptionsModel<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "options" -> {
                        val options = mutableListOf<List<T>>()
                        reader.beginArray()
                        // Each inner array becomes one option. Units are read one at a time by
                        // FillModel.parseUnit until the array ends, so an empty inner array yields
                        // an empty option. For example, [[a,b],[]] gives two options, of sizes 2
                        // and 0.
                        while (reader.hasNext()) {
                            val option = mutableListOf<T>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                option.add(FillModel.parseUnit<T>(reader))
                            }
                            reader.endArray()
                            options.add(option)
                        }
                        reader.endArray()
                        m.options = options
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return m
        }
    }
}
