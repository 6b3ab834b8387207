/*
 * A Topic built from only an id, plus a replaceable comic lesson list.
 */
package app.course.model

class ComicCourse(id: String) : Topic(id, 6, "", "", "", "", emptyList()) {
    var comicLessons: List<LessonItem> = emptyList()
}
