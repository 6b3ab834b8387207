/*
 * Room access to the user table: update a row, find one by user_id (null if none) and read the
 * highest user_db_number across all stored users.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import app.badge2.GenericDao
import app.cache.entity.UserGlobalInfo

@Dao
interface UserInfoDao : GenericDao<UserGlobalInfo> {
    @Update
    fun updateUserBasicInfo(user: UserGlobalInfo)

    @Query("select * from user where user_id = :uid")
    fun getUserGlobalInfo(uid: String): UserGlobalInfo?

    @Query("SELECT MAX(user_db_number) FROM user")
    fun getMaxDBNum(): Int
}
