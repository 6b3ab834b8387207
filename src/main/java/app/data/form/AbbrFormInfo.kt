/*
 * Room row holding a title and explanation for each course and word form code.
 */
package app.data.form

import androidx.room.Entity

@Entity(tableName = "abbr_form_info",
    primaryKeys = ["courseId", "wordFormCode"]
)
class AbbrFormInfo(
    val courseId: String,
    val wordFormCode: Int,
    val title: String,
    val explanation: String
)
