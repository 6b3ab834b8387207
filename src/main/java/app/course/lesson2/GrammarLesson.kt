/*
 * Records a grammar lesson run as steps. Construction sets type from the current course id and env
 * to a new DeviceInfo.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.util.CourseManager

class GrammarLesson() : LessonRecord() {
    var lid: String? = null
    var process: List<GrammarStep> = listOf()

    init {
        type = CourseManager.getCurrentCourseId() + "/grammar_lesson"
        env = DeviceInfo()  
    }

    class GrammarStep {
        var a: String? = null
        var g: String? = null
        var m: Int? = null
        var o: Int? = null
    }
}
