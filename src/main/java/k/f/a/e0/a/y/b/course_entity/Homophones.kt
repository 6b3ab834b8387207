/*
 * Room entity storing content for each text within a course.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.Entity

@Entity(tableName = "homophones", primaryKeys = ["courseId", "text"])
class Homophones(
    val courseId: String,
    val text: String,
    val content: String)
