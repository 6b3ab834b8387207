/*
 * Room DAO for collected words per language, supporting listing, existence checks, single removal
 * and clearing a language.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.CollectWord

@Dao
interface CollectWordDao : GenericDao<CollectWord> {
    @Query("select * from collect_word_table where lang = :lang")
    fun getAllWord(lang: String): MutableList<CollectWord>

    /**
     * Returns the id itself only as an existence test: non-null means a row exists for that id and
     * language.
     */
    @Query("select id from collect_word_table where id = :id and lang = :lang")
    fun getWord(id: String, lang: String): String?

    @Query("delete from collect_word_table where lang = :lang")
    fun deleteAll(lang: String)

    @Query("delete from collect_word_table where id = :id and lang = :lang")
    fun deleteCollect(id: String, lang: String)
}
