package app.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

//本地api缓存
@Entity(tableName = "api_cache")
class ApiCache(
    @PrimaryKey
    val key: String,
    val content: String,
    val lastUpdateTime: Long
)
