/*
 * Room entity marking a word collected in one language, with a timestamp.
 */
package app.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["id", "lang"], tableName = "collect_word_table")
class CollectWord(
    val id: String,
    val lang: String,
    var ts: Long
)
