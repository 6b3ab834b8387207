/*
 * Room queries on user_item_2 that return only the json column for all rows, rows with unSync
 * above zero, or rows of the listed types; plus an unSync reset and a full delete.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserItemV2

@Dao
interface UserItem2Dao: GenericDao<UserItemV2> {
    @Query("select json from user_item_2")
    fun getAllJsons(): List<String>

    @Query("select json from user_item_2 where unSync > 0")
    fun getAllUnSyncJson(): List<String>

    @Query("select json from user_item_2 where type in (:type)")
    fun getTypedItemsJson(type: List<String>): List<String>

    @Query("update user_item_2 set unSync = 0")
    fun setAllSynced()

    @Query("delete from user_item_2")
    fun deleteAll()
}
