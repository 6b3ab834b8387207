/*
 * Room queries on user_xp: list all rows, or fetch the row for a courseLang and motherLang pair,
 * null when absent.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserXp

@Dao
interface UserXpDao : GenericDao<UserXp> {
    @Query("select * from user_xp")
    fun getAllUserXp(): List<UserXp>

    @Query("select * from user_xp where courseLang = :courseLang and motherLang = :motherLang")
    fun getUserXp(courseLang: String, motherLang: String): UserXp?
}
