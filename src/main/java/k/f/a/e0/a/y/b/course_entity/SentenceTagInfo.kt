/*
 * Room entity mapping an integer tag to an info string per course.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.Entity

@Entity(tableName = "sentencet_tag_info", primaryKeys = ["courseId", "tag"])
class SentenceTagInfo(
    val courseId: String,
    val tag: Int,
    val info: String
)
