package app.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 用户在某个课程下的学习数据最后更新的时间
 */
@Entity(tableName = "user_learn_data_update_time_table", primaryKeys = ["courseId", "type"])
class UserLearnUpdateTime(
    @ColumnInfo(name = "courseId")
    val courseId: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "updateAt")
    val updateAt: Long = -1
)
