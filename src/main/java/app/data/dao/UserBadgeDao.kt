/*
 * Room queries on user_badge_table: list all rows, delete all rows, or get the row whose type
 * matches, null when none does.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserBadge

@Dao
interface UserBadgeDao : GenericDao<UserBadge> {
    @Query("select * from user_badge_table")
    fun getAllBadge(): List<UserBadge>

    @Query("delete from user_badge_table")
    fun deleteBadges()

    @Query("select * from user_badge_table where type = :type")
    fun getBadge(type: String): UserBadge?
}
