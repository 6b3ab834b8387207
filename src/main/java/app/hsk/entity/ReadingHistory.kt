/*
 * Room row recording the last update time for each key and id pair.
 */
package app.hsk.entity

import androidx.room.Entity

@Entity(tableName = "hsk_reading_history_table", primaryKeys = ["key", "id"])
class ReadingHistory(val key: String, val id: String, val lastUpdateTime: Long)
