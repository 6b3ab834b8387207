/*
 * Room DAO for per-language book word lists, each row holding a timestamp and an ids string.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.BookWordList

@Dao
interface BookWordListDao : GenericDao<BookWordList> {
    @Query("select * from book_word_list_table where id = :id and lang = :lang")
    fun getBookWordList(id: String, lang: String): BookWordList?

    @Query("select id from book_word_list_table where lang = :lang")
    fun getBookWordListIDs(lang: String): List<String>

    /**
     * Selects just ts without loading the ids text; null when no row matches.
     */
    @Query("select ts from book_word_list_table where id = :id and lang = :lang")
    fun getBookWordListTs(id: String, lang: String): Long?
}
