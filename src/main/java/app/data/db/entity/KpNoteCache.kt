/*
 * Room row keyed by language pair and kpId that gets a random UUID unless one is passed in.
 */
package app.data.db.entity

import androidx.room.Entity
import java.util.UUID

@Entity(tableName = "kp_note_cache", primaryKeys = ["langPair", "kpId"])
class KpNoteCache(
    val langPair: String,
    val kpId: String,
    val uuid: String = UUID.randomUUID().toString(),
)
