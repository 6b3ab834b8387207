/*
 * Sex-update success callback: on the main dispatcher it saves the selected gender as sex, hides
 * progress, refreshes the profile and closes the gender picker.
 */
package com.dorsara.cn.ui.settings

import app.ui.util.setGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SexPickedListener(private val activity: ProfileActivity) : ((Int) -> Unit) {
    override fun invoke(result: Int) {
        activity.scope.launch(Dispatchers.Main) {
            val userInfo = activity.userInfoStore.getUserInfo()
            // Read when the callback runs, not when it was created.
            userInfo.sex = activity.selectedGender
            activity.userInfoStore.updateUserInfo(userInfo)
            activity.binding.progress.setGone()
            activity.refreshUserInfoFromCallback()
            activity.hideGenderPickerFromCallback()
        }
    }
}
