/*
 * Sends a session report string. If sending fails, the report is cached as a CachedSession for a
 * later resend, but only while the user who created the task is still the session user.
 */
package com.dorsara.cn.network.tasks

import ai.review.mission.UserDataRepository
import app.data.db.entity.CachedSession
import app.datasync.AppPrefs
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory
import java.util.UUID

class SessionTask(
    val uid: String? = AppPrefs.getInstance().sessionUserId,
    val info: String,
) : BaseTask<Any?>({ RetrofitFactory.api.sessionReport(info) }) {
    override fun saveSessionWhenError() {
        val localUid = uid
        if (localUid != null && localUid == AppPrefs.getInstance().sessionUserId) {
            val id = UUID.randomUUID().toString()
            UserDataRepository().insertSession(
                CachedSession(
                    params = JsonHelper.toJson2(mapOf("data" to info)),
                    paramsType = 2,
                    url = RetrofitFactory.apiBaseUrl + "v1/session",
                    uid = localUid,
                    sessionId = id
                )
            )
        }
    }

}
