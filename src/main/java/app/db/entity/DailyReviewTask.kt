/*
 * Room entity storing one book's daily review task as JSON per language, turned into a DailyReview
 * by JsonHelper.fromJson2 on each call.
 */
package app.db.entity

import androidx.room.Entity
import app.bean.kana.DailyReview
import app.util.JsonHelper

@Entity(primaryKeys = ["bookid", "lang"], tableName = "daily_review_task")
class DailyReviewTask(
    val bookid: String,
    val lang: String,
    val info: String,
) {
    fun requireTask(): DailyReview {
        return JsonHelper.fromJson2(info, DailyReview::class.java)
    }
}
