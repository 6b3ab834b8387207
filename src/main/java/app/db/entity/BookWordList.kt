/*
 * Room entity: one book's word ids as text per language, timestamped.
 */
package app.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["id", "lang"], tableName = "book_word_list_table")
class BookWordList(
    val id: String,
    val lang: String,
    var ts: Long,
    var ids: String,
)
