/*
 * Room query on user_stuff that returns the row for a stuffCategory, or null when there is none.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.UserStuff

@Dao
interface UserStuffDao : GenericDao<UserStuff> {
    @Query("select * from user_stuff where stuffCategory = :stuffCategory")
    fun getStuff(stuffCategory: String): UserStuff?
}
