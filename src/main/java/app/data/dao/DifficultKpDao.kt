/*
 * Room DAO for difficult_kp, where each row is identified by a courseId and uid pair. It supports
 * per-course listing with the newest createAt first, existence checks and single-row removal.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.data.db.entity.DifficultKp

@Dao
interface DifficultKpDao : GenericDao<DifficultKp> {
    @Query("delete from difficult_kp where courseId = :cid")
    fun deleteAll(cid: String)

    @Query("select * from difficult_kp where courseId = :cid and uid = :uid")
    fun getDifficultKp(cid: String, uid: String): DifficultKp?

    @Transaction
    fun isDifficultKpExist(cid: String, uid: String): Boolean {
        // Loads the whole row just to test whether it exists.
        val result = getDifficultKp(cid, uid)
        return result != null
    }

    @Query("select * from difficult_kp where courseId = :cid order by `createAt` desc")
    fun getAllDifficultKps(cid: String): List<DifficultKp>

    @Query("select uid from difficult_kp where courseId= :cid")
    fun getAllDifficultKpIds(cid: String): List<String>

    @Transaction
    fun deleteKp(cid: String, uid: String) {
        // Does nothing when no row matches. Otherwise it deletes the loaded entity through
        // GenericDao's delete.
        getDifficultKp(cid, uid)?.let { delete(it) }
    }
}
