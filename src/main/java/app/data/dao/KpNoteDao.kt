/*
 * Room queries on kp_note, each one scoped to a langPair: fetch one note by kpId, several by a
 * kpId list, all of them, or delete them all.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.KpNote

@Dao
interface KpNoteDao : GenericDao<KpNote> {
    @Query("select * from kp_note where langPair = :langPair and kpId = :kpid")
    fun getNote(langPair: String, kpid: String): KpNote?

    @Query("select * from kp_note where langPair = :langPair and kpId in (:kpids)")
    fun getNotes(langPair: String, kpids: List<String>): List<KpNote>

    /**
     * 获取指定课程语言中的全部kp note数据
     * */
    @Query("select * from kp_note where langPair = :langPair")
    fun getAllNote(langPair: String): List<KpNote>

    /**
     * Removes only the given langPair's notes, so rows of other language pairs are kept.
     */
    @Query("delete from kp_note where langPair = :langPair")
    fun deleteAllNote(langPair: String)
}
