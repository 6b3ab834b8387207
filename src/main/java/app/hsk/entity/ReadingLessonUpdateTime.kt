/*
 * Room entity with one row per courseId and id pair, storing lastUpdateTime as an Int.
 */
package app.hsk.entity

import androidx.room.Entity

/**
 * 该表存放每个课程中每个lesson的最后一次更新时间戳
 * */
@Entity(
    tableName = "reading_lesson_update_time",
    primaryKeys = ["courseId", "id"]
)
class ReadingLessonUpdateTime(val courseId: String, val id: String, val lastUpdateTime: Int)
