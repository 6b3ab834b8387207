/*
 * Room DAO for kp_note_cache, where every query is limited to one langPair, so a delete by uuids
 * never touches rows of another langPair.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.KpNoteCache

@Dao
interface KpNoteCacheDao : GenericDao<KpNoteCache> {

    @Query("select * from kp_note_cache where langPair = :langPair")
    fun getAllCache(langPair: String): List<KpNoteCache>

    @Query("delete from kp_note_cache where langPair = :langPair and uuid in (:uuids)")
    fun delete(langPair: String, uuids: List<String>)

    @Query("delete from kp_note_cache where langPair = :langPair")
    fun deleteAll(langPair: String)
}
