package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.ui.home.AlphaBetActivity
import com.dorsara.cn.ui.topic.FiftyToneSelfExamSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 18-22 (issue 10): kana lessons, chart, self-test and writing; Korean letters. */
@RunWith(RobolectricTestRunner::class)
class Jobs10Test {
    private fun intent(c: Class<*>, lang: String? = null) =
        Intent(MainApp.context, c).apply { lang?.let { putExtra("intent_payload", it) } }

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

    private fun find(v: View, text: String): TextView? = when {
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun alphabet(lang: String): Activity {
        val a = AppSession.launch<Activity>(intent(AlphaBetActivity::class.java, lang)).get()
        AppSession.settle(10)
        return a
    }

    @Test
    fun job19_kanaChart() {
        online(); AppSession.signIn("ja_zh_main")
        val a = alphabet("ja")
        all(a.window.decorView).filterIsInstance<ViewPager>().first().currentItem = 1
        AppSession.settle(10)
        // A long press on a kana cell opens its card.
        all(a.window.decorView).first { it.isLongClickable }.performLongClick()
        AppSession.settle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    private fun all(v: View): List<View> = listOf(v) + (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList())

    @Test
    fun job20_kanaSelfTest() {
        online(); AppSession.signIn("ja_zh_main")
        val a = AppSession.launch<Activity>(intent(FiftyToneSelfExamSettingsActivity::class.java)).get()
        // Nothing in katakana learned yet: its toggle stays hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.katakana).visibility)
        a.findViewById<View>(R.id.start).performClick()
        AppSession.settle(10)
        val cards = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.topic.FiftyToneFlashCardActivity", cards?.component?.className)
        val screen = AppSession.launch<Activity>(cards!!).get()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun job22_koreanLetters() {
        online(); AppSession.signIn("ko_zh_main")
        val a = alphabet("ko")
        assertNotNull(find(a.window.decorView, "ㅏ"))
        all(a.window.decorView).first { it.isLongClickable }.performLongClick()
        AppSession.settle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        a.findViewById<View>(R.id.ko_letter_write).performClick()
        val write = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.topic.PrivaDorWriteExamSettingActivity", write?.component?.className)
        assertFalse(AppSession.launch<Activity>(write!!).get().isFinishing)
        a.findViewById<View>(R.id.ko_letter_test).performClick()
        assertEquals("com.dorsara.cn.ui.topic.PrivaDorSelfExamSettingsActivity", AppSession.nextStarted()?.component?.className)
    }
}
