package app.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 课程数据库版本
@Entity(tableName = "course_version")
data class CourseVersion(
    @PrimaryKey val courseId: String,
    val version: Int
)
