/*
 * Room row that maps a token and lang to a group id.
 */
package app.db.entity

import androidx.room.Entity

@Entity(tableName = "srs_group_cache_table", primaryKeys = ["token", "lang"])
class SrsGroupCache(
	val token: String,
	val id: String,
	val lang: String,
)
