/*
 * Room row keyed by id alone, holding a JSON payload, state, creation time and a mutable unSync
 * value.
 */
package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_item")
class UserItem(
    @PrimaryKey
    val id: String,
    val type: String,
    val state: Int,
    val json: String,
    val createdAt: Long,
    var unSync: Int
)
