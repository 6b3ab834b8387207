/*
 * Room row marking an id under a key, with its creation time; the key and id pair must be unique.
 */
package app.hsk.entity

import androidx.room.Entity

@Entity(tableName = "hsk_bookshelf_table", primaryKeys = ["key", "id"])
class BookshelfEntry(
    val key: String,
    val id: String,
    val createAt: Long,
) {
}
