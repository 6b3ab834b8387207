/*
 * Room row keyed by a date string, defaulting to DateUtils' current date and a fresh random UUID.
 */
package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.DateUtils
import java.util.UUID

@Entity(tableName = "daily_goal_cache")
class DailyGoalCache(
    @PrimaryKey val date: String = DateUtils.getDateString(),
    val uuid: String = UUID.randomUUID().toString()
)
