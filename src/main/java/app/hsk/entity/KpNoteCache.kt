/*
 * Room entity holding one uuid per langPair and kpId, defaulting to a random UUID.
 */
package app.hsk.entity

import androidx.room.Entity
import java.util.UUID

/**
 * 存放reading的kpNote中uuid的缓存
 * */
@Entity(
    tableName = "reading_kp_note_cache",
    primaryKeys = ["langPair", "kpId"]
)
class KpNoteCache(
    val langPair: String, val kpId: String,
    val uuid: String = UUID.randomUUID().toString()
)
