/*
 * Room row storing a StreakMission as JSON under its id, parsed again on every getMission call.
 */
package app.data.db.entity

import androidx.room.Entity
import app.util.JsonHelper

@Entity(tableName = "gambling_mission_table", primaryKeys = ["id"])
class MissionEntity(
    val id: String,
    val info: String
) {
    fun getMission(): StreakMission {
        return JsonHelper.fromJson2(info, StreakMission::class.java)
    }
}
