/*
 * Logs the user out whenever a broadcast reaches this receiver, unless no session user is stored
 * or the session is a guest.
 */
package com.dorsara.cn.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.login.LoginManager
import app.datasync.AppPrefs

class InvalidStateReceiver : BroadcastReceiver() {
    val TAG = InvalidStateReceiver::class.java.simpleName
    companion object {
        val TYPE_TOKEN_INVALID = 0 // token失效
        val TYPE_USER_DATA_TRANSFORMATION_FAILED = 2 // 用户数据转换失败
        val TYPE_AUTO_LOGIN_UNKNOWN_ERR = 3 // 自动登录未知错误
        val TYPE_AUTH_EXPIRE = 1 // 授权过期
        val RESTART_TYPE = "restart_type"
    }


    // 已登录且非游客时退出登录
    override fun onReceive(context: Context, intent: Intent) {
        // The intent's action and extras are not read, so every broadcast is handled the same way.
        if (AppPrefs.getInstance().sessionUserId != null && !AppPrefs.getInstance().sessionIsGuest) {
            LoginManager.logout(context, false)
        }
    }

}
