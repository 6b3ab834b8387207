/*
 * Room row whose byte payload is unique per courseId and uid pair.
 */
package app.kp.entity

import androidx.room.Entity

@Entity(tableName = "kp_sentence_2", primaryKeys = ["courseId", "uid"])
data class KpSentence(
    val courseId: String,
    val uid: String,
    val timestamp: Long = -1,
    val info: ByteArray
)
