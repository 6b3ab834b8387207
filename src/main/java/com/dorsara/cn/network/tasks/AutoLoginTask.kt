/*
 * Refreshes the session by sending the refresh token and optional credentials through BaseTask,
 * then saves the returned UserLogin. start launches excute on the IO dispatcher in GlobalScope, so
 * it returns immediately, and failures and exceptions reach only empty handlers.
 */
package com.dorsara.cn.network.tasks

import app.course.model.UserLogin
import app.login.LoginManager
import app.cache.entity.CacheRepository
import app.datasync.AppPrefs
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.api.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AutoLoginTask(
    val refreshToken: String,
    val pwd: String?,
    val uid: String?,
    val email: String?
) : BaseTask<UserLogin>({ RetrofitFactory.api.refreshToken(refreshToken, pwd, uid, email) }) {

    fun start() {
        GlobalScope.launch(Dispatchers.IO) {
            excute({
                val userLogin = it
                (AppPrefs.instance.sessionUserId
                    ?.let {
                        CacheRepository().getUserGlobalInfo(it, 2).userLoginVia
                    } ?: 2).let {
                    // Here it is the cached userLoginVia of the stored session user id, or 2 when
                    // no session user id is stored.
                    LoginManager.saveLoginSession(MainApp.context,userLogin, it,pwd)
                }

            }, {

            }, {
            })
        }
    }
}
