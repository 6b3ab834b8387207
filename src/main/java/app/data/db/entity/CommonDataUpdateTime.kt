/*
 * Room row that holds one update timestamp per type string; updateAt is -1 when no time is given.
 */
package app.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "user_common_data_update_time_table", primaryKeys = ["type"])
class CommonDataUpdateTime(
    //标识
    @ColumnInfo(name = "type") val type: String,
    //更新时间
    @ColumnInfo(name = "updateAt") val updateAt: Long = -1
)
