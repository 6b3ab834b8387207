/*
 * Records a comic lesson run as a list of steps. The type is tagged with the current course id at
 * construction.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.util.CourseManager

class ComicLesson() : LessonRecord() {
    var lid: String? = null
    var process: List<ComicStep> = listOf()

    init {
        type = CourseManager.getCurrentCourseId() + "/comic_lesson"
        env = DeviceInfo()
    }

    class ComicStep {
        var a: String? = null
        var o: Int? = null
        var q: Int? = null
    }
}
