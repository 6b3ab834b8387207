/*
 * A chart lesson read from one JSON object: chart type and display mode, its texts, the row
 * unlocked up to and the highlighted rows. It needs no remote files. decode overwrites only the
 * keys it finds, so absent keys keep their defaults.
 */
package app.kana.lesson

import app.theme.RemoteFile
import app.data.repository.ResourceConfig
import com.google.gson.stream.JsonReader

class TableLesson : Model {
    /**
     * An empty set, so this lesson adds nothing to any collected resource list.
     */
    override fun getResources(repo: ResourceConfig): Set<RemoteFile> = setOf()
    /**
     * Defaults: chartDisplay and chartType are 0, texts and highlightedRows are empty, and
     * unlockedToRow is 1.
     */
    var chartDisplay = 0
    var chartType = 0
    var texts = listOf<String>()
    var unlockedToRow = 1
    var highlightedRows = listOf<Int>()

    companion object {

        /**
         * 日文平假名发音表
         */
        const val JAKANATYPE = 0

        const val JAHANATYPE = 1

        /**
         * 所有的发音都在可视区域内扩展开显示
         */
        const val DISPLAY_EXPANDED = 0

        /**
         * 显示可以左右滑动的发音表
         */
        const val DISPLAY_SCROLLABLE = 1

        // Arrays are read element by element: highlightedRows must hold integers and texts
        // strings, or JsonReader throws. skipValue passes over an unknown key's whole value,
        // nested or not, so the reader stays in step with the object.
        fun decode(reader: JsonReader): TableLesson {
            val t = TableLesson()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "highlightedRows" -> {
                        val l = mutableListOf<Int>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            l.add(reader.nextInt())
                        }
                        reader.endArray()
                        t.highlightedRows = l
                    }
                    "chartDisplay" -> t.chartDisplay = reader.nextInt()
                    "texts" -> {
                        val l = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            l.add(reader.nextString())
                        }
                        reader.endArray()
                        t.texts = l
                    }
                    "unlockedToRow" -> t.unlockedToRow = reader.nextInt()
                    "chartType" -> t.chartType = reader.nextInt()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return t
        }
    }
}
