/*
 * Keeps the app's settings in one private SharedPreferences file, with a typed property or get/set
 * pair for each setting. Values split into global ones under fixed keys and per-user ones whose
 * key has the current sessionUserId appended, so those resolve against whichever user is stored at
 * the moment of the call. Every write goes through the androidx edit(true) helper, which commits
 * synchronously on the calling thread. Callers reach the class only through the lazily created
 * singleton, and clearSession resets the login state while per-user entries stay under the old
 * user's keys.
 */
package app.datasync

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.content.edit
import app.ui.util.getStringPreference
import com.dorsara.cn.base.MainApp

/**
 * The constructor is private, so the companion getter is the only place an instance is created,
 * and it records that instance in sharedInstance before returning it.
 */
class AppPrefs private constructor() {
    companion object {
        private const val USER_DEVICE_GUID_KEY: String = "key_user_device_guid"
        private const val COURSE_ID_KEY: String = "key_c_cid"
        private const val COURSE_LEVEL_KEY: String = "key_c_clv"
        private const val TEMP_COURSE_ID_KEY: String = "key_temp_cid"
        private const val USER_PULL_AUTH_TIME_KEY = "key_user_pull_auth_time"
        private const val AUTH_VERSION_KEY = "key_auth_version"
        private const val USER_LOGIN_TIME_KEY = "key_user_login_time"
        private const val FIRST_INSTALL_KEY: String = "key_first_install"
        private const val SESSION_TOKEN_KEY: String = "key_session_token"
        private const val SESSION_REFRESH_TOKEN_KEY: String = "key_session_refresh_token"
        private const val SESSION_USERNAME_KEY: String = "key_session_username"
        private const val SESSION_PWD_KEY: String = "key_session_pwd"
        private const val SESSION_DB_NAME_KEY: String = "key_session_db_name"
        private const val SESSION_USER_ID_KEY: String = "key_session_user_id"
        private const val IS_GUEST_KEY: String = "key_is_guest"
        private const val AUTH_ADVANCED_KEY: String = "key_auth_advanced"
        private const val LOCALE_KEY: String = "key_locale"
        private const val USER_PAST_LEVEL_KEY: String = "user_past_level"
        private const val USER_JOIN_AT_KEY: String = "user_join_at"
        private const val USER_JOIN_DAYS_KEY: String = "user_join_days"
        /**
         * Prefix for a per-user key: the getter and setter add "_" and the user id, so user "42"
         * reads "key_daily_goal_42".
         */
        private const val DAILY_GOAL_PREFIX = "key_daily_goal"
        /**
         * Returned by userCurrentDailyGoal when nothing has been stored for the current user.
         */
        const val DEFAULT_DAILY_GOAL: Int = 30
        private const val APP_VERSION_CODE_KEY: String = "key_app_version_code"
        private const val SHOULD_UPDATE_VOICE_DB_KEY: String = "key_should_update_voice_db"
        private const val ASSET_DATA_VERSION_KEY = "key_asset_data_version"
        private const val APP_VERSION_NAME_KEY = "k_a_v_name"
        private const val RATE_TIP_LAST_TIME_KEY = "key_rate_last_time"
        private const val RATE_TIMES_ADVANCED_KEY = "k_rate_times_advanced"
        private const val USER_MESSAGE_COUNT_REFRESH_PREFIX = "k_uum_c"
        private const val MESSAGE_UNREAD_COUNT_KEY = "key_message_unread_count"
        private const val APP_RATED_KEY = "key_is_rate_app"
        private const val PRIVACY_AGREED_KEY = "k_user_agress_privacy"
        private const val SHOW_KANA_LONG_PRESS_HINT_KEY = "k_show_longpress_hint"
        private const val SHOW_KO_LONG_PRESS_HINT_KEY = "k_show_ko_longpress_hint"
        /**
         * Appended to a course id rather than prefixed, so course "c1" is stored under
         * "c1_local_cs_version".
         */
        private const val LOCAL_COURSE_VERSION_SUFFIX = "_local_cs_version"
        private const val COURSE_UPDATE_TIME_PREFIX = "k_c_u"
        /**
         * Read as 0 by the course and sentence update-time getters when no time has been saved.
         */
        private const val DEFAULT_TIMESTAMP = 0L
        private const val SENTENCE_UPDATE_TIME_PREFIX = "k_sentence_m_u"
        private const val LESSON_FAVORITE_PREFIX = "lesson_fv_"
        /**
         * These three keys are public, unlike the rest, so code outside the class can name them.
         */
        const val GLOBAL_DISCOUNT_INFO_KEY = "global_discount_info"
        const val GLOBAL_DISCOUNT_INFO_LOCALE_KEY = "global_discount_info_locale"
        const val TRIGGER_FULLSCOPE_KEY = "trigger_fullscope"
        /**
         * The per-user getter and setter add another "_", giving "finger__<userId>".
         */
        private const val WRITING_FINGER_PREFIX = "finger_"

        private const val MESSAGE_HAS_MORE_KEY = "key_message_has_more"
        private const val FIRST_TIME_SEE_MEME_KEY = "first_time_seememe"

        /**
         * The JvmName keeps this getter from clashing on the JVM with the getInstance() function
         * below, which returns the same object.
         */
        val instance: AppPrefs
            @JvmName("instance")
            get() {
                // Double-checked locking: the volatile field is read once without the lock, and
                // the lock is only taken while no instance exists.
                var inst = sharedInstance
                if (inst == null) {
                    // The second read inside the lock stops two threads that both saw null from
                    // each creating an instance. This locks on the companion object.
                    synchronized(this) {
                        inst = sharedInstance
                        if (inst == null) {
                            inst = AppPrefs()
                            sharedInstance = inst
                        }
                    }
                }
                // Non-null here because either the first read or the locked block assigned it.
                return inst!!
            }
        /**
         * Volatile so that a thread taking the unlocked path sees a fully constructed instance
         * once another thread publishes it.
         */
        @Volatile
        private var sharedInstance: AppPrefs? = null

        fun getInstance(): AppPrefs = instance
    }

