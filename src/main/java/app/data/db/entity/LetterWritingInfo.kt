/*
 * Room row keeping a score and an update time for each cid and text pair.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "ko_letter_writing_info_table", primaryKeys = ["cid", "text"])
class LetterWritingInfo(
    val cid: String,
    val text: String,
    var score: Int,
    var updateAt: Long,
)
