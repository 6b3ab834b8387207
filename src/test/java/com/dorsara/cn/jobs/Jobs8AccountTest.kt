package com.dorsara.cn.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.adapter.CourseSelectAdapter
import app.data.state.LessonFinishState
import app.datasync.AppPrefs
import app.util.ActivityStack
import app.util.UserAccountManager
import com.dorsara.cn.Login.AccountSelectActivity
import com.dorsara.cn.Login.ForceSignUpActivity
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.UserLanguageLevelSelectActivity
import com.dorsara.cn.ui.course.CourseSelectActivity
import com.dorsara.cn.ui.settings.ProfileActivity
import com.dorsara.cn.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Jobs 6–10: saved accounts, forced sign-up, logout / delete, course and level. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs8AccountTest {
    private val prefs get() = AppPrefs.instance

    @Before
    fun freshStack() = ActivityStack.activities.clear()

    private fun started(): List<String> =
        generateSequence { AppSession.nextStarted() }.map { it.component!!.className.substringAfterLast('.') }.toList()

    /** Launches [screen], the screen the app started (before the [others] it started). */
    private fun <T : Activity> launchStarted(screen: String, vararg others: String): T {
        val all = generateSequence { AppSession.nextStarted() }.toList()
        assertEquals(listOf(screen, *others), all.map { it.component!!.className.substringAfterLast('.') })
        return AppSession.launch<T>(all.first()).get()
    }

    /** The words of the login screen's main button, as the signed-out user reads them there. */
    private fun loginButton(vararg others: String): String =
        UserView.read(launchStarted<Activity>("PreLoginActivity", *others).findViewById<ViewGroup>(R.id.phone_login).getChildAt(0) as TextView)

    @Suppress("UNCHECKED_CAST")
    private fun <B> Activity.binding(): B {
        val f = javaClass.declaredFields.first { it.name == "binding" || it.name == "binding\$delegate" }
        f.isAccessible = true
        val v = f.get(this)
        return (if (v is Lazy<*>) v.value else v) as B
    }

    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Boolean>): T =
        AppSession.launch<T>(Intent(MainApp.context, type).apply { extras.forEach { putExtra(it.first, it.second) } }).get()

    /** Taps row [pos] of a list as the user would: the first view of the row with a click listener. */
    private fun clickRow(rv: RecyclerView, pos: Int) {
        UserView.layOut(rv.rootView)
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        UserView.tap(clickable(rv.findViewHolderForAdapterPosition(pos)!!.itemView)!!)
        settle(10)
    }

    private fun confirmDialog() {
        when (val d = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> UserView.tap(d.getButton(AlertDialog.BUTTON_POSITIVE))
            is androidx.appcompat.app.AlertDialog -> UserView.tap(d.getButton(AlertDialog.BUTTON_POSITIVE))
        }
        settle(10)
    }

    // Job 6: a saved account signs back in from the account list and goes home; deleting the last one restarts.
    @Test
    fun job6SwitchSavedAccount() {
        AppSession.signIn(phone = "13600000006")
        UserAccountManager.saveSession()
        prefs.clearSession(); started()
        val screen = open(AccountSelectActivity::class.java)
        val b = screen.binding<app.databinding.AccountSelectBinding>()
        // Add account, with room for more: the login screen opens.
        UserView.tap(b.addAccountBtn); settle()
        assertEquals(listOf("PreLoginActivity"), started())
        clickRow(b.recyclerView, 0)
        assertNotNull(prefs.sessionToken)
        assertEquals("ja_zh_main", prefs.userCurrentCourseId)
        // Home: the Learn tab's course map lists the Japanese course's first topic.
        val home = launchStarted<androidx.fragment.app.FragmentActivity>("HomeActivity"); settle(10)
        val map = androidx.databinding.DataBindingUtil.getBinding<app.databinding.HomeFragmentBinding>(home.supportFragmentManager
            .fragments.filterIsInstance<app.dashboard.fragments.HomeFragment>().first().requireView())!!.recyclerView
        repeat(2) { UserView.layOut(home.window.decorView); settle(2) }
        assertEquals("问候", UserView.read((0 until map.childCount).map { map.getChildViewHolder(map.getChildAt(it)) }
            .firstNotNullOf { it as? app.lesson.adapter3.TopicListAdapter.LeftTopicViewHolder }.binding.topicTitle))

        // Edit mode: tapping the account asks, then removes it; with none left the app restarts.
        val list = open(AccountSelectActivity::class.java).binding<app.databinding.AccountSelectBinding>()
        UserView.tap(list.funcBtn); settle()
        clickRow(list.recyclerView, 0)
        confirmDialog()
        assertTrue(!UserAccountManager.hasAccounts())
        assertTrue("PreloadActivity" in started())
    }

    // Job 7: a guest finishing the lesson is sent to sign up, which opens the login screen.
    @Test
    fun job7ForcedSignUp() {
        AppSession.signIn()
        open(CourseSelectActivity::class.java); started()
        LessonFinishState(0, 10, 0, 0, 0, forceSignUp = true).prepareJumpPages()
        val next = AppSession.nextStarted()!!
        assertEquals(ForceSignUpActivity::class.java.name, next.component!!.className)
        val signUp = AppSession.launch<ForceSignUpActivity>(next).get()
        UserView.tap(signUp.binding<app.databinding.ForceSignUpBinding>().submitButton); settle()
        assertEquals(MainApp.context.getString(R.string.login_with_phone), loginButton())
    }

    // Job 8: logout from the profile and account deletion from the settings end the session.
    @Test
    fun job8LogoutAndDelete() {
        val first = AppSession.signIn(phone = "13600000008")
        val profile = open(ProfileActivity::class.java); started()
        // The learning data upload before logout fails: the session stays, a retry dialog shows.
        AppSession.server.failNext("/v1/user/sync_data", 500)
        UserView.tap(profile.binding<app.databinding.ProfileBinding>().logoutButton); settle()
        confirmDialog()
        assertNotNull(prefs.sessionToken)
        val failed = ShadowDialog.getLatestDialog()
        assertEquals(MainApp.context.getString(R.string.logout_failed), UserView.read(failed.findViewById(android.R.id.message)))
        UserView.tap(profile.binding<app.databinding.ProfileBinding>().logoutButton); settle()
        confirmDialog()
        assertNull(prefs.sessionToken)
        // Logging out opens the login screen and restarts the start screen.
        assertEquals(MainApp.context.getString(R.string.login_with_phone), loginButton("PreloadActivity"))

        AppSession.signIn(phone = "13600000008")
        val settings = open(SettingsActivity::class.java); started()
        val close = settings.binding<app.databinding.SettingsBinding>().closePassport
        AppSession.server.failNext("/v1/passport/close", 500)
        UserView.tap(close); settle(); confirmDialog()
        assertNotNull(prefs.sessionToken)
        UserView.tap(close); settle(); confirmDialog()
        assertNull(prefs.sessionToken)
        assertEquals(MainApp.context.getString(R.string.login_with_phone), loginButton("PreloadActivity"))
        // The server forgot the account: the same phone signs up anew.
        assertNotEquals(first.uid, AppSession.signIn(phone = "13600000008").uid)
    }

    // Job 9: a new user picks a course: it is kept as the temporary pick and level select opens.
    @Test
    fun job9PickCourse() {
        AppSession.signIn(courseId = null, phone = "13600000009")
        val screen = open(CourseSelectActivity::class.java); started()
        val b = screen.binding<app.databinding.CourseSelectBinding>()
        val adapter = b.recyclerView.adapter as CourseSelectAdapter
        // Next does nothing before a course is picked.
        UserView.tap(b.button); settle()
        assertEquals(emptyList<String>(), started())
        val picked = adapter.data.indexOfFirst { it.courseId == "ja_zh_main" }
        clickRow(b.recyclerView, picked)
        // The picked course stays readable on its highlight, its flag shows on it and a tick marks the pick.
        val row = (b.recyclerView.findViewHolderForAdapterPosition(picked) as CourseSelectAdapter.CourseSelectViewHolder).binding
        assertEquals("日语", UserView.read(row.titleText))
        UserView.assertSeen(row.coverImage)
        UserView.assertSeen(row.highlightIcon)
        Thread.sleep(600)
        UserView.tap(b.button); settle()
        assertEquals("ja_zh_main", prefs.userTempSelectCourseId)
        val level = launchStarted<Activity>("UserLanguageLevelSelectActivity").binding<app.databinding.ActivityUserLevelSelectBinding>()
        assertEquals("Choose level: Japanese", UserView.read(level.footerText))
    }

    // Job 10: a beginner sets level 1: the course is registered and the app goes on as the code decides.
    @Test
    fun job10SetLevel() {
        AppSession.signIn(courseId = null, phone = "13600000010")
        prefs.userTempSelectCourseId = "ja_zh_main"
        val screen = open(UserLanguageLevelSelectActivity::class.java); started()
        val b = screen.binding<app.databinding.ActivityUserLevelSelectBinding>()
        // Server refusal: no course, no next screen.
        AppSession.server.failNext("/v1/user/add_course", 500)
        UserView.tap(b.completeNew); settle()
        assertEquals(-1, prefs.userCurrentCourseLevel)
        assertEquals(emptyList<String>(), started())
        Thread.sleep(600)
        UserView.tap(b.completeNew); settle(20)
        assertEquals("ja_zh_main", prefs.userCurrentCourseId)
        assertEquals(1, prefs.userCurrentCourseLevel)
        // The intro lesson is fetched; the first topic does not open on it, so its lesson list opens.
        assertEquals("问候", UserView.read(launchStarted<Activity>("LessonListActivity").binding<app.databinding.LessonListBinding>().topicTitle))

        // Level 2: the lesson list of the first topic with a core lesson.
        Thread.sleep(600)
        UserView.tap(b.knowSth); settle(20)
        assertEquals(2, prefs.userCurrentCourseLevel)
        val lessons = launchStarted<Activity>("LessonListActivity")
        assertEquals("问候", UserView.read(lessons.binding<app.databinding.LessonListBinding>().topicTitle))
        // Placing at level 2 marks the kana course's lessons learned (the kana course is read from the bundled asset).
        val progress = ai.review.mission.UserDataRepository().getLessonProgressDao()
        assertEquals(listOf(1, 1, 1, 1), listOf("SP01", "H1L1", "H1L2", "SP02").map { progress.getProgress("ja_zh_kana", it)?.progress })
    }
}
