/*
 * Records a core lesson run as steps. The type string is built from the current course id when the
 * object is created.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.util.CourseManager

class CoreLesson() : LessonRecord() {
    var lid: String? = null
    var process: List<CoreStep> = listOf()

    init {
        type = CourseManager.getCurrentCourseId() + "/core_lesson"
        env = DeviceInfo()
    }

    class CoreStep {
        var a: String? = null
        var m: Int? = null
        var o: Int? = null
        var s: Int = 0
    }
}
