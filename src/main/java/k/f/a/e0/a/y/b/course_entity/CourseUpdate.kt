/*
 * Room entity recording one updateAt number per course, keyed by courseId.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "course_update")
class CourseUpdate(
    @PrimaryKey
    val courseId: String,
    val updateAt: Long)
