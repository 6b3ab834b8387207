/*
 * Room DAO for character-to-component rows keyed by text alone, with no language filter, plus a
 * full list of stored characters.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.CharToComponent

@Dao
interface CharToComponentDao : GenericDao<CharToComponent> {
    @Query("select * from char_to_component_table where text = :text")
    fun getChar2Component(text: String): CharToComponent?

    @Query("select text from char_to_component_table")
    fun getAllChars(): MutableList<String>
}
