/*
 * Room row keeping a user's XP per course and mother language as a string. encodeXp writes the
 * decimal text, and decodeXp parses it back, logging and returning 0 when the text is not a valid
 * Int.
 */
package app.data.db.entity

import androidx.room.Entity
import app.ui.util.logError

@Entity(tableName = "user_xp", primaryKeys = ["courseLang", "motherLang"])
data class UserXp(
    val courseLang: String,
    val motherLang: String,
    var encryptedXP: String
) {
    fun decodeXp(): Int {
        return try {
            encryptedXP.toInt()
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
            0
        }
    }

    companion object {
        fun encodeXp(xp: Int): String {
            return xp.toString()
        }
    }
}
