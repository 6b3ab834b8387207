package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 课程相关的数据同步时间
 */
@Entity(tableName = "user_sync_time")
class UserSyncTime(
    @PrimaryKey
    val courseId: String,
    val syncAt: Long
)
