/*
 * Room row in app_msg keyed by msg_id that keeps a message's full JSON next to summary columns.
 * toMessage rebuilds the Message2 object from that JSON.
 */
package app.data.db.entity

import androidx.room.Entity
import app.course.model.Message2
import app.ui.util.logErrorMessage
import app.util.JsonHelper

@Entity(tableName = "app_msg", primaryKeys = ["msg_id"])
class AppMessage(
    val msg_id: String,
    var unread: Boolean = true,
    val created_at: Long,
    val message_json: String,
    val summary: String,
    val title: String,
    val format: Int,
    val type: Int
) {

    /**
     * Parses message_json, then overwrites the parsed unread flag with this row's unread column.
     * Any exception is logged and null is returned.
     */
    fun toMessage(): Message2? {
        var message: Message2? = null
        try {
            message = JsonHelper.fromJson2(message_json, Message2::class.java)
           message?.unread = unread
        } catch (e: Exception) {
            ("runInTryCatch  " + e.message).logErrorMessage()
            e.printStackTrace()
        }
        return message
    }

}
