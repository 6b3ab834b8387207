package com.dorsara.cn.ui.settings

import app.course.model.Profile
import app.ui.util.setGone
import app.ui.util.showToast
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SetProfileTask
import com.dorsara.cn.network.tasks.UploadImageTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ProfileActivity {

    // Uploads the avatar image, then stores the returned value as the profile's avatar.
    suspend fun ProfileActivity.uploadAvatar(fileName: String, mimeType: String, part: MultipartBody.Part) {
        // The upload runs first. The profile is updated only after it succeeds, using the value
        // the upload returns.
        val task = UploadImageTask("avatar", fileName, mimeType, part)
        task.excute(
            onSuccess = { url ->
                scope.launch {
                    // Only the avatar field is set on this Profile, and the listener gets the same
                    // url.
                    val task = SetProfileTask(Profile(avatar = url))
                    task.getCode(
                        AvatarPickedListener(this@uploadAvatar, url),
                        onException = {
                            scope.launch(Dispatchers.Main) {
                                // This runs on the main dispatcher because it touches views. An
                                // exception and an error both hide the progress indicator and show
                                // a retry message.
                                setGone(binding.progress)
                                this@uploadAvatar.showToast(R.string.err_and_try)
                            }
                        },
                        onError = {
                            scope.launch(Dispatchers.Main) {
                                setGone(binding.progress)
                                this@uploadAvatar.showToast(R.string.err_and_try)
                            }
                        })
                }
            },
            onException = {
                scope.launch(Dispatchers.Main) {
                    // Upload failures end the same way as profile-update failures, so the user
                    // sees one message whichever step fails.
                    setGone(binding.progress)
                    this@uploadAvatar.showToast(R.string.err_and_try)
                }
            },
            onError = {
                scope.launch(Dispatchers.Main) {
                    setGone(binding.progress)
                    this@uploadAvatar.showToast(R.string.err_and_try)
                }
            })
    }
}
