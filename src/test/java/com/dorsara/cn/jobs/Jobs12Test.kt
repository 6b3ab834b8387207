package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.course.lesson.LessonInfo
import app.util.HskReadingUtils
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.ui.home.HomeActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Jobs 30-37 (issue 12): character books and HSK graded reading, from their starting screens. */
@RunWith(RobolectricTestRunner::class)
class Jobs12Test {
    private fun intent(c: Class<*>) = Intent(MainApp.context, c)

    /** Robolectric's default network has no internet capability; the app checks it before any download. */
    private fun online() {
        val cm = MainApp.context.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> all(v: View, c: Class<T>): List<T> =
        (if (c.isInstance(v)) listOf(c.cast(v)) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), c) } else emptyList())

    private fun started(): String? = AppSession.nextStarted()?.component?.shortClassName

    /** A reading of the stand-in's list, as the app's parser reads it. */
    private fun reading(lid: String): LessonInfo {
        val list = JsonParser.parseString(File("stubs/server/data/reading/ja_zh/lesson_list.json").readText()).asJsonArray
        return Gson().fromJson(list.first { it.asJsonObject["lid"].asString == lid }, LessonInfo::class.java)
    }

    @Test
    fun job36_readingAndQuiz() {
        online(); AppSession.signIn("ja_zh_main")
        val home = AppSession.launch<Activity>(intent(HomeActivity::class.java)).get()
        HskReadingUtils.openReading(home, reading("r1"))
        val summaryIntent = AppSession.nextStarted()!!
        val summary = AppSession.launch<Activity>(summaryIntent).get()
        assertFalse(summary.isFinishing)
        summary.findViewById<View>(R.id.step1).performClick()
        AppSession.settle(10)
        assertEquals("com.dorsara.cn.ui.reading.ReadingActivity", AppSession.nextStarted()?.component?.className)
        // A member reading sends an unpaid user to the pay entry.
        HskReadingUtils.openReading(home, reading("r2"))
        val locked = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        locked.findViewById<View>(R.id.step1).performClick()
        assertEquals(".wxapi.WXPayEntryActivity", started())
    }


    @Test
    fun readingDownloadRefusedOpensNothing() {
        online(); AppSession.signIn("ja_zh_main")
        val home = AppSession.launch<Activity>(intent(HomeActivity::class.java)).get()
        HskReadingUtils.openReading(home, reading("r3"))
        val summary = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        AppSession.server.failNext("/v1/reading/lesson_data", 500)
        summary.findViewById<View>(R.id.step1).performClick()
        AppSession.settle(10)
        assertEquals(null, AppSession.nextStarted())
        // The refusal ends in the screen's error toast, and the reading stays unopened.
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast().view!!
        assertEquals(listOf(summary.getString(R.string.err_and_try)), texts(toast))
    }
}
