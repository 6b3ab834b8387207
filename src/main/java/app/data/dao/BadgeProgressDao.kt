/*
 * Room queries on badge_progress_table: look up one row by its key column, or delete every row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.BadgeProgress

@Dao
interface BadgeProgressDao : GenericDao<BadgeProgress?> {
    @Query("select * from badge_progress_table where `key` = :key")
    fun getBadgeProgress(key: String): BadgeProgress?

    @Query("delete from badge_progress_table")
    fun deleteBadgeProgress()
}
