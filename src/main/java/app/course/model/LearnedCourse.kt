package app.course.model

import java.io.Serializable

/**
 * A course the user has added, as the server lists it at login and after add_course. Times are in
 * seconds; level is the level picked when the course was added.
 */
data class LearnedCourse(
    val cid: String,
    val createdAt: Long,
    val level: Int,
    val updatedAt: Long,
) : Serializable
