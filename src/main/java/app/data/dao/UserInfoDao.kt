/*
 * Room DAO that returns the user_info row for a userId, or null when none exists.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserInfo

@Dao
interface UserInfoDao : GenericDao<UserInfo> {

    @Query("select * from user_info where userId = :userId")
    fun getUserInfo(userId: String): UserInfo?
}
