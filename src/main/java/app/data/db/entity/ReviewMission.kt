/*
 * Room row keyed by courseId and uid that gives an item's review order and its initial mastery.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "ai_review_mission", primaryKeys = ["courseId", "uid"])
class ReviewMission(
    val courseId: String,
    val uid: String, //知识点或者单元id
    val order: Int, //序号
    val initialMastery: Float
)
