/*
 * Room DAO for per-language records of learned books with their goals; fetch one by id (null if
 * absent), list them, or clear a language.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.LearnedBookId

@Dao
interface LearnedBookIdDao : GenericDao<LearnedBookId> {
    @Query("select * from learned_book_id_table where id = :id and lang = :lang")
    fun getLearnedBook(id: String, lang: String): LearnedBookId?

    @Query("select * from learned_book_id_table where lang = :lang")
    fun getLearnedBookIds(lang: String): List<LearnedBookId>

    @Query("delete from learned_book_id_table where lang = :lang")
    fun deleteAll(lang: String)
}
