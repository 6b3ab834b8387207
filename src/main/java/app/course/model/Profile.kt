/*
 * Holds optional, mutable profile fields plus linked WeChat, Apple and Google sign-in data, and is
 * marked java.io.Serializable for object streams.
 */
package app.course.model

import app.account.model.UserProfile

data class Profile(
        var phone: String? = null,
        var birthday: String? = null,
        var age: Int? = null,
        var gender: Int? = null,
        var goal: Int? = null,
        var avatar: String? = null,
        var nickname: String? = null,
        var email: String? = null,

        var wechat: WechatInfo? = null,

        var apple: AppleID? = null,

        var google: UserProfile? = null

) : java.io.Serializable
