/*
 * Room entity keyed by course and lesson; property id lives in column lessonId, which primaryKeys
 * names.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "lesson_package", primaryKeys = ["courseId", "lessonId"])
class LessonPackage (
    val courseId: String,
    @ColumnInfo(name = "lessonId")
    val id: String,
    val type: Int,
    val pv: Int,
    val localv: Int
)
