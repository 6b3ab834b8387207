/*
 * Room DAO for book summaries keyed by id plus language, adding lookup, listing and wipe to
 * GenericDao writes.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.BookSummary

@Dao
interface BookSummaryDao : GenericDao<BookSummary> {
    /**
     * Id and lang form the key, so at most one row matches; null if absent.
     */
    @Query("select * from book_summary_table where id = :id and lang = :lang")
    fun getBookSummary(id: String, lang: String): BookSummary?

    @Query("select * from book_summary_table where lang = :lang")
    fun getAllBookSummary(lang: String): MutableList<BookSummary>

    @Query("delete from book_summary_table where lang = :lang")
    fun deleteBookSummary(lang: String)
}
