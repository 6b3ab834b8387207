/*
 * Coordinates the user's session around login and logout. A successful login stores tokens,
 * profile and checked membership info in AppPrefs and the user database, then picks the current
 * course from the learned list and resets the course structure caches. Logout clears that state,
 * closes the other activities and restarts at PreloadActivity. Separately, the one-key login SDK
 * can be warmed up with a timeout, and its outcome is only logged.
 */
package app.login

import android.content.Context
import com.mob.secverify.ResultCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.dorsara.cn.Login.PreLoginActivity
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.ui.common.PreloadActivity
import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import app.cache.entity.CacheRepository
import app.course.model.DisplayManager
import app.course.model.LearnedCourse
import app.course.model.UserLogin
import app.course.model.UserMembership
import app.data.db.entity.UserInfo
import app.datasync.AppConfig
import app.datasync.AppPrefs
import app.lesson.cache.SrsCache
import app.ui.util.logMessage
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.StreakWidgetHelper

/**
 * 登录协调器：保存登录会话、设置当前课程、退出登录以及预取一键登录。
 */
object LoginManager {
    fun goToLoginActivity() {
        ActivityStack.startActivity(PreLoginActivity::class.java)
    }


    /**
     * Always builds a WeChat provider and runs init before returning it, because its sendRequest
     * needs the API object that init creates.
     */
    fun createLoginProvider(context: Context): LoginProvider {
        val provider: LoginProvider =
            WeChatLoginProvider()  // 微信登录


        provider.init(context)
        return provider
    }


    // 最近更新的排在最前
    class CourseUpdatedComparator() : Comparator<LearnedCourse> {

        /**
         * The arguments are swapped so the sort is descending: updatedAt 9 sorts before 5. Since
         * compareValues treats null as the smallest value, a course with a null updatedAt lands
         * last.
         */
        override fun compare(c1: LearnedCourse, c2: LearnedCourse): Int {
            return compareValues(c2.updatedAt, c1.updatedAt)
        }
    }


    /**
     * 用已学习的课程列表设置当前学习课程。
     */
    fun updateCurrentCourse(courses: List<LearnedCourse>) {
        // 设置当前学习课程和等级
        courses
            .sortedWith(CourseUpdatedComparator())
            .let {
                // The main path course is chosen from the newest-first list. If none is found, the
                // stored course id and level are left as they were.
                CourseManager.findMainPathCourse(it)
        }
            ?.let {
            AppPrefs.instance.userCurrentCourseId = it.cid
            AppPrefs.instance.userCurrentCourseLevel = it.level
        }

        // 未学习任何课程，初始化所有用户数据的同步时间戳
        if(courses.isEmpty()) {
            // Nothing was stored above for an empty list, so the sync timestamps start from
            // whatever course id is already current.
            UserLearnSync().initAllUserDataTimestampToCurrent(CourseManager.currentCourseId)
        }

        // The repositories for the current course and, when present, the kana and kanji courses
        // are reset after the new course id and level are written.
        CourseManager.getCourseConfig().courseStructureRepository.reset()


        CourseManager.getKanaCourseId()?.let { fallbackCourseId ->
            CourseManager.getCourseConfig(fallbackCourseId).courseStructureRepository.reset()
        }

        // 同时重置语言课程仓库
        CourseManager.getKanjiCourseIdIfValid()?.let { languageCourseId ->
            CourseManager.getCourseConfig(languageCourseId).courseStructureRepository.reset()
        }

        DisplayManager.resetWhenCourseChange()


        return
    }


