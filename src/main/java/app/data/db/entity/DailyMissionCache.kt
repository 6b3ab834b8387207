/*
 * Room row holding one token per date, with date as the only primary key.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "daily_mission_cache_table", primaryKeys = ["date"])
class DailyMissionCache(
    val token: String,
    val date: String
)
