package app.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 应用持久存储
@Entity(tableName = "app_preference")
class AppPreference(
    @PrimaryKey val key: String,
    val content: String,
)
