/*
 * Groups a list of lessons under one category id; both fields default to empty.
 */
package app.course.lesson

class LessonCategory {
    var categoryId: String = ""
    var lessons: List<LessonInfo> = emptyList()

    constructor() {}

    constructor(c: String, l: List<LessonInfo>) {
        categoryId = c
        lessons = l
    }
}
