/*
 * Room DAO for daily review tasks keyed by bookid and language: fetch one (null if absent), list a
 * language's tasks, or delete them all.
 */
package app.book.dao

import androidx.room.Dao
import androidx.room.Query
import app.badge2.GenericDao
import app.db.entity.DailyReviewTask

@Dao
interface DailyReviewTaskDao : GenericDao<DailyReviewTask> {
    @Query("select * from daily_review_task where bookid = :bookid and lang = :lang")
    fun getDailyReviewTask(bookid: String, lang: String): DailyReviewTask?

    @Query("select * from daily_review_task where lang = :lang")
    fun getAllDailyReviewTasks(lang: String): MutableList<DailyReviewTask>

    /**
     * Leaves rows of other languages untouched.
     */
    @Query("delete from daily_review_task where lang = :lang")
    fun deleteAll(lang: String)
}
