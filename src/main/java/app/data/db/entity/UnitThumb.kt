/*
 * Room row for each unit and course that holds a thumbs count and a thumbed flag.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "tt_thumb", primaryKeys = ["unitId", "courseId"])
class UnitThumb(
    val unitId: String,
    val courseId: String,
    var thumbs: Int,
    var isThumbed:Boolean,
) {


}
