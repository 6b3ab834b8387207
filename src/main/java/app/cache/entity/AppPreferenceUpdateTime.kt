package app.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 每个AppPrefenerece的更新时间
 */
@Entity(tableName = "app_preference_update_time")
class AppPreferenceUpdateTime(
    @PrimaryKey val key: String,
    val ts: Long,
)
