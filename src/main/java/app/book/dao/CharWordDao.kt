/*
 * Room DAO for per-language word rows: fetch one by id, null when absent, or list every id in a
 * language.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.CharWord

@Dao
interface CharWordDao : GenericDao<CharWord> {
    @Query("select * from char_word_table where id = :id and lang = :lang")
    fun getCharWord(id: String, lang: String): CharWord?

    @Query("select id from char_word_table where lang = :lang")
    fun getAllWordsId(lang: String): MutableList<String>
}
