/*
 * Room row storing a word's review state as a positional JSON array in srsValue, plus a deprecated
 * flag; parse rebuilds a ReviewItem from that array.
 */
package app.hsk.entity

import androidx.room.Entity
import app.course.model.ReviewItem
import org.json.JSONArray

@Entity(tableName = "hsk_reading_word_srs_table", primaryKeys = ["key", "id"])
class WordSrs(
    val key: String,
    val id: String,
    var deprecated: Boolean,
    val createAt: Long,
    var srsValue: String
) {
    // srsValue holds the review state as a JSON array, read by position
    fun parse(): ReviewItem {
        // Index 0 is never read; indexes 1 to 7 are required and throw if missing, while 8 to 10
        // fall back to 0, 0 and an empty string.
        ReviewItem(id).apply {
            val jsonArray = JSONArray(srsValue)
            correct = jsonArray.getInt(1)
            error = jsonArray.getInt(2)
            combo = jsonArray.getInt(3)
            lastTs = jsonArray.getLong(4)
            // ef is read through its string form, so a stored int or double both become a Float.
            ef = java.lang.Float.valueOf(jsonArray.get(5).toString())
            round = jsonArray.getInt(6)
            interval = jsonArray.getLong(7)
            createAt = jsonArray.optLong(8, 0)
            // Any value above 0 at index 9 marks the item deprecated, and a missing value counts
            // as not deprecated.
            deprecate = jsonArray.optInt(9, 0) > 0
            relatedSentenceId = jsonArray.optString(10, "")
            return this
        }
    }
}
