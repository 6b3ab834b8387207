/*
 * Describes one study unit parsed from JSON, with its id, pod, duration, title and notes. Each
 * element of "notes" goes through NoteEntry.parse, and only non-null results are kept, in order.
 * convert2PlayItem copies these fields into a PlaybackManager.PlayItem along with the caller's
 * topic, course and lesson ids.
 */
package app.lesson.content

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.util.PlaybackManager
import java.io.Serializable
import org.json.JSONObject

/**
 * 一个学习单元
 */
class Unit2 : Serializable {
    var id: String = ""
    var pod: String = ""
    var duration: Int = 0
    var title:String=""

    var notes: List<NoteEntry> = emptyList()

    fun provideResources(repo:ResourceConfig): Set<RemoteFile> {
        // Returns no resources, so Lesson.parse gathers nothing from its units.
        return emptySet()
    }
    companion object {
        fun parse(json: String): Unit2 {
            val obj = JSONObject(json)
            val unit = Unit2()

            unit.id = obj.optString("id")?:""
            unit.pod = obj.optString("pod")?:""
            // A missing or non-numeric duration becomes 0.
            unit.duration = obj.optInt("duration")
            unit.title = obj.optString("title")?:""

            val notes_data = obj.optJSONArray("notes")
            val notes = mutableListOf<NoteEntry>()

            notes_data?.let {
                for (i in 0 until  notes_data.length()) {
                    val entry_data = notes_data.getString(i)
                    NoteEntry.parse(entry_data)?.let {
                        notes.add(it)
                    }
                }
            }
            unit.notes = notes
            return unit
        }
    }

    fun convert2PlayItem(topicId: String, courseID:String, lessonID:String): PlaybackManager.PlayItem {
        val item = PlaybackManager.PlayItem(this.title, this.pod)
        item.unitId = this.id
        item.duration = this.duration
        item.isBanned = false
        item.topicID = topicId
        item.courseID = courseID
        item.lessonID = lessonID
        // The unit itself rides along as payload, so its notes stay reachable from the play item.
        item.payload = this
        return item
    }
}
