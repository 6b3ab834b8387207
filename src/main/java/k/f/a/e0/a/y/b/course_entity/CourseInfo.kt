/*
 * Room entity holding one info string per course and category pair.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.Entity

@Entity(tableName = "course_info", primaryKeys = ["courseId", "category"])
class CourseInfo (
    val courseId: String,
    val category: String,
    val info: String
)
