/*
 * Room DAO keyed by type: the read returns null for an unknown type, and the @Update method only
 * changes an existing row matched by its primary key.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import app.badge2.GenericDao
import app.data.db.entity.CommonDataUpdateTime

/**
 * 获取用户学习记录更新时间
 */
@Dao
interface UserCommonDataUpdateTimeDao : GenericDao<CommonDataUpdateTime> {

    @Query("select * from user_common_data_update_time_table where type = :type")
    fun getUserLearnDataUpdateTime(type: String): CommonDataUpdateTime?

    @Update
    fun updateUserCommonDataUdapteTime(updateTime: CommonDataUpdateTime)
}
