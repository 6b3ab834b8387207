/*
 * Room queries on user_learn_data_update_time_table rows keyed by courseId and type: list them
 * all, fetch one, or update one.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import app.badge2.GenericDao
import app.data.db.entity.UserLearnUpdateTime

@Dao
interface UserLearnDataUpdateTimeDao : GenericDao<UserLearnUpdateTime> {
    @Query("select * from user_learn_data_update_time_table")
    fun getAllUpdateTime(): List<UserLearnUpdateTime>

    /**
     * Returns null when no row matches both courseId and type.
     */
    @Query("select * from user_learn_data_update_time_table where courseId = :courseId and type = :type")
    fun getUserLearnDataUpdateTime(
        courseId: String,
        type: String
    ): UserLearnUpdateTime?

    @Update
    fun updateUserLearnDataUdapteTime(userLearnUpdateTime: UserLearnUpdateTime)
}
