/*
 * Room entity mapping an integer posCode to text within each course.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.Entity

@Entity(tableName = "pos_info", primaryKeys = ["courseId", "posCode"])
class PosInfo(val courseId: String,
              val posCode: Int,
              val text: String)
