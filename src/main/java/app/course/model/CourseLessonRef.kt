/*
 * Immutable record of two string identifiers and three integer values.
 */
package app.course.model

class CourseLessonRef(
    val cid: String,
    val lid: String,
    val pv: Int,
    val mid: Int,
    val order: Int
)
