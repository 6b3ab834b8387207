/*
 * Room row storing an integer progress value for each key and id.
 */
package app.hsk.entity

import androidx.room.Entity

@Entity(tableName = "hsk_reading_progress_table", primaryKeys = ["key", "id"])
class ReadingProgress(val key: String, val id: String, val progress: Int)
