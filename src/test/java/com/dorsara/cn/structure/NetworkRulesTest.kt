package com.dorsara.cn.structure

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.datasync.AppPrefs
import app.util.DeviceInfo
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.tasks.AddCourseTask
import com.dorsara.cn.network.tasks.BaseTask
import com.dorsara.cn.network.tasks.ProgressResetTask
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.util.InvalidStateReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/**
 * The rules of the app's network code that the jobs rest on, against the server stand-in: an expired token
 * ends the session, the server's Date header sets the app's clock, and a failed request reaches the caller
 * of the task.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    /** What BaseTask.excute reported, block by block. */
    private class Outcome {
        /**
         * Each flag or text is set only by its own block. The exception block stores an empty
         * string when it gets null, so a call with null still differs from no call.
         */
        var success = false
        var failed: String? = null
        var exception: String? = null
        var tokenError = false
    }

    /**
     * runBlocking holds the test thread until excute returns. The four lambdas go in the order
     * success, fail, exception, token error.
     */
    private fun run(task: BaseTask<*>): Outcome = Outcome().also { o ->
        runBlocking { task.excute({ o.success = true }, { o.failed = it }, { o.exception = it ?: "" }, { o.tokenError = true }) }
    }

    @Test
    fun expiredTokenEndsTheSession() {
        AppSession.signIn()
        assertNotNull(AppPrefs.instance.sessionUserId)
        // Logging out goes back to the start screen from the screen that is open.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppSession.server.expireTokens()

        val outcome = run(ProgressResetTask("ja_zh_main"))
        // Gives queued main-looper and background work time to run, so the effects of the token
        // error are in place before the checks.
        AppSession.settle()

        assertTrue("CODE_TOKEN_EXPIRE reaches the task's token block", outcome.tokenError)
        assertFalse(outcome.success)
        // Takes the last broadcast aimed at InvalidStateReceiver, so other broadcasts do not
        // matter. The -1 default makes a missing type fail the check.
        val sent = shadowOf(MainApp.context as Application).broadcastIntents
            .last { it.component?.className == InvalidStateReceiver::class.java.name }
        assertEquals(InvalidStateReceiver.TYPE_AUTH_EXPIRE, sent.getIntExtra(InvalidStateReceiver.RESTART_TYPE, -1))
        assertNull("InvalidStateReceiver logged the user out", AppPrefs.instance.sessionUserId)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PreloadActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("key_is_from_relogin", false))
    }

    @Test
    fun serverDateHeaderSetsTheAppClock() {
        AppSession.signIn()
        // Ten days ahead is 10 × 86,400,000 = 864,000,000 ms, far past the 5,000 ms allowed below.
        val wrong = System.currentTimeMillis() + 10L * 86_400_000L
        DeviceInfo.localCachedTsInMills = wrong

        assertTrue(run(AddCourseTask("ja_zh_main", 2)).success)

        val synced = DeviceInfo.getSyncedTimeMillis()
        assertTrue("clock taken from the Date header, was ${synced - System.currentTimeMillis()} ms off",
            abs(synced - System.currentTimeMillis()) < 5_000)
        // The Date header has whole seconds, so a value taken from it ends in 000 ms, such as
        // ...123000.
        assertEquals("the header has whole seconds", 0L, DeviceInfo.localCachedTsInMills % 1000)
    }

    @Test
    fun failedRequestIsReportedToTheCaller() {
        AppSession.signIn()

        AppSession.server.failNext("/v1/user/reset_progress", 500)
        val broken = run(ProgressResetTask("ja_zh_main"))
        assertFalse(broken.success)
        assertTrue("HTTP 500 reaches the exception block: ${broken.exception}", broken.exception!!.contains("500"))

        // An empty course id is expected to be refused with code 1, which excute passes to the
        // fail block as the text "1".
        val refused = run(AddCourseTask("", 1))
        assertFalse(refused.success)
        assertEquals("a refusing code reaches the fail block", "1", refused.failed)
    }
}
