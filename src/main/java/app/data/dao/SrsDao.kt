/*
 * Room DAO for user_srs, where rows are identified by courseId and uid. It offers single, batch
 * and per-course reads, a per-course delete, an explicit update, and getMissingSRS, which finds
 * which of the given uids have no row yet.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.badge2.GenericDao
import app.data.db.entity.UserSrs

@Dao
interface SrsDao : GenericDao<UserSrs> {

    @Query("select * from user_srs where courseId = :courseId and uid = :uid")
    fun getSRSEntity(courseId: String, uid: String): UserSrs?

    @Query("select * from user_srs where courseId = :courseId")
    fun getAllSRSEntitiesWithSameCourseId(courseId: String): List<UserSrs>

    @Query("delete from user_srs where courseId = :courseId")
    fun deleteSRSWithSameCourseId(courseId: String)

    /**
     * Returns only the ids from the given list that already have a row for this course. Ids with
     * no row are simply absent from the result.
     */
    @Query("select uid from user_srs where courseId = :cid and uid in (:ids)")
    fun getSRSIds(cid: String, ids: List<String>): List<String>


    /**
     * Keeps the input order and any duplicates. Example: uids [a, b, c] with only b stored returns
     * [a, c]. An empty uids list returns an empty list.
     */
    @Transaction
    fun getMissingSRS(cid: String, uids: List<String>): List<String> {
        val contains = getSRSIds(cid, uids)
        val missing = mutableListOf<String>()
        uids.forEach {
            if (!contains.contains(it)) {
                missing.add(it)
            }
        }
        return missing
    }

    @Query("select * from user_srs where courseId = :courseId and uid in (:uids)")
    fun getSRSs(courseId: String, uids: List<String>): List<UserSrs>

    @Update
    fun updateSRSEntity(entity: UserSrs)

}
