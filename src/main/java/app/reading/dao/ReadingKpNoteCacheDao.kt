/*
 * Reads and deletes KpNoteCache rows in reading_kp_note_cache, scoped by langPair rather than by a
 * key column.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.KpNoteCache

@Dao
interface ReadingKpNoteCacheDao: GenericDao<KpNoteCache> {
    @Query("select * from reading_kp_note_cache where langPair = :langPair")
    fun getAllCache(langPair:String) : List<KpNoteCache>

    /**
     * Deletes only the listed uuids within this langPair, while deleteAll drops every row for the
     * langPair.
     */
    @Query("delete from reading_kp_note_cache where langPair = :langPair and uuid in (:uuids)")
    fun delete(langPair:String, uuids: List<String>)

    @Query("delete from reading_kp_note_cache where langPair = :langPair")
    fun deleteAll(langPair:String)
}
