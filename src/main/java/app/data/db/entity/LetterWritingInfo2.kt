/*
 * Room row holding one info string, keyed jointly by text and language tag.
 */
package app.data.db.entity

import androidx.room.Entity

@Entity(tableName = "letter_writing_info_table",primaryKeys = ["text","langTag"])
class LetterWritingInfo2(
    val text: String,
    val langTag: String,
    val info: String)
