/*
 * Groups a list of lessons under one integer level; both default to zero or empty.
 */
package app.course.lesson

class LessonLevel {
    var level: Int = 0
    var lessons: List<LessonInfo> = emptyList()

    constructor() {}

    constructor(lv: Int, l: List<LessonInfo>) {
        level = lv
        lessons = l
    }
}
