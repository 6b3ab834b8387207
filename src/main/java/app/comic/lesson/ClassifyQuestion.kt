/*
 * Holds a sorting question whose items fall into two string lists, rights and wrongs. decode walks
 * the keys of a JSON object in any order, reads each named array of strings into a new list and
 * skips any other key. requireResources returns an empty set because the items are only text.
 */
package app.comic.lesson

import com.google.gson.stream.JsonReader
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile

class ClassifyQuestion<T : WordItem> : PanelModel(), ResourceProvider {
    /**
     * Both lists stay empty when the JSON lacks their key. A repeated key replaces the earlier
     * list instead of appending to it.
     */
    var rights: List<String> = ArrayList<String>()
    var wrongs: List<String> = ArrayList<String>()
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }

    companion object {
        fun <T : WordItem> decode(`in`: JsonReader): ClassifyQuestion<T> {
            val model = ClassifyQuestion<T>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "rights" -> {
                        // Each element is read with nextString, and the result keeps the JSON
                        // order.
                        val rights = ArrayList<String>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            rights.add(`in`.nextString())
                        }
                        `in`.endArray()
                        model.rights = rights
                    }
                    "wrongs" -> {
                        val wrongs = ArrayList<String>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            wrongs.add(`in`.nextString())
                        }
                        `in`.endArray()
                        model.wrongs = wrongs
                    }
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return model
        }
    }
}
