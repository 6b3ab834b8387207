/*
 * Records a kana lesson run as steps. Each step's s starts at -1, and type uses the current course
 * id.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.util.CourseManager

class KanaLesson() : LessonRecord() {
    var lid: String? = null
    var process: List<KanaStep> = listOf()

    init {
        type = CourseManager.getCurrentCourseId() + "/kana_lesson"
        env = DeviceInfo()  // 构造器时才赋值
    }

    class KanaStep {
        var a: String? = null
        var m: String? = null
        var o: Int? = null
        var s: Int = -1
    }
}
