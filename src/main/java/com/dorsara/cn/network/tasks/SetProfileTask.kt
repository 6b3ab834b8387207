/*
 * Sends the profile's birthday, gender, nickname, avatar, goal and email to the server. Gender and
 * goal are converted to strings, and a null value stays null.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory
import app.course.model.Profile

class SetProfileTask(
    val profile: Profile
) : BaseTask<Any?>({
    RetrofitFactory.api.setProfile(
        profile.birthday,
        profile.gender?.toString(),
        profile.nickname,
        profile.avatar,
        profile.goal?.toString(),
        profile.email
    )
}) {
    companion object {
        const val EMAIL_INVALID = "101"
        const val EMAIL_IS_EXIST = "102"
    }
}
