/*
 * Room queries on user_daily_learn_time: list all rows, or fetch the one for a courseLang and
 * motherLang pair, null when none exists.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserDailyLearnTime

@Dao
interface UserDailyLearnTimeDao : GenericDao<UserDailyLearnTime> {
    @Query("select * from user_daily_learn_time")
    fun getAllLearnTimes(): List<UserDailyLearnTime>

    @Query("select * from user_daily_learn_time where courseLang = :courseLang and motherLang = :motherLang")
    fun getLearnTime(courseLang: String, motherLang: String): UserDailyLearnTime?
}
