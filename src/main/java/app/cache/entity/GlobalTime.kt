/*
 * Holds one global timestamp row; id defaults to 1, so each replace overwrites it.
 */
package app.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "global_time")
class GlobalTime(
    @PrimaryKey val id: Int = 1,
    val ts: Long,
)
