/*
 * Records an introduction lesson by id only, with no steps, typed under the current course.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.util.CourseManager

class IntroductionLesson() : LessonRecord() {
    var lid: String? = null

    init {
        type = CourseManager.getCurrentCourseId() + "/introduction"
        env = DeviceInfo()
    }
}
