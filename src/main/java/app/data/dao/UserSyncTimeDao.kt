/*
 * Room query on user_sync_time that returns the row for a courseId, or null when there is none.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserSyncTime

@Dao
interface UserSyncTimeDao : GenericDao<UserSyncTime> {
    @Query("select * from user_sync_time where courseId = :courseId")
    fun getUserSyncTime(courseId: String): UserSyncTime?
}
