/*
 * Room entity giving a title and explanation for each word-form code within a course.
 */
package k.f.a.e0.a.y.b.course_entity

import androidx.room.Entity

@Entity(tableName = "word_form_info", primaryKeys = ["courseId", "wordFormCode"])
class WordFormInfo(val courseId: String,
                   val wordFormCode: Int,
                   val title: String,
                   val explanation: String)
