/*
 * Room row storing the last unit and a float progress for each course and lesson pair.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "tt_last_learing_unit_info", primaryKeys = ["courseId", "lessonId"])
class LastLearningUnit(val courseId: String, val lessonId: String, val unitId: String, var progress: Float)
