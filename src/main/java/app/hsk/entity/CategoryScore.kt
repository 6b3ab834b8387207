/*
 * Room row holding an integer score for each key and id pair.
 */
package app.hsk.entity

import androidx.room.Entity

@Entity(tableName = "category_scroe_table", primaryKeys = ["key", "id"])
class CategoryScore(val key: String, val id: String, val score: Int) {
}
