/*
 * Wraps a single LessonRecord as a session's data.
 */
package app.course.model

import app.course.lesson2.LessonRecord

data class SessionBean(
    val data: LessonRecord
)
