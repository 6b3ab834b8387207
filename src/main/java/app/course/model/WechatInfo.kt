package app.course.model

import java.io.Serializable

/**
 * The WeChat part of a user's [Profile]: the name and picture the account shows.
 */
data class WechatInfo(
        var nickname: String? = null,
        var avatar: String? = null
) : Serializable
