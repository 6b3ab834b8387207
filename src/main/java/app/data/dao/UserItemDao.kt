/*
 * Same shape as the user_item_2 queries but on user_item, except that the type filter takes one
 * Int instead of a list; results are raw json strings.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserItem

@Dao
interface UserItemDao : GenericDao<UserItem> {
    @Query("select json from user_item")
    fun getAllJsons(): List<String>

    @Query("select json from user_item where unSync > 0")
    fun getAllUnSyncJson(): List<String>

    @Query("select json from user_item where type = :type")
    fun getTypedItemsJson(type: Int): List<String>

    @Query("update user_item set unSync = 0")
    fun setAllSynced()

    @Query("delete from user_item")
    fun deleteAll()
}
