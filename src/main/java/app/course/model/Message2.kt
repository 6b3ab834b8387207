/*
 * Message record that parses from a JSON list, serializes itself through JsonHelper and converts
 * into an AppMessage entity whose stored body is this object's own JSON.
 */
package app.course.model

import android.text.TextUtils
import app.data.db.entity.AppMessage
import app.util.JsonHelper
import java.io.Serializable
import java.text.SimpleDateFormat

class Message2 : Serializable {
    var type = 0
    var unread = false
    var updatedAt: Long = 0
    var summary: String = ""
    var uid: String = ""
    var title: String = ""
    var content: String = ""
    var groupId: String = ""

    fun getCreatedData(formatString: String?): String {
        val dateFormat = SimpleDateFormat(formatString)
        // updatedAt is in seconds, so it is scaled to milliseconds; for example, 1000 becomes
        // 1,000,000 ms.
        return dateFormat.format(updatedAt * 1000)
    }

    fun isUnsupported(): Boolean {
        // Only types 1 and 2 pass; any other type, including the default 0, is unsupported.
        return type != MESSAGE_TYPE_REPLY_GLOBAL && type != MESSAGE_TYPE_NOTIFICATION
    }

    fun toAppMsg(): AppMessage  {
        return AppMessage(
                uid,unread,updatedAt,toJsonString(),summary,title,0,type
        )
    }

    fun toJsonString(): String {
        return JsonHelper.toJson2(this)
    }

    companion object {
        const val MESSAGE_TYPE_REPLY_GLOBAL = 2
        const val MESSAGE_TYPE_NOTIFICATION = 1
        const val ASK_COUNT = 20

        fun parse(json: String?) : List<Message2>{
            // Null or empty input returns an empty list, so json is non-null at the !! below.
            return if (TextUtils.isEmpty(json)) {
                ArrayList()
            } else {
                JsonHelper.parseList(
                        json!!, Message2::class.java)
            }
        }
    }
}
