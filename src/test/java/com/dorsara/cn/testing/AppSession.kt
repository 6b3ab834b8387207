package com.dorsara.cn.testing

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.course.model.UserLogin
import app.datasync.AppPrefs
import app.login.LoginManager
import app.util.CourseManager
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.tasks.AddCourseTask
import com.dorsara.cn.network.tasks.PhoneLoginTask
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ServerStandIn

/**
 * Shared by the job tests: the server stand-in (one per test JVM, pointed at by `dorsara.server`) and a user signed
 * in through the app's own login and course tasks, as PreLoginActivity and UserLanguageLevelSelectActivity run them.
 */
object AppSession {
    val server: ServerStandIn by lazy {
        ServerStandIn().start().also { System.setProperty("dorsara.server", it.url()) }
    }

    /**
     * Starts the server stand-in if needed and puts the device online (Robolectric's default network has no
     * capabilities, which NetworkUtils reads as offline); call before the app's network code first runs.
     */
    fun serve(): ServerStandIn {
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        return server
    }

    /**
     * One-key phone login with the SecVerify stand-in's token (stored as PreLoginActivity stores it), then the
     * course added at [level] (null: none, so the user has no current course).
     */
    fun signIn(courseId: String? = "ja_zh_main", level: Int = 1, phone: String = "13800138000"): UserLogin {
        serve()
        AppPrefs.instance.privacyAgree = true
        var user: UserLogin? = null
        runBlocking {
            PhoneLoginTask("secverify-token-$phone", "op-token", "CMCC").excute(
                { user = it }, { throw AssertionError("login refused: $it") }, { throw AssertionError("login failed: $it") })
        }
        // As PreLoginActivity stores it: a user without a main-path course keeps no current course.
        if (CourseManager.findMainPathCourse(user!!.courses.sortedByDescending { it.updatedAt }) != null) {
            LoginManager.onLoginSuccess(MainApp.context, user!!)
        } else {
            LoginManager.saveLoginSession(MainApp.context, user!!, 2)
        }
        if (courseId != null) {
            runBlocking {
                AddCourseTask(courseId, level).excute(
                    { LoginManager.updateCurrentCourse(it) },
                    { throw AssertionError("add course refused: $it") }, { throw AssertionError("add course failed: $it") })
            }
        }
        return user!!
    }

    /** Lets the main looper and the app's background work run for a while (Lottie, coroutines, OkHttp). */
    fun settle(rounds: Int = 5) {
        repeat(rounds) {
            Thread.sleep(150)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Launches the screen another screen started (or [intent]) as the app would, and settles. */
    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { settle() }
    }

    /** The screen the app started last, from any context. */
    fun nextStarted(): Intent? = shadowOf(MainApp.context as android.app.Application).nextStartedActivity
}
