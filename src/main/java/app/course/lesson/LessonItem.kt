/*
 * Describes one serializable lesson item. Gson includes only its @Expose fields when it is set to
 * exclude unannotated ones. The thumb value is resolved to an image url and path through
 * SrsStore.repo on every read.
 */
package app.course.lesson

import app.data.repository.ResourceConfig
import app.util.SrsStore
import com.google.gson.annotations.Expose
import java.io.Serializable

class LessonItem(id: String, title: String, thumb: String, wc: Int, free: Int, pv: Int, duration: Long) : Serializable {
    @Expose
    var lid = id
    @Expose
    var title = title
    @Expose
    var thumb = thumb
    @Expose
    var wc = wc
    var level = -1
    @Expose
    var free = free
    @Expose
    var pv = pv
    var cc = 0
    @Expose
    var duration = duration
    var summary: String? = null

    var authors = emptyList<String>()
    var wcs: Map<String, Int> = emptyMap()
    var categories = emptyList<String>()

    val url: String
        get() = SrsStore.repo.createImageEntries(thumb).firstOrNull()?.url ?: ""

    val path: String
        get() = SrsStore.repo.createImageEntries(thumb).firstOrNull()?.path ?: ""
}
