/*
 * Room row holding a byte payload, keyed jointly by courseId and uid.
 */
package app.kp.entity

import androidx.room.Entity

@Entity(tableName = "kp_char_2", primaryKeys = ["courseId", "uid"])
data class KpChar(
    val courseId: String,
    val uid: String,
    val timestamp: Long = -1,
    val info: ByteArray
)
