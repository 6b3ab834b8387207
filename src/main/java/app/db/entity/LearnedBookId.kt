/*
 * Room entity for a learned book per language: writing flag, learn and review goals, timestamp.
 */
package app.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["id", "lang"], tableName = "learned_book_id_table")
class LearnedBookId(
    var id: String,
    var lang: String,
    var includesWriting: Boolean,
    var learningGoal: Int,
    var reviewGoal: Int,
    var ts: Long,
)