    /**
     * Opened once per instance from the app context that MainApp supplies, so that context must
     * exist before the first call to instance.
     */
    private val sharedPrefs: SharedPreferences =
        MainApp.getContext().getSharedPreferences("com.dorsara_globalpreference", Context.MODE_PRIVATE)
    /**
     * A per-user timestamp that reads -1 until set. With no user stored, the key ends in "_null",
     * because Kotlin renders a null id as "null".
     */
    var userMessageCountRefreshTime: Long
        get() = sharedPrefs.getLong(USER_MESSAGE_COUNT_REFRESH_PREFIX + "_" + sessionUserId, -1)
        set(sec) {
            sharedPrefs.edit(true) {
                putLong(USER_MESSAGE_COUNT_REFRESH_PREFIX + "_" + sessionUserId, sec)
            }
        }
    var messageUnreadCount: Int
        get() = sharedPrefs.getInt(MESSAGE_UNREAD_COUNT_KEY, 0)
        set(count) {
            sharedPrefs.edit(true) {
                putInt(MESSAGE_UNREAD_COUNT_KEY, count)
            }
        }

    /**
     * Returns true when there is no user id (null or empty). For a signed-in user it returns false
     * until setMessageHasMore has stored a value. The key has no "_" separator, so user "42" uses
     * "key_message_has_more42".
     */
    fun hasMoreMessages(): Boolean {
        val userId = sessionUserId
        if (!TextUtils.isEmpty(userId)) {
            return sharedPrefs.getBoolean(MESSAGE_HAS_MORE_KEY + userId, false)
        }
        return true
    }

    /**
     * Does nothing when no user id is stored, so a value set before login is not kept.
     */
    fun setMessageHasMore(hasMore: Boolean) {
        val userId = sessionUserId
        if (!TextUtils.isEmpty(userId)) {
            sharedPrefs.edit(true) { putBoolean(MESSAGE_HAS_MORE_KEY + userId, hasMore) }
        }
    }

