/*
 * Room row storing a UserProgress as JSON for each key, premiumType, reviewType and date.
 */
package app.hsk.entity

import androidx.room.Entity
import app.course.lesson.UserProgress
import app.util.DateHelper
import app.util.JsonHelper

@Entity(
    tableName = "premium_review_progress_info",
    primaryKeys = ["key", "premiumType", "reviewType", "date"]
)
/**
 * date is part of the primary key and defaults to today's date, so each day gets a separate row.
 */
class PremiumReviewProgress(
    val key: String,
    val premiumType: Int,
    val reviewType: Int,
    val info: String,
    val date: String = DateHelper.getTodayDate()
) {
    /**
     * No try/catch here, so any exception from JsonHelper.fromJson2 reaches the caller.
     */
    fun getInfoEntity(): UserProgress {
        return JsonHelper.fromJson2(info, UserProgress::class.java)
    }
}
