/*
 * Carries a login result: profile, tokens, learned courses and an optional sale, and is
 * Serializable.
 */
package app.course.model

import com.dorsara.cn.network.DiscountObj
import java.io.Serializable

data class UserLogin(
    val profile: Profile,
    val uid: String,
    val token: String,
    val refreshToken: String,
    val auth: String?,
    val courses: List<LearnedCourse>,
    val createdAt: Long,
    val sale: DiscountObj?
) : Serializable {
    /**
     * Builds a new UserSpecificInfo on each read, so reassigning its courses never changes this
     * login.
     */
    val userExtra: UserSpecificInfo
        get() {
            return UserSpecificInfo(courses, profile, createdAt)
        }

    /**
     * Replaces the generated toString, labelling output UserLoginBean.
     */
    override fun toString(): String {
        return "UserLoginBean(profile=$profile, uid=$uid, token=$token, refreshToken=$refreshToken, auth=$auth, courses=$courses, createdAt=$createdAt, sale=$sale)"
    }
}
