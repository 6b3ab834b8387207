/*
 * Room entity whose sole column, courseId, is its primary key.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "course_intergrity")
class CourseIntegrity (@PrimaryKey val courseId: String)
