/*
 * Same columns as UserItem, but keyed by id and type together, so one id may repeat across types.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "user_item_2", primaryKeys = ["id", "type"])
class UserItemV2(
    val id: String,
    val type: String,
    val state: Int,
    val json: String,
    val createdAt: Long,
    var unSync: Int
)
