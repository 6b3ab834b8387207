/*
 * Manages saved login accounts through the global database's account DAO, using session data from
 * the app preferences and the user repository. saveSession turns the current user into a JSON
 * model and stores it as an account row with a timestamp in seconds. The profile getters use the
 * main user info first and fall back to profile fields from other sign-in services.
 */
package app.util

import android.text.TextUtils
import ai.review.mission.UserDataRepository
import app.account.UserAccount
import app.account.UserAccountDao
import app.account.model.UserAccount as UserAccountModel
import app.datasync.AppPrefs
import com.dorsara.cn.data.database.global.GlobalDB

object UserAccountManager {
    fun removeAccount(uid: String) {
        userAccountDao.deleteAccount(uid)
    }

    fun hasAccounts(): Boolean {
        return userAccountDao.getAllUserAccount().isNotEmpty()
    }

    fun isLoggedIn(): Boolean {
        return AppPrefs.getInstance().run {
            // A user counts as logged in only when both the stored account and the stored password
            // are non-empty.
            !TextUtils.isEmpty(sessionUserAccount) && !TextUtils.isEmpty(sessionPwd)
        }
    }

    fun saveSession() {
        val prefs = AppPrefs.getInstance()
        val repo = UserDataRepository()
        val info = repo.getUserInfo()

        // The nested profile is serialized separately, so the outer JSON holds it as a JSON
        // string; a missing user id or token becomes an empty string.
        val jsonStr = JsonHelper.toJson2(
            UserAccountModel(
                prefs.sessionUserId ?: "",
                prefs.refreshSessionToken ?: "",
                info.avatar,
                info.nickName,
                prefs.sessionUserAccount,
                prefs.sessionPwd,
                info.formatUserSpecficInfo?.profile?.let {
                    JsonHelper.toJson2(it)
                }
            )
        )

        // The timestamp is in whole seconds, for example 1700000000123 ms becomes 1700000000.
        saveAccount(
            UserAccount(
                prefs.sessionUserId ?: "",
                System.currentTimeMillis() / 1000,
                jsonStr
            )
        )
    }

    fun saveAccount(account: UserAccount) {
        userAccountDao.replace(account)
    }

    fun getAllUserAccount(): List<UserAccount> {
        return userAccountDao.getAllUserAccount()
    }

    fun getAvatarUrl(): String? {
        val repo = UserDataRepository()
        val info = repo.getUserInfo()
        // Falls back to the WeChat profile avatar when the main avatar is null.
        return info.avatar ?: info.formatUserSpecficInfo?.profile?.wechat?.avatar
    }

    val dao: UserAccountDao
        get() = userAccountDao

    fun getUserEmail(): String? {
        // An empty stored account is treated as missing, so the Google profile email is used
        // instead.
        return AppPrefs.getInstance().sessionUserAccount?.ifEmpty {
            null
        } ?: (UserDataRepository().getUserInfo().formatUserSpecficInfo?.profile?.google?.email)
    }

    fun getUserName(): String? {
        val repo = UserDataRepository()
        val info = repo.getUserInfo()
        return info.nickName ?: info.formatUserSpecficInfo?.profile?.wechat?.nickname
    }

    /**
     * This initializer runs when the object is created, before any of its methods can run, even
     * though it is declared last.
     */
    private val userAccountDao: UserAccountDao = GlobalDB.getInstance().userAccountDao()
}
