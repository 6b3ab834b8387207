/*
 * Reads and clears PremiumReviewProgress rows in premium_review_progress_info. Every query is
 * scoped by key and premiumType, and the reads are also scoped by a date string.
 */
package app.reading.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.hsk.entity.PremiumReviewProgress
import app.util.DateUtils

@Dao
interface PremiumReviewProgressDao : GenericDao<PremiumReviewProgress> {

    /**
     * Room binds by parameter name, so the argument order need not match the SQL. When date is
     * omitted, DateUtils.getToday() supplies it on each call.
     */
    @Query("select * from premium_review_progress_info where `key` = :key and premiumType = :premiumTyep and reviewType = :reviewType and date = :date")
    fun getProgress(premiumTyep: Int, key: String, reviewType: Int, date: String = DateUtils.getToday()): PremiumReviewProgress?

    @Query("delete from premium_review_progress_info where `key` = :key and premiumType = :premiumTyep")
    fun deleteAllProgress(premiumTyep: Int, key: String)

    /**
     * Here date has no default and reviewType is not filtered, so rows for every review type on
     * that date are returned.
     */
    @Query("select * from premium_review_progress_info where `key` = :key and premiumType = :premiumTyep and date = :date")
    fun getTodayAllProgress(premiumTyep: Int, key: String,date: String): List<PremiumReviewProgress>
}
