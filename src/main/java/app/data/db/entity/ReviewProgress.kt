/*
 * Room row for each course, review type and date that stores a ReviewQueue as JSON text in info.
 */
package app.data.db.entity

import androidx.room.Entity
import app.course.model.ReviewQueue
import app.util.DateUtils
import app.util.JsonHelper

@Entity(tableName = "ai_review_progress_info", primaryKeys = ["courseId", "reviewType", "date"])
class ReviewProgress(
    val courseId: String,
    val reviewType: Int,
    val info: String,
    val date: String = DateUtils.todayDate()
) {
    /**
     * Parses info on every read, so each access builds a new ReviewQueue.
     */
    val infoEntity: ReviewQueue
        get() {
            return JsonHelper.fromJson2(info, ReviewQueue::class.java)
        }
}
