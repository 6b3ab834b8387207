/*
 * Resends a cached session by parsing its stored params string into a map and posting it to its
 * stored url. On error the session is stored again, but only if it belongs to the current session
 * user.
 */
package com.dorsara.cn.network.tasks

import ai.review.mission.UserDataRepository
import app.data.db.entity.CachedSession
import app.datasync.AppPrefs
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory

class SendCachedSessionTask(
    val session: CachedSession,
) : BaseTask<Any?>({
    RetrofitFactory.api.univeralPost(
        session.url, JsonHelper.parseGenericMap(session.params)
    )
}) {
    override fun saveSessionWhenError() {
        val uid = AppPrefs.getInstance().sessionUserId
        if (session.uid == uid) {
            UserDataRepository().insertSession(session)
        }

    }
}