    var appVersionName: String?
        get() = sharedPrefs.getString(APP_VERSION_NAME_KEY, null)
        set(name) {
            sharedPrefs.edit(true) {
                putString(APP_VERSION_NAME_KEY, name)
            }
        }


    /**
     * Defaults to true, so the first read on a fresh install reports a first time until
     * setFirstTimeSeeMeme(false) is called.
     */
    fun isFirstTimeSeeMeme(): Boolean {
        return sharedPrefs.getBoolean(FIRST_TIME_SEE_MEME_KEY, true)
    }

    fun setFirstTimeSeeMeme(first: Boolean) {
        sharedPrefs.edit(true) { putBoolean(FIRST_TIME_SEE_MEME_KEY, first) }
    }

    /**
     * -1 means no time has been recorded yet.
     */
    var rateTipLastShowTime: Long
        get() = sharedPrefs.getLong(RATE_TIP_LAST_TIME_KEY, -1)
        set(lastTime) {
            sharedPrefs.edit(true) { putLong(RATE_TIP_LAST_TIME_KEY, lastTime) }
        }
    var advancedRateDisplayTimes: Int
        get() = sharedPrefs.getInt(RATE_TIMES_ADVANCED_KEY, 0)
        set(time) {
            sharedPrefs.edit(true) { putInt(RATE_TIMES_ADVANCED_KEY, time) }
        }

    var privacyAgree: Boolean
        get() = sharedPrefs.getBoolean(PRIVACY_AGREED_KEY, false)
        set(agree) {
            sharedPrefs.edit(true) { putBoolean(PRIVACY_AGREED_KEY, agree) }
        }

    var isAppRated: Boolean
        get() = sharedPrefs.getBoolean(APP_RATED_KEY, false)
        set(rate) {
            sharedPrefs.edit(true) { putBoolean(APP_RATED_KEY, rate) }
        }


    /**
     * Per-user flag that defaults to false. It shares the "_null" key suffix when no user is
     * stored.
     */
    fun isWritingFingerShowed(): Boolean {
        return sharedPrefs.getBoolean(WRITING_FINGER_PREFIX + "_" + sessionUserId, false)
    }

    fun setWritingFingerShowed(show: Boolean) {
        sharedPrefs.edit(true) { putBoolean(WRITING_FINGER_PREFIX + "_" + sessionUserId, show) }
    }

    /**
     * Per-user and -1 until set, like userMessageCountRefreshTime.
     */
    var userPullAuthMillis: Long
        get() = sharedPrefs.getLong(USER_PULL_AUTH_TIME_KEY + "_" + sessionUserId, -1)
        set(millis) {
            sharedPrefs.edit(true) { putLong(USER_PULL_AUTH_TIME_KEY + "_" + sessionUserId, millis) }
        }
    /**
     * Global rather than per-user, and -1 until first set.
     */
    var authVersion: Int
        get() = sharedPrefs.getInt(AUTH_VERSION_KEY, -1)
        set(authVersion) {
            sharedPrefs.edit(true) { putInt(AUTH_VERSION_KEY, authVersion) }
        }

    /**
     * Read-only as a property. It is written through setUserLoginTime, and clearSession writes -1
     * back, matching the unset default.
     */
    val userLoginTimeInMillisecond: Long
        get() = sharedPrefs.getLong(USER_LOGIN_TIME_KEY, -1)

    fun setUserLoginTime(millisecond: Long) {
        sharedPrefs.edit(true) { putLong(USER_LOGIN_TIME_KEY, millisecond) }
    }