    /**
     * 保存登录后的用户信息到本地存储，包括令牌、用户ID、账户信息和授权信息
     * @param context 上下文对象，用于解析授权信息
     * @param userLoginBean 包含用户登录信息的响应数据
     * */
    fun saveLoginSession(context: Context, userLoginBean: UserLogin, dbNum: Int = 0, pwd: String? = null) {
        // The passed dbNum only serves as input to the cache lookup. The global info returned for
        // this uid decides the database number that is stored.
        val dbNum = CacheRepository().getUserGlobalInfo(userLoginBean.uid, dbNum).dbNum

        // 保存用户会话信息到应用偏好设置
        AppPrefs.instance.apply {
            sessionIsGuest = false
            sessionToken = userLoginBean.token
            refreshSessionToken = userLoginBean.refreshToken
            sessionUserId = userLoginBean.uid
            sessionUserAccount = userLoginBean.profile.email
            sessionDBNum = dbNum

            // 其他信息
            userCurrentDailyGoal = userLoginBean.profile.goal ?: 10
        }
        // A missing age or gender becomes 0, and a missing avatar falls back to the WeChat avatar.
        // userExtra is stored as JSON.
        UserDataRepository().updateUserInfo(UserInfo(
            userLoginBean.profile.email,
            userLoginBean.profile.phone,
            userLoginBean.profile.age ?: 0,
            userLoginBean.profile.nickname,
            userLoginBean.profile.avatar ?: userLoginBean.profile.wechat?.avatar,
            userLoginBean.profile.birthday,
            userLoginBean.profile.gender ?: 0,
            userLoginBean.profile.wechat?.nickname,
            userLoginBean.uid,
            JsonHelper.toJson2(userLoginBean.userExtra),
    ))


        // Membership is stored only if the parsed auth belongs to this uid. A null, empty or
        // mismatched auth clears it. On a match, the raw auth string is saved with version 1 and
        // the synced fetch time.
        if(userLoginBean.auth.isNullOrEmpty()) {
            AppPrefs.instance.setAuthInfo(null)
        }else {
            val authInfo =UserMembership.getAuthInfo(context, userLoginBean.auth)
            if(AuthChecker.isSameUserAuth(context, userLoginBean.uid, authInfo)) {
                AppPrefs.instance.apply {
                    setAuthInfo(userLoginBean.auth)
                    authVersion = 1 // 记录存储的版本号
                    userPullAuthMillis = DeviceInfo.getSyncedTimeMillis() // 记录本次获取授权的时间
                }
            } else {
                AppPrefs.instance.setAuthInfo(null)
            }
        }
    }

    fun onLoginSuccess(context: Context, userLoginBean: UserLogin) {
        // The session is saved first, so the user id and database number are already in prefs
        // before the course and sync steps run.
        saveLoginSession(context, userLoginBean)

        // 更新当前课程
        updateCurrentCourse(userLoginBean.courses)
        return
    }

    /**
     * 退出登录：清除用户会话、数据库和课程缓存，然后跳转回预加载页面。
     */
    fun logout(context: Context, ignoreAPIError: Boolean = false) {
        // 重置首页初始滚动标记
        AppConfig.apply {
            // The session, user database, course structure caches and SRS cache are all cleared
            // before the activities are closed and PreloadActivity is started.
            INIT_HOMEPAGE_SCROLL = false
        }

        // 清除本地会话信息
        AppPrefs.instance.clearSession()

        // 重置用户数据库
        UserDB.reset()

        // 重置课程结构缓存
        CourseManager.getCourseConfig().courseStructureRepository.reset()
        CourseManager.getKanaCourseId()?.let { fallbackCourseId ->
            CourseManager.getCourseConfig(fallbackCourseId).courseStructureRepository.reset()
        }
        CourseManager.getKanjiCourseIdIfValid()?.let { languageCourseId ->
            CourseManager.getCourseConfig(languageCourseId).courseStructureRepository.reset()
        }

        SrsCache.clearSrsMap()

        // 关闭除 PreloadActivity 以外的所有 Activity
        ActivityStack.finishAllButPreload()

        // The streak widget is refreshed only after the session and databases have been cleared.
        StreakWidgetHelper.updateWidgetAsync(MainApp.context)

        // 跳转回预加载页面
        val params: Map<String, Any> = mapOf(
            "key_is_from_relogin" to true
        )
        // Passes key_is_from_relogin as true. Every activity except PreloadActivity was already
        // finished above.
        ActivityStack.startActivityWithParams(PreloadActivity::class.java, params)
    }

    /** 预取融合认证 Token */
    fun preloadOneKeyLogin() {
        SecVerify.setTimeOut(2000)
        // The outcome of preVerify is not stored here. bindPreloadCallback only attaches handlers
        // that log success or failure.
        SecVerify.preVerify{ bindPreloadCallback(it) }
    }

    fun clear() {

    }




    private fun bindPreloadCallback(callback: ResultCallback.Callback<Void>) {
        callback.onComplete{
            onPreloadSuccess(it)
        }
        callback.onFailure {
           onPreloadFailure(it)
        }
    }

    private fun onPreloadSuccess(v: Void?) {
        logMessage("preload succ")
    }

    private fun onPreloadFailure(e: VerifyException) {
        logMessage("preload fail")
    }


}
