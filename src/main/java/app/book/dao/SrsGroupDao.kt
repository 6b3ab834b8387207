/*
 * Room DAO for SRS group rows per language: full rows, just their ids, one row by id (null if
 * absent), or a wipe of the language.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.SrsGroup

@Dao
interface SrsGroupDao : GenericDao<SrsGroup> {
    @Query("select * from srs_group_table where lang = :lang")
    fun getAll(lang: String): MutableList<SrsGroup>

    /**
     * Ids only, without loading full rows.
     */
    @Query("select id from srs_group_table where lang = :lang")
    fun getAllSRSIDs(lang: String): MutableList<String>

    @Query("select * from srs_group_table where id = :id and lang = :lang")
    fun getSRSGroupTable(id: String, lang: String): SrsGroup?

    @Query("delete from srs_group_table where lang = :lang")
    fun deleteAll(lang: String)
}
