/*
 * Room access to global_time; getTime reads ts from one row and returns null when the table is
 * empty.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.cache.entity.GlobalTime

@Dao
interface GlobalTimeDao : GenericDao<GlobalTime> {
    @Query("select ts from global_time limit 1")
    fun getTime(): Long?
}
