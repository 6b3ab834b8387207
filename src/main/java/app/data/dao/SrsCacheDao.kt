/*
 * Room access to srs_cache rows of courseId, uid and a random token: add one, delete by token list
 * or by course, and list by course.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.badge2.GenericDao
import app.data.db.entity.SrsCache
import java.util.UUID

@Dao
interface SrsCacheDao : GenericDao<SrsCache> {
    /**
     * Makes a new random UUID as the token on every call, then stores the row through the
     * inherited insert.
     */
    @Transaction
    fun insertCache(courseId: String, uid: String) {
        insert(SrsCache(courseId, uid, UUID.randomUUID().toString()))
    }

    @Query("delete from srs_cache where token in (:tokens)")
    fun deleteCaches(tokens: List<String>)

    @Query("delete from srs_cache where courseId = :courseId")
    fun deleteAllCacheWithSameCourseId(courseId: String)

    @Query("select * from srs_cache where courseId = :courseId")
    fun getAllChacheWithSameCourseId(courseId: String): List<SrsCache>
}
