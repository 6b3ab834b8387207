/*
 * Room queries on ai_review_progress_info rows kept per courseId, reviewType and date string: a
 * day's rows, insert, single lookup and course wipe.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.badge2.GenericDao
import app.data.db.entity.ReviewProgress
import app.util.DateUtils

@Dao
interface ReviewProgressDao : GenericDao<ReviewProgress?> {
    @Query("select * from ai_review_progress_info where courseId = :courseId and date = :date")
    fun getTodayAllProgress(courseId: String, date: String): MutableList<ReviewProgress?>

    @Insert
    fun insertProgress(proress: ReviewProgress)

    /**
     * Omitting date uses DateUtils.getFormattedNow(), so the lookup targets the current day; that
     * string must match the format stored in the date column.
     */
    @Query("select * from ai_review_progress_info where courseId = :courseId and reviewType = :reviewType and date = :date")
    fun getProgress(courseId: String, reviewType: Int, date: String = DateUtils.getFormattedNow()): ReviewProgress?

    @Query("delete from ai_review_progress_info where courseId = :courseId")
    fun deleteAllProgress(courseId: String)
}
