/*
 * Room row for a user keyed by userId, with helpers that parse userExtra and pick a display name.
 */
package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.course.model.UserSpecificInfo
import app.util.JsonHelper
import java.util.regex.Pattern

/**
 * 这里面存储着现在登录着的用户
 */
@Entity(tableName = "user_info")
class UserInfo(
    val email: String? = null,
    val mobile: String? = null,
    var age: Int = 5,
    var nickName: String? = null,//如果有更新的昵称的话 说明应该正确设置
    var avatar: String? = null,//用户的头像
    var birth: String? = null,//生日
    var sex: Int = 0, //性别
    var wxnickname:String?=null,//微信绑定的用户昵称
    @PrimaryKey var userId: String,
    var userExtra: String? = null//针对每个app的额外的info json数据
) {

    /**
     * Gives null when userExtra is null or when parsing throws; the exception is swallowed.
     */
    val formatUserSpecficInfo: UserSpecificInfo? get() {
        var specificInfo: UserSpecificInfo? = null
        try {
            val extra = userExtra
            if (extra != null) specificInfo =
                JsonHelper.fromJson2(extra, UserSpecificInfo::class.java)
        } catch (e: Exception) {

        }
        return specificInfo
    }

    /**
     * Uses wxnickname only when nickName is null, and never falls back to the phone number.
     */
    val shareableNickname:String?
        get() =if(nickName==null) wxnickname else nickName

    // 脱敏处理
    val unSensePhoneNum: String? get() {
        //脱敏 前三后四
        val p = Pattern.compile("(\\d{3})\\d{4}(\\d{4})")

        // Masks the middle four digits of each 11-digit run, so 12345678901 becomes 123****8901; a
        // null mobile gives null.
        return mobile?.let { p.matcher(it).replaceAll("$1****$2") }
    }

    ///Get user nick names string.
    val visibleNickname: String? get() {
        //先去取nick name，再去取wx的nick name，再去取手机号
        return nickName ?: wxnickname ?: unSensePhoneNum
    }

}
