/*
 * Runs the launch screen. When the Lottie animation ends, startPreload records version info,
 * creates media directories and reconciles course files, the asset database and lesson folders
 * against their target versions. It then either shows the privacy dialog or picks the next screen.
 * navigateNext chooses login, home, course selection or level selection from the stored session
 * and course ids. Each goTo method navigates only while the activity is resumed; otherwise it sets
 * a pending flag that onResume replays in a fixed order.
 */
package com.dorsara.cn.ui.common

import android.animation.Animator
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.databinding.DataBindingUtil
import app.ui.util.doOnGlobalLayout
import app.ui.util.getScreenHeight
import app.ui.util.logError
import app.ui.util.showShortToast
import app.datasync.AppPrefs
import app.course.config.CourseConfig
import app.cache.entity.CourseVersion
import app.db.helper.AppDbConfig
import app.db.helper.GfDatabaseHelper
import app.databinding.PreloadBinding
import app.login.LoginManager
import app.ui.dialog.PrivacyDialog
import app.util.ActivityNavigator
import app.util.AppDirs
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.DiscountManager
import app.util.FileUtils
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.mob.MobSDK
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.data.database.global.GlobalDB
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.network.tasks.AutoLoginTask
import com.dorsara.cn.ui.course.CourseSelectActivity
import com.dorsara.cn.ui.home.HomeActivity
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PreloadActivity : MainActivity() {
    private val appPrefs = AppPrefs.getInstance()

    /**
     * Set when the preload steps begin, so a second animation end returns early instead of running
     * them again. resetFlags clears it after a navigation.
     */
    private var isStarting = false

    // navigation requested while paused, replayed in onResume
    private var pendingHome = false
    private var pendingLogin = false
    private var pendingLevel = false
    private var pendingCourse = false

    /**
     * Toggled by onResume and onPause. The goTo methods read it to choose between navigating now
     * and setting a pending flag.
     */
    private var isResumed = false


    /**
     * Kept so onDestroy can dismiss the dialog if it is still showing.
     */
    private var privacyDialog: PrivacyDialog? = null

    /**
     * Created only after privacy consent, either in onCreate or in the dialog callback. The
     * broadcast receivers check isInitialized before they use it.
     */
    private lateinit var api: IWXAPI

    private lateinit var binding: PreloadBinding


    private fun startPreload() {
        if (isStarting) {
            return
        }

        // With this extra, preloading is replaced by closing every activity and killing processes.
        // isStarting stays false on this path.
        if (intent.getBooleanExtra("key_is_from_back_press", false)) {
            ActivityNavigator.finishAll()
            try {
                killAppProcesses()
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logError()
                e.printStackTrace()
            }
            return
        }

        // for anim
        val animThread = Thread {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        isStarting = true
        animThread.start()

        // global var extract
        try {
            val pi = packageManager.getPackageInfo(packageName, 0)
            // Only an increase in versionCode is stored, and that increase also flags the voice
            // database for update. An equal or lower code leaves the prefs untouched.
            if (appPrefs.appVersion < pi.versionCode) {
                appPrefs.shouldUpdateVoiceDb = true
                appPrefs.appVersion = pi.versionCode
                appPrefs.appVersionName = pi.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // media dir create
        AppDirs.createMediaDirs()


        // course file check
        val syncResult = syncCourseVersions()
        // Each of the three reconciliation steps reports failure as false. Any failure shows a
        // retry toast and closes all activities, so the later steps do not run.
        if (!syncResult) {
            showShortToast(R.string.err_and_try)
            ActivityNavigator.finishAll()
            return
        }

        val appResetResult = resetAppDataIfNeeded()
        if (!appResetResult) {
            showShortToast(R.string.err_and_try)
            ActivityNavigator.finishAll()
            return
        }

        val refreshResult = refreshLessonFormatVersions()
        if (!refreshResult) {
            showShortToast(R.string.err_and_try)
            ActivityNavigator.finishAll()
            return
        }


        try {
            animThread.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // coroutineScope is inherited from MainActivity. The dialog and navigation are launched on
        // the main dispatcher.
        coroutineScope.launch(Dispatchers.Main) {
            if (!AppPrefs.getInstance().privacyAgree) {
                // When the dialog invokes this callback, it creates and registers the IWXAPI,
                // reports the grant to MobSDK and preloads one-key login on the IO dispatcher. It
                // then continues to navigateNext without waiting for that work.
                privacyDialog = PrivacyDialog.PrivacyDialogBuilder().create(this@PreloadActivity) {
                    api = WXAPIFactory.createWXAPI(this@PreloadActivity, "YOUR_WECHAT_APP_ID", true)
                    api.registerApp("YOUR_WECHAT_APP_ID")
                    coroutineScope.launch(Dispatchers.IO) {
                        MobSDK.submitPolicyGrantResult(true)
                        LoginManager.preloadOneKeyLogin()
                    }
                    navigateNext()
                }
                // 检查 Activity 是否处于正常状态
                if (!isFinishing) {
                    privacyDialog?.show()
                }
            } else {
                // With consent already stored, onCreate has set up the IWXAPI, so only navigation
                // remains.
                navigateNext()
            }
        }
    }



    private fun navigateNext() {
        try {
            // Launched on GlobalScope, so the refresh is not tied to this activity. An exception
            // thrown while launching is only logged, and navigation continues.
            DiscountManager.refreshGlobalDiscount(GlobalScope)
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
        // If there is no token, or there is a current course, the flow goes to checkSession (login
        // or home). Otherwise a missing temporary course leads to course selection, else level
        // selection. Example: token set, current course null, temporary course set → level
        // selection.
        if (appPrefs.sessionToken == null || appPrefs.userCurrentCourseId != null) {
            checkSession()
        } else if (appPrefs.userTempSelectCourseId == null) {
            goToCourseSelect() // 课程选择
        } else {
            goToLevelSelect() // 层级选择
        }
    }


    @Synchronized
    private fun goToHome() {
        if (!isResumed) {
            pendingHome = true
            return
        }
        runOnUiThread {
            ActivityNavigator.startActivityWithParams(HomeActivity::class.java)
            resetFlags()
        }
    }

    /**
     * Same deferral pattern as goToHome, using pendingCourse as its flag.
     */
    @Synchronized
    private fun goToCourseSelect() {
        if (!isResumed) {
            pendingCourse = true
            return
        }
        runOnUiThread {
            ActivityNavigator.startActivityWithParams(CourseSelectActivity::class.java)
            resetFlags()
        }
    }

    /**
     * Same deferral pattern as goToHome, using pendingLevel.
     */
    @Synchronized
    private fun goToLevelSelect() {
        if (!isResumed) {
            pendingLevel = true
            return
        }
        runOnUiThread {
            ActivityNavigator.startActivityWithParams(UserLanguageLevelSelectActivity::class.java)
            resetFlags()
        }
    }

    /**
     * Same pattern, but LoginManager picks which login screen to start.
     */
    @Synchronized
    private fun goToLogin() {
        if (!isResumed) {
            pendingLogin = true
            return
        }
        runOnUiThread {
            LoginManager.goToLoginActivity()
            resetFlags()
        }
    }

    /**
     * A null token leads to login. A non-guest session first gets UserDB's singleton, stamps the
     * login time with synced device time and starts AutoLoginTask if a refresh token exists.
     * Guests and sessions without a refresh token skip that but still go home.
     */
    private fun checkSession() {
        val sessionToken = appPrefs.sessionToken
        if (sessionToken == null) {
            goToLogin()
        } else {
            if (!appPrefs.sessionIsGuest) {
                UserDB.getInstance()
                appPrefs.setUserLoginTime(DeviceInfo.getSyncedTimeMillis())
                val refreshToken = appPrefs.refreshSessionToken
                if (refreshToken != null) {
                    val task = AutoLoginTask(refreshToken, null, appPrefs.sessionUserId, null)
                    // The task is started but not awaited; goToHome follows immediately.
                    task.start()

                }
            }

            goToHome()
        }
    }


    /**
     * For each supported course and each of its lesson types, compares the lesson format version
     * with the value stored via getLessonFavorite. On a mismatch it deletes that type's directory
     * and stores the new version. Example: stored 2, format 3 → directory deleted, 3 stored, and
     * no deletion on the next launch. Courses without an entry in courseSupportLessonType are
     * skipped.
     */
    private fun refreshLessonFormatVersions(): Boolean {
        try {
            val idList = CourseManager.supportCourseId
            for (cid in idList) {
                val typeList = CourseManager.courseSupportLessonType[cid] ?: continue
                for (type in typeList) {
                    val courseVersion = CourseManager.getLessonFormatVersionFor(cid, type)
                    val currentFavorite = appPrefs.getLessonFavorite(cid, type)
                    if (courseVersion != currentFavorite) {
                        val dir = AppDirs.getTypeDir(cid, type)
                        // An empty path or a missing directory skips deletion. A failed delete is
                        // only logged. In both cases the new version is still stored below.
                        if (dir.isNotEmpty() && File(dir).exists()) {
                            try {
                                FileUtils.deleteRecursively(File(dir))
                            } catch (e: Exception) {
                                "runInTryCatch  ${e.message}".logError()
                                e.printStackTrace()
                            }
                        }
                        appPrefs.setLessonFavorite(cid, type, courseVersion)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only exceptions outside the inner delete reach here and make startPreload abort.
            return false
        }
        return true
    }

    private fun resetAppDataIfNeeded(): Boolean {
        try {
            // Any stored asset data version other than 8 deletes the database named by
            // AppDbConfig.DB_NAME before GfDatabaseHelper's instance is requested.
            // resetAssetDataVersion runs in every non-throwing case.
            if (appPrefs.assetDataVersion != 8) {
                deleteDatabase(AppDbConfig.DB_NAME)
                GfDatabaseHelper.getInstance(this)
            }
            appPrefs.resetAssetDataVersion()

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Runs on the UI thread after a navigation. Clearing isStarting lets a later animation end run
     * startPreload again.
     */
    private fun resetFlags() {
        isStarting = false
        pendingLogin = false
        pendingHome = false
        pendingLevel = false
    }

    /**
     * Decodes only the part of the background resource the view will show. A bounds-only pass
     * reads the image size. A rectangle centred horizontally and running from above the vertical
     * centre down to the bottom edge is then decoded and handed to Glide.
     */
    private fun loadBackgroundImage(resId: Int) {
        var inputStream: InputStream? = null
        var regionDecoder: BitmapRegionDecoder? = null
        try {
            inputStream = resources.openRawResource(resId)
            val option = BitmapFactory.Options()
            option.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, option)
            option.inJustDecodeBounds = false
            // Called from the global-layout callback, so the view has been measured by then.
            val measuredWidth = binding.bgImage.measuredWidth
            val expectedHeight = binding.bgImage.context.getScreenHeight(true) * 0.336f * 2

            // Example: view width 1000, image 2000×3000, screen height 2000. scale =
            // 1000×1.428/2000 = 0.714 and halfWidth = 700, so x runs from 300 to 1700.
            // expectedHeight = 1344, so the top is 1500 − 941 = 559 and the bottom is 3000.
            val scale = measuredWidth * 1.428f / option.outWidth.toFloat()
            val halfWidth = (measuredWidth / scale * 0.5f).toInt()
            val centerX = (option.outWidth * 0.5f).toInt()
            val centerY = (option.outHeight * 0.5f).toInt()
            val rect = Rect(
                centerX - halfWidth,
                centerY - (expectedHeight / scale * 0.5f).toInt(),
                centerX + halfWidth,
                option.outHeight
            )

            regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false)
            Glide.with(this)
                .load(regionDecoder!!.decodeRegion(rect, BitmapFactory.Options()))
                .into(binding.bgImage)
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        } finally {
            // The decoder and stream are released on both success and failure. The decoded bitmap
            // was already passed to Glide.
            regionDecoder?.recycle()
            inputStream?.close()
        }
    }

    // resets course files and data whose stored version differs from the target version
    private fun syncCourseVersions(): Boolean {
        // No stored row just records the target version. A differing stored version deletes every
        // entry in the course directory not named after the target. The course data is then reset,
        // and the target is recorded only if the reset returns true. Example: target 5, stored 4,
        // folders "4" and "5" → "4" deleted, "5" kept.
        val dao = GlobalDB.getInstance().courseVersionDao()
        val map = CourseConfig.sCourseIDToTargetCourseVersionMap

        var result = true
        for ((courseId, targetVersion) in map) {
            val databaseVersion = dao.getCourseVersion(courseId)
            if (databaseVersion == null) {
                dao.updateVersion(CourseVersion(courseId, targetVersion))
            } else if (targetVersion != databaseVersion.version) {
                // course folder detect
                val rootDir = File(AppDirs.getCourseDir(courseId))
                if (rootDir.exists() && rootDir.isDirectory) {
                    try {
                        rootDir.listFiles()?.forEach {
                            if (it.name != targetVersion.toString()) {
                                FileUtils.deleteRecursively(it)
                            }
                        }
                    } catch (e: Exception) {
                        "runInTryCatch  ${e.message}".logError()
                        e.printStackTrace()
                    }
                }
                // try course database reset

                try {
                    val databaseResetResult = CourseManager.getCourseConfig(courseId).courseDataRepository.resetCourseData(courseId)
                    if (databaseResetResult) {
                        dao.updateVersion(CourseVersion(courseId, targetVersion))
                    } else {
                        // The old version stays stored, so the mismatch is found again on the next
                        // launch. The loop still processes the remaining courses.
                        result = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    result = false
                }

            }
        }


        return result
    }

    /**
     * Kills every process in ActivityManager.runningAppProcesses except this one, then this
     * process, followed by System.exit(0).
     */
    fun killAppProcesses() {
        // 获取当前应用的PID
        val myPid = Process.myPid()

        // 1. 获取ActivityManager
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // 1. 获取正在运行的进程信息
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            // 去除当前进程
            if (processInfo.pid != myPid) {
                // 2. 杀死每个子进程
                Process.killProcess(processInfo.pid)
            }
        }
        // 自杀
        Process.killProcess(myPid)
        System.exit(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        // The layout must be bound before the background and animation listeners below use
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preload)

        val prefs = AppPrefs.getInstance()
        if (prefs.privacyAgree) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
            api.registerApp("YOUR_WECHAT_APP_ID")
        }


        // Context.RECEIVER_EXPORTED exists only from API 33, so older versions use the
        // two-argument overload. Both receivers re-register the app with the IWXAPI when the
        // refresh action arrives, and only if api was created.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (this@PreloadActivity::api.isInitialized) {
                        api.registerApp("YOUR_WECHAT_APP_ID")
                    }
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (this@PreloadActivity::api.isInitialized) {
                        api.registerApp("YOUR_WECHAT_APP_ID")
                    }
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        }

        (binding.bgImage).doOnGlobalLayout {
            // Deferred until layout so bgImage has a measured width for the crop calculation.
            loadBackgroundImage(R.drawable.bg_preload)
        }

        // With consent already given, one-key login preloads in parallel with the animation rather
        // than after the dialog.
        if (prefs.privacyAgree) {
            coroutineScope.launch(Dispatchers.IO) {
                LoginManager.preloadOneKeyLogin()
            }
        }

        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                startPreload()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        // Playback starts once the composition has loaded. The end listener above then triggers
        // startPreload.
        binding.animationView.addLottieOnCompositionLoadedListener { composition: LottieComposition? -> binding.animationView.playAnimation() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving its activity window.
        privacyDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        // isResumed is set before the replays, so the goTo calls navigate instead of deferring
        // again. Priority is home, login, level, course, then the relogin and back-press extras,
        // and only the first match runs.
        isResumed = true
        super.onResume()
        if (pendingHome) {
            goToHome()
            return
        }

        if (pendingLogin) {
            goToLogin()
            return
        }

        if (pendingLevel) {
            goToLevelSelect()
            return
        }

        if (pendingCourse) {
            goToCourseSelect()
            return
        }

        if (intent.getBooleanExtra("key_is_from_relogin", false)) {
            goToLogin()
            return
        }
        // Checked here as well as in startPreload, so a resume with this extra exits without
        // waiting for the animation to end.
        if (intent.getBooleanExtra("key_is_from_back_press", false)) {
            ActivityNavigator.finishAll()
            try {
                killAppProcesses()
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logError()
                e.printStackTrace()
            }
        }
    }
}
