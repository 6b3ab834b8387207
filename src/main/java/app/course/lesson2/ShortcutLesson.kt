/*
 * Shortcut lesson record: it runs LessonRecord's setup first, then sets type to the current course
 * id plus "/shortcut" and attaches a new DeviceInfo.
 */
package app.course.lesson2

import app.util.CourseManager

class ShortcutLesson : LessonRecord {

    var lids = listOf<String>()
    var process = listOf<ShortcutStep>()


    constructor() {
        type = CourseManager.getCurrentCourseId() + LESSON_TYPE_SHORTCUT_SUFFIX
        env = app.course.model.DeviceInfo()
    }

    class ShortcutStep {
        var o: Int? = null
        var m: Int? = null
        var l: String? = null
        var a: String? = null
        var s: Int = 0
        var v: Int = 0
    }
}
