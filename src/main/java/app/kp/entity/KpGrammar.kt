/*
 * Room row holding a byte payload; inserts without timestamp store -1.
 */
package app.kp.entity

import androidx.room.Entity

@Entity(tableName = "kp_grammar_2", primaryKeys = ["courseId", "uid"])
data class KpGrammar(
    val courseId: String,
    val uid: String,
    val timestamp: Long = -1,
    val info: ByteArray
)