    var firstInstall: Boolean
        get() = sharedPrefs.getBoolean(FIRST_INSTALL_KEY, true)
        set(isFirstTime) {
            sharedPrefs.edit(true) { putBoolean(FIRST_INSTALL_KEY, isFirstTime) }
        }
    /**
     * Assigning null writes a null string, which SharedPreferences treats as removing the key, so
     * the getter goes back to null.
     */
    var sessionToken: String?
        get() = sharedPrefs.getString(SESSION_TOKEN_KEY, null)
        set(token) {
            sharedPrefs.edit(true) { putString(SESSION_TOKEN_KEY, token) }
        }
    var refreshSessionToken: String?
        get() = sharedPrefs.getString(SESSION_REFRESH_TOKEN_KEY, null)
        set(token) {
            sharedPrefs.edit(true) { putString(SESSION_REFRESH_TOKEN_KEY, token) }
        }
    var sessionUserAccount: String?
        get() = sharedPrefs.getString(SESSION_USERNAME_KEY, null)
        set(username) {
            sharedPrefs.edit(true) { putString(SESSION_USERNAME_KEY, username) }
        }
    var sessionPwd: String?
        get() = sharedPrefs.getString(SESSION_PWD_KEY, null)
        set(pwd) {
            sharedPrefs.edit(true) { putString(SESSION_PWD_KEY, pwd) }
        }
    /**
     * -1 is both the unset default and the value clearSession writes.
     */
    var sessionDBNum: Int
        get() = sharedPrefs.getInt(SESSION_DB_NAME_KEY, -1)
        set(dbNum) {
            sharedPrefs.edit(true) { putInt(SESSION_DB_NAME_KEY, dbNum) }
        }
    var sessionIsGuest: Boolean
        get() = sharedPrefs.getBoolean(IS_GUEST_KEY, false)
        set(isGuest) {
            sharedPrefs.edit(true) { putBoolean(IS_GUEST_KEY, isGuest) }
        }

    /**
     * Reads through the getStringPreference extension with "" passed as the fallback.
     */
    fun getAuthInfo(): String {
        return sharedPrefs.getStringPreference(AUTH_ADVANCED_KEY, "")
    }

    /**
     * The JvmName avoids a JVM signature clash between this property's getter and getAuthInfo().
     * Both read the same key.
     */
    val authInfo: String
        @JvmName("authInfo") get() = getAuthInfo()

    /**
     * Passing null removes the entry, which clearSession relies on.
     */
    fun setAuthInfo(authInfo: String?) {
        sharedPrefs.edit(true) { putString(AUTH_ADVANCED_KEY, authInfo) }
    }

    /**
     * Many per-user keys in this class append this value when they are called, so changing it
     * changes which entries those properties read and write.
     */
    var sessionUserId: String?
        get() = sharedPrefs.getString(SESSION_USER_ID_KEY, null)
        set(userId) {
            sharedPrefs.edit(true) { putString(SESSION_USER_ID_KEY, userId) }
        }

    /**
     * Passes "zh" as the fallback when no locale has been saved.
     */
    fun getCurrentLocale(): String {
        return sharedPrefs.getStringPreference(LOCALE_KEY, "zh")
    }

    fun setCurrentLocale(locale: String?) {
        sharedPrefs.edit(true) { putString(LOCALE_KEY, locale) }
    }

    /**
     * clearSession resets this, userJoinAt and userJoinDays to 0, their unset defaults.
     */
    var userPastLevel: Int
        get() = sharedPrefs.getInt(USER_PAST_LEVEL_KEY, 0)
        set(level) {
            sharedPrefs.edit(true) { putInt(USER_PAST_LEVEL_KEY, level) }
        }
    var userJoinAt: Long
        get() = sharedPrefs.getLong(USER_JOIN_AT_KEY, 0L)
        set(ts) {
            sharedPrefs.edit(true) { putLong(USER_JOIN_AT_KEY, ts) }
        }
    var userJoinDays: Int
        get() = sharedPrefs.getInt(USER_JOIN_DAYS_KEY, 0)
        set(days) {
            sharedPrefs.edit(true) { putInt(USER_JOIN_DAYS_KEY, days) }
        }
    /**
     * The key is built from the user id on every access. A user who never set a goal reads 30.
     */
    var userCurrentDailyGoal: Int
        get() {
            return sharedPrefs.getInt("${DAILY_GOAL_PREFIX}_${sessionUserId}", DEFAULT_DAILY_GOAL)
        }
        set(num) {
            // Non-positive goals are ignored, so assigning 0 or -5 leaves the stored goal
            // unchanged.
            if (num <= 0) return
            sharedPrefs.edit(true) {
                putInt(
                    "${DAILY_GOAL_PREFIX}_${sessionUserId}", num
                )
            }
        }
    var appVersion: Int
        get() = sharedPrefs.getInt(APP_VERSION_CODE_KEY, -1)
        set(version) {
            sharedPrefs.edit(true) { putInt(APP_VERSION_CODE_KEY, version) }
        }
    /**
     * Defaults to true, so the flag reads as set until something writes false.
     */
    var shouldUpdateVoiceDb: Boolean
        get() = sharedPrefs.getBoolean(SHOULD_UPDATE_VOICE_DB_KEY, true)
        set(shoudUpdate) {
            sharedPrefs.edit(true) { putBoolean(SHOULD_UPDATE_VOICE_DB_KEY, shoudUpdate) }
        }

