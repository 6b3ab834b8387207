/*
 * Records a special kana lesson by id only, typed under the current course id.
 */
package app.course.lesson2

import app.course.model.DeviceInfo
import app.util.CourseManager

class SpecialKanaLesson() : LessonRecord() {
    var lid: String? = null

    init {
        type = CourseManager.getCurrentCourseId() + "/special_kana_lesson"
        env = DeviceInfo()
    }
}
