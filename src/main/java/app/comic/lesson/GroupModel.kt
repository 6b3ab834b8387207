/*
 * Holds a panel whose options are sections. It reads them from JSON by handing each array element
 * to Section.decode and reports the files those sections require.
 */
package app.comic.lesson

import app.comic.message.ComicMessageObserver
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

/**
 * Panel model for mid 3: options are sections whose resources are required.
 */
class GroupModel<T : WordItem> : PanelModel(), ResourceProvider {
    var options: List<Section<T>> = emptyList()

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Files from all sections are merged into one set, so a file needed by two sections
        // appears once. Each section is also given the comic sub-repository from
        // ComicMessageObserver.
        return options.flatMap { it.requireResource(repo, ComicMessageObserver.getComicSubRepo()) }.toSet()
    }

    companion object {

        fun <T : WordItem> decode(reader: JsonReader): GroupModel<T> {
            val model = GroupModel<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "options" -> {
                        val options = mutableListOf<Section<T>>()
                        reader.beginArray()
                        // Section.decode consumes one element and must leave the reader past it,
                        // so that the loop sees the next element.
                        while (reader.hasNext()) {
                            val option = Section.decode<T>(reader)
                            options.add(option)
                        }
                        reader.endArray()
                        model.options = options
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return model
        }

    }
}
