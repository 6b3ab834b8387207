/*
 * Room row holding info text, with key as its only primary key column.
 */
package app.hsk.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hsk_recommand_table")
class RecommendEntry(@PrimaryKey val key: String, val info: String) {
}
