/*
 * Room row whose info JSON array is decoded into a ReviewItem for the uid.
 */
package app.data.db.entity

import androidx.room.Entity
import app.course.model.ReviewItem
import org.json.JSONArray

@Entity(tableName = "user_srs", primaryKeys = ["courseId","uid"])
data class UserSrs(val courseId: String,val uid: String,val createAt: Long,val info: String) {
    fun toSRSModel() : ReviewItem {
        return ReviewItem(uid).apply {
            // Position 0 is not read; positions 1 to 7 are required, and a missing one throws
            // JSONException.
            val srsArray = JSONArray(info)
            correct = srsArray.getInt(1)
            error = srsArray.getInt(2)
            combo = srsArray.getInt(3)
            lastTs = srsArray.getLong(4)
            // Read through toString, so a JSON number or a numeric string both become a Float.
            ef = srsArray[5].toString().toFloat()
            round = srsArray.getInt(6)
            interval = srsArray.getLong(7)
            // Position 8 is optional and defaults to 0.
            createAt = srsArray.optLong(8, 0L)
        }
    }

    override fun toString(): String {
        return "SRSEntity(courseId=$courseId, uid=$uid, createAt=$createAt, info=$info)"
    }
}
