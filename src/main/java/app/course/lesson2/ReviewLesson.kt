/*
 * Records a review lesson run as steps. Each step's s defaults to AnswerState.STATUS_QUIT, and
 * type is built from the current course id at construction.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.data.state.AnswerState
import app.util.CourseManager

class ReviewLesson() : LessonRecord() {
    var lid: String? = null
    var process: List<ReviewStep> = listOf()

    init {
        type = CourseManager.getCurrentCourseId() + "/review"
        env = DeviceInfo()
    }

    class ReviewStep {
        var a: String? = null
        var m: Int? = null
        var u: String? = null
        var s: Int? = AnswerState.STATUS_QUIT
    }
}
