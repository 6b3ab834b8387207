/*
 * Room DAO that looks up the tt_thumb row for a unit within one course, returning null when none
 * exists.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UnitThumb

@Dao
interface ThumbDao : GenericDao<UnitThumb> {
    @Query("select * from tt_thumb where unitId = :unitId and courseId = :courseId")
    fun getUnitThumbInfo(unitId: String, courseId: String): UnitThumb?
}