    /**
     * Read-only. The only writer here is resetAssetDataVersion, and the value is 0 before that.
     */
    val assetDataVersion: Int
        get() = sharedPrefs.getInt(ASSET_DATA_VERSION_KEY, 0)
    /**
     * The lint suppression covers the synchronous commit that edit(true) performs.
     */
    @SuppressLint("ApplySharedPref")
    fun resetAssetDataVersion() {
        // Always writes the fixed value 8, whatever is currently stored.
        sharedPrefs.edit(true) { putInt(ASSET_DATA_VERSION_KEY, 8) }
    }

    /**
     * Global rather than per-user, so clearSession leaves it in place.
     */
    var userDeviceGuid: String?
        get() = sharedPrefs.getString(USER_DEVICE_GUID_KEY, null)
        set(guid) {
            sharedPrefs.edit(true) { putString(USER_DEVICE_GUID_KEY, guid) }
        }
    /**
     * Per-user course selection that reads null until set for the current user.
     */
    var userCurrentCourseId: String?
        get() = sharedPrefs.getString("${COURSE_ID_KEY}_${sessionUserId}", null)
        set(courseId) {
            // Null or empty ids are ignored, so this setter cannot clear the stored course.
            if (TextUtils.isEmpty(courseId)) return
            sharedPrefs.edit(true) { putString("${COURSE_ID_KEY}_${sessionUserId}", courseId) }
        }
    /**
     * Kept separate from userCurrentCourseId under its own per-user key, with the same rule of
     * ignoring null or empty ids.
     */
    var userTempSelectCourseId: String?
        get() = sharedPrefs.getString("${TEMP_COURSE_ID_KEY}_${sessionUserId}", null)
        set(courseId) {
            if (TextUtils.isEmpty(courseId)) return
            sharedPrefs.edit(true) {
                putString("${TEMP_COURSE_ID_KEY}_${sessionUserId}", courseId)
            }
        }
    /**
     * Unlike the course id setters, this one stores any value, including -1, the unset default.
     */
    var userCurrentCourseLevel: Int
        get() = sharedPrefs.getInt("${COURSE_LEVEL_KEY}_${sessionUserId}", -1)
        set(level) {
            sharedPrefs.edit(true) { putInt("${COURSE_LEVEL_KEY}_${sessionUserId}", level) }
        }
    /**
     * Both hint flags default to true until turned off.
     */
    var showKanaLongPressHint: Boolean
        get() = sharedPrefs.getBoolean(SHOW_KANA_LONG_PRESS_HINT_KEY, true)
        set(show) {
            sharedPrefs.edit(true) { putBoolean(SHOW_KANA_LONG_PRESS_HINT_KEY, show) }
        }

    var showPrivaDorLongPressHint: Boolean
        get() = sharedPrefs.getBoolean(SHOW_KO_LONG_PRESS_HINT_KEY, true)
        set(show) {
            sharedPrefs.edit(true) { putBoolean(SHOW_KO_LONG_PRESS_HINT_KEY, show) }
        }

