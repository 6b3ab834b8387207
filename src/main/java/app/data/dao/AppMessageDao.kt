/*
 * Room queries on app_msg: read-flag updates, newest-first reads and a full delete.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.AppMessage

@Dao
interface AppMessageDao : GenericDao<AppMessage> {
    /**
     * The default false marks every row read; passing true marks every row unread.
     */
    @Query("update app_msg set unread = :unread")
    fun markAllRead(unread: Boolean = false)

    @Query("update app_msg set unread = :unread where msg_id = :msgId")
    fun markRead(msgId: String, unread: Boolean = false)

    /**
     * Returns null when the table is empty, because no row is selected.
     */
    @Query("select created_at from app_msg order by `created_at` desc limit 1")
    fun getMessageMaxCreateTime(): Long?

    @Query("select * from app_msg order by `created_at` desc")
    fun getAllMessages(): List<AppMessage>

    @Query("delete from app_msg")
    fun deleteAll()
}
