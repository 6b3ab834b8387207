/*
 * Reads KpNote rows from reading_kp_note by langPair: all of them, a batch by kpId, or a single
 * note. It can also clear all of a langPair's notes.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.KpNote

@Dao
interface ReadingKpNoteDao : GenericDao<KpNote> {
    @Query("select * from reading_kp_note where langPair = :langPair")
    fun getAllNote(langPair:String) : List<KpNote>

    /**
     * Matches on the kpId column. Any kpId that has no note is simply absent from the result.
     */
    @Query("select * from reading_kp_note where langPair = :langPair and kpId in (:kpids)")
    fun getNotes(langPair:String, kpids: List<String>): List<KpNote>

    /**
     * Returns null when the langPair has no note for this kpid.
     */
    @Query("select * from reading_kp_note where langPair = :langPair and kpId = :kpid")
    fun getNote(langPair:String, kpid: String): KpNote?

    @Query("delete from reading_kp_note where langPair = :langPair")
    fun deleteAllNote(langPair:String)

}
