/*
 * Room row that stores one sync timestamp for each pair of type and lang.
 */
package app.db.entity

import androidx.room.Entity

@Entity(tableName = "char_lesson_sync_ts_table", primaryKeys = ["type", "lang"])
class BelvoLiaSyncTs(
	val type: String,
	val lang: String,
	var ts: Long,
) {
	companion object {
		val CHAR_LESSON_LAST_SYNC_TIME =  "belvolia_last_sync_time" // 同步时间

		/**
		 * Values for the type column, one for each kind of synced data.
		 */
		val TYPE_BASIC_PROGRESS = "progress"
		val TYPE_SRS = "srs"
		val TYPE_COLLECT_WORD = "collection"
		val TYPE_BOOK = "books"

	}
}
