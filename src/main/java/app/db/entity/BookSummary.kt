/*
 * Room entity holding a book summary as JSON text per id and language, parsed into a Book on
 * demand.
 */
package app.db.entity

import androidx.room.Entity
import app.bean.kana.Book
import app.util.JsonHelper

@Entity(primaryKeys = ["id", "lang"], tableName = "book_summary_table")
class BookSummary(
    val id: String,
    val lang: String,
    val info: String,
) {
    fun requireBookSummary(): Book {
        return JsonHelper.fromJson2(info, Book::class.java)
    }
}
