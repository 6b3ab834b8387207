/*
 * Room entity for the user table, one row per user_id, which is the primary key. It holds a
 * database number, contact fields, a password and the login channel, coded by the companion
 * constants.
 */
package app.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserGlobalInfo(
    @ColumnInfo(name = "user_db_number") var dbNum: Int,
    @ColumnInfo(name = "user_id") @PrimaryKey val userId: String,
    @ColumnInfo(name = "user_email") var userEmail: String? = null,
    var userMobilePhone: String? = null,
    var userLoginVia: Int = VIA_WX, // 0 代表微信, 1 代表邮箱, 2 代表手机, 3 代表Google
    @ColumnInfo(name = "user_password") var userPassword: String? = null,
) {
    /**
     * userLoginVia holds one of these codes and defaults to VIA_WX.
     */
    companion object {
        const val VIA_WX = 0
        const val VIA_EMAIL = 1
        const val VIA_PHONE = 2
        const val VIA_GOOGLE = 3
    }
}
