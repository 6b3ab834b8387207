/*
 * Room DAO for user_coin rows, which carry a JSON record, an amount and an unSync counter. Reads
 * return raw JSON strings or amounts. setAllSynced zeroes unSync on every row, including rows
 * written after getAllUnSyncJson was read.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserCoin

@Dao
interface UserCoinDao : GenericDao<UserCoin> {

    @Query("select json from user_coin")
    fun getAllJson(): List<String>

    @Query("select amount from user_coin")
    fun getAllAmount(): List<Int>

    @Query("select json from user_coin where type = :type")
    fun getTypedJsons(type: String): List<String>

    /**
     * 只查询未上传的金币修改数据
     */
    @Query("select json from user_coin where unSync > 0")
    fun getAllUnSyncJson(): List<String>

    @Query("update user_coin set unSync = 0")
    fun setAllSynced()

    @Query("delete from user_coin")
    fun deleteAll()
}