    /**
     * Stored under the public TRIGGER_FULLSCOPE_KEY and reads 0 until set.
     */
    var triggerFullscopeVersion: Int
        get() = sharedPrefs.getInt(TRIGGER_FULLSCOPE_KEY, 0)
        set(version) {
            sharedPrefs.edit(true) { putInt(TRIGGER_FULLSCOPE_KEY, version) }
        }

    /**
     * Clears the login state on the shared singleton, not on the receiver. Since every instance
     * comes from the companion getter, the two are the same object.
     */
    fun clearSession() {
        val prefs = sharedInstance
        if (prefs != null) {
            // The order matters for per-user keys: anything that touches them after sessionUserId
            // is nulled below would resolve to the "_null" keys.
            prefs.sessionDBNum = -1
            prefs.sessionPwd = null
            prefs.sessionToken = null
            prefs.refreshSessionToken = null
            // Only the id is removed. Per-user entries such as the daily goal and course id stay
            // under the old user's suffix and come back if that id is stored again.
            prefs.sessionUserId = null
            prefs.sessionUserAccount = null
            // Removes the auth entry, so getAuthInfo goes back to its fallback.
            prefs.setAuthInfo(null)
            prefs.setUserLoginTime(-1L)
            prefs.userPastLevel = 0
            prefs.userJoinAt = 0L
            // The device GUID, locale, app version values, rating and hint flags are not reset
            // here.
            prefs.userJoinDays = 0
        }
    }

    /**
     * Course-keyed rather than user-keyed, so the value is shared by every user on the device. It
     * is 0 until set.
     */
    fun getLocalCourseVersion(courseId: String): Int {
        return sharedPrefs.getInt(courseId + LOCAL_COURSE_VERSION_SUFFIX, 0)
    }

    /**
     * Writes the version straight in. It does not check it against the stored value.
     */
    fun setLocalCourseVersion(courseId: String, version: Int) {
        sharedPrefs.edit(true) { putInt(courseId + LOCAL_COURSE_VERSION_SUFFIX, version) }
    }

    /**
     * Key is "k_c_u_" plus the course id, and it reads 0 when unset. The sentence methods below
     * follow the same pattern with their own prefix.
     */
    fun getCourseUpdateTime(courseId: String): Long {
        return sharedPrefs.getLong(COURSE_UPDATE_TIME_PREFIX + "_" + courseId, DEFAULT_TIMESTAMP)
    }

    fun setCourseUpdateTime(courseId: String, timestamp: Long) {
        sharedPrefs.edit(true) { putLong(COURSE_UPDATE_TIME_PREFIX + "_" + courseId, timestamp) }
    }

    fun getSentenceUpdateTime(courseId: String): Long {
        return sharedPrefs.getLong(SENTENCE_UPDATE_TIME_PREFIX + "_" + courseId, DEFAULT_TIMESTAMP)
    }

    fun setSentenceUpdateTime(courseId: String, timestamp: Long) {
        sharedPrefs.edit(true) {
            putLong(SENTENCE_UPDATE_TIME_PREFIX + "_" + courseId, timestamp)
        }
    }

    /**
     * Course "c1" with mid 5 uses "lesson_fv_c1_5" and reads 0 when unset. The entry is not tied
     * to a user.
     */
    fun getLessonFavorite(cid: String, mid: Int): Int {
        return sharedPrefs.getInt(LESSON_FAVORITE_PREFIX + cid + "_" + mid, 0)
    }

    fun setLessonFavorite(cid: String, mid: Int, value: Int) {
        sharedPrefs.edit(true) { putInt(LESSON_FAVORITE_PREFIX + cid + "_" + mid, value) }
    }

    /**
     * Raw access by any caller-supplied key, in the same file as the typed properties, so a key
     * used here can also be read by a property that uses it.
     */
    fun getStringValue(key: String): String? {
        return sharedPrefs.getString(key, null)
    }

    /**
     * A null value removes the key, as with the typed string setters.
     */
    fun putStringValue(key: String, value: String?) {
        sharedPrefs.edit(true) { putString(key, value) }
    }
}
