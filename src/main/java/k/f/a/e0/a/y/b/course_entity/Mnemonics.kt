/*
 * Room entity giving image and formula strings for each text in a course.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.Entity

@Entity(tableName = "mnemonics", primaryKeys = ["courseId", "text"])
class Mnemonics(val courseId: String,
                val text: String,
                val image: String,
                val formula: String)
