/*
 * Turns a lesson JSON string into its units and their combined resource list. Each element of
 * "units" is read as a string, parsed by Unit2.parse, and asked for its resources through
 * provideResources with the given repo.
 */
package app.lesson.content

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import java.io.Serializable
import org.json.JSONObject

class Lesson : Serializable {
    var units: List<app.lesson.content.Unit2> = emptyList()
    var resources: List<RemoteFile> = emptyList()

    companion object {
        /**
         * 一次课的内容
         */
        fun parse(json: String, repo: ResourceConfig): Lesson {
            val obj = JSONObject(json)

            val lesson = Lesson()

            // 加载 resource
            val resources = mutableSetOf<RemoteFile>()
            val units = mutableListOf<Unit2>()
            // A missing or non-array units field leaves both lists empty instead of throwing.
            val units_data = obj.optJSONArray("units")
            units_data?.let {
                for (i in 0 until units_data.length()) {
                    val unitData = units_data.getString(i)
                    val unit = Unit2.parse(unitData)
                    resources.addAll(unit.provideResources(repo))
                    units.add(unit)
                }
            }

            lesson.units = units

            // mutableSetOf keeps insertion order, so a repeated file appears once, in first-seen
            // order.
            lesson.resources = resources.toList()

            return lesson
        }
    }
}
