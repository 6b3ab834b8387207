/*
 * Room row in badge_progress_table that maps one string key to a JSON text blob.
 */
package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "badge_progress_table")
class BadgeProgress(
    @PrimaryKey val key: String,
    val json: String
){

    /**
     * These are the key values the code names; each one picks out its own row.
     */
    companion object {
        const val KEY_REVIEW_TASK = "review_task"
        const val KEY_BETS = "bets"
        const val KEY_DAILY_CHALLENGE = "daily_challenge"
        const val KEY_PREMIUM_DAYS = "premium_days"
    }
}
