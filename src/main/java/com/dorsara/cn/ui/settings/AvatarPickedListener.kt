/*
 * Success callback for an avatar change: on the main dispatcher it stores the new avatar, hides
 * progress and refreshes the profile.
 */
package com.dorsara.cn.ui.settings

import app.ui.util.setGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvatarPickedListener(
    private val activity: ProfileActivity,
    private val avatar: String,
) : ((Int) -> Unit) {
    override fun invoke(result: Int) {
        activity.scope.launch(Dispatchers.Main) {
            // Fields other than avatar keep their stored values.
            val userInfo = activity.userInfoStore.getUserInfo()
            userInfo.avatar = avatar
            activity.userInfoStore.updateUserInfo(userInfo)
            activity.binding.progress.setGone()
            activity.refreshUserInfoFromCallback()
        }
    }
}
