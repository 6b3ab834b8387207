/*
 * Reads and clears BookshelfEntry rows in hsk_bookshelf_table. Every query filters by the key
 * column, so callers work on one key's shelf at a time.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.BookshelfEntry

@Dao
interface HskBookshelfDao : GenericDao<BookshelfEntry> {

    @Query("select * from hsk_bookshelf_table where `key` = :key")
    fun getHSKBookShelfs(key: String): List<BookshelfEntry>

    /**
     * Matches the id column against the lid argument, and returns null when the key has no entry
     * with that id.
     */
    @Query("select * from hsk_bookshelf_table where `key` = :key and id = :lid")
    fun getHSKBookShelf(key: String, lid: String): BookshelfEntry?

    @Query("delete from hsk_bookshelf_table where `key` = :key")
    fun deleteAll(key: String)
}
