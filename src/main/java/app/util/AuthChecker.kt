/*
 * Answers membership questions from the auth info string and auth version stored in AppPrefs, and
 * parses that string with UserMembership.getAuthInfo on every call instead of caching it.
 * checkAndHandleExpiry applies the two-week rule: isTokenExpired compares the last pull time with
 * the synced clock, and when that has lapsed handleExpiredToken broadcasts an auth-expire state
 * and a message is shown. isPremiumValid and isBasePremiumActive first require a stored auth
 * version of at least MIN_AUTH_VERSION, and otherwise erase the stored auth info, so calling them
 * can change preferences.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.course.model.UserMembership
import app.datasync.AppPrefs
import app.ui.util.showMessage
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.util.InvalidStateReceiver
import java.io.IOException

/**
 * 会员权限 + secret key 检查器：
 * 1. secret key expired 过期检查
 * 2. 用户是否同步了权限信息
 * 3. 会员是否过期
 */
object AuthChecker {

    /**
     * secret key 过期时间，2 周
     */
    const val TWO_WEEKS_MILLIS = (14 * 24 * 60 * 60L) * 1000

    /**
     * 没有权限版本号
     */
    const val NO_AUTH_VERSION = 0

    /**
     * 授权 version 最小值
     */
    const val MIN_AUTH_VERSION = 1

    /**
     * 一级
     */
    const val LEVEL_ONE = 1

    /**
     * 二级
     */
    const val LEVEL_TWO = 2


    /**
     * 判断 token 是否过期，强制重新拉表，添加 2 周检测机制
     *
     * @return true token 过期，false 有效或 token expire time 无值而不需要检查
     */
    private fun isTokenExpired(context: Context): Boolean {
        // -1 means no pull time was ever recorded, and that case is never treated as expired.
        val lastPullAuthTime = AppPrefs.getInstance().userPullAuthMillis
        if (lastPullAuthTime == -1L) {
            // token 无效，不需要再次检测过期
            return false
        }
        val syncedTimeMillis = DeviceInfo.getSyncedTimeMillis()
        // For example, 15 days after the last pull the gap exceeds 1,209,600,000 ms and counts as
        // expired; a negative gap means the clock went backwards and counts as expired too.
        val timeInv = syncedTimeMillis - lastPullAuthTime
        // 或者时间回调了，也判定为过期
        return timeInv >= TWO_WEEKS_MILLIS || timeInv < 0L

    }

    /**
     * 检查并处理过期
     * @return true 过期并处理结束 false 有效，或 token expire time 无值而不需要检查
     */
    fun checkAndHandleExpiry(context: Context): Boolean {
        if (isTokenExpired(context)) {
            // The broadcast is sent before the message is shown, and true tells the caller that
            // expiry has already been handled.
            handleExpiredToken()
            showMessage(context, R.string.err_token_expired)
            return true
        }
        return false
    }

    /**
     * 判断是否是同一个人的收据 ，并且比旧版本的新
     */
    @Throws(IOException::class)
    fun isSameUserAuth(mContext: Context, userId: String?, mAuthInfo: UserMembership): Boolean {
        if (!mAuthInfo.userId.equals(userId)) {
            return false
        }
        // Equal timestamps count as accepted, so re-saving the same receipt passes this check.
        val mAuthInfo1 = AppPrefs.getInstance().authInfo
        val userMembership = UserMembership.getAuthInfo(mContext, mAuthInfo1)
        return mAuthInfo.timestamp >= userMembership.timestamp
    }

    /**
     * 判断权限是否是失效版本。
     * @return true 是有效的权限版本，false 权限无效
     */
    fun hasAuthVersion(mContext: Context): Boolean {
        // The context argument is not read; only the stored version number decides the result.
        return AppPrefs.getInstance().authVersion >= MIN_AUTH_VERSION
    }

    /**
     * 基础会员有效，且没有有效的 yuF 权限
     */
    @Throws(IOException::class)
    fun isPremiumValid(): Boolean {
        if (hasAuthVersion(MainApp.context)) {
            val authInfoStr = AppPrefs.getInstance().authInfo
            val authInfo =
                if (!TextUtils.isEmpty(authInfoStr)) UserMembership.getAuthInfo(MainApp.context, authInfoStr) else null
            // This is true only when base premium is valid and no entry in yuF reports isValid; a
            // missing auth string yields false.
            return (authInfo?.isBasePremiumValid() ?: false) && !(authInfo?.yuF?.any { it.isValid() } ?: false)
        } else {
            // 清空无效权限
            AppPrefs.getInstance().setAuthInfo(null)
            return false
        }
    }

    fun hasAuthInfo(): Boolean {
        return !TextUtils.isEmpty(AppPrefs.getInstance().authInfo)
    }

    /**
     * 基础会员是否有效
     */
    @Throws(IOException::class)
    fun isBasePremiumActive(): Boolean {
        if (hasAuthVersion(MainApp.context)) {
            val authInfoStr = AppPrefs.getInstance().authInfo
            val authInfo =
                if (!TextUtils.isEmpty(authInfoStr)) UserMembership.getAuthInfo(MainApp.context, authInfoStr) else null
            return authInfo?.isBasePremiumValid() ?: false
        } else {
            // 清空无效权限
            AppPrefs.getInstance().setAuthInfo(null)
            return false
        }
    }
    /**
     * This returns baseExpireTime, or 0 when no auth info is stored.
     */
    fun getAuthDeadline():Long{
        val authStr = AppPrefs.getInstance().authInfo
        val authInfo =
            if (!TextUtils.isEmpty(authStr)) UserMembership.getAuthInfo(MainApp.context, authStr) else null
        return authInfo?.baseExpireTime ?: 0L
    }

    @Throws(IOException::class)
    fun getAuthInfo():UserMembership?{
        // Unlike the other readers, this passes the stored string to getAuthInfo without checking
        // whether it is empty.
        val authInfoStr = AppPrefs.getInstance().authInfo
        return UserMembership.getAuthInfo(MainApp.context, authInfoStr)
    }

    var showIsVipInDebug = false

    fun handleExpiredToken() {
       app.util.InvalidStateSender.sendInvalidStateBroadcast(InvalidStateReceiver.TYPE_AUTH_EXPIRE)
    }
}
