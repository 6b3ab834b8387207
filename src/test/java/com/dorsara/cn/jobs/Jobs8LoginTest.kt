package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.datasync.AppPrefs
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.Login.PhoneTokenActivity
import com.dorsara.cn.Login.PreLoginActivity
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1–5: launch, privacy policy, one-key, SMS and WeChat login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs8LoginTest {
    private val prefs get() = AppPrefs.instance

    @Before
    fun freshStack() = app.util.ActivityStack.activities.clear()

    private fun started(): String? = AppSession.nextStarted()?.component?.className

    private fun drain() { while (AppSession.nextStarted() != null) Unit }

    @Suppress("UNCHECKED_CAST")
    private fun <B> Activity.binding(): B {
        val f = javaClass.declaredFields.first { it.name == "binding" || it.name == "binding\$delegate" }
        f.isAccessible = true
        val v = f.get(this)
        return (if (v is Lazy<*>) v.value else v) as B
    }

    private fun preload() = Robolectric.buildActivity(PreloadActivity::class.java).setup().also { settle(8) }

    /** Taps [span] of [tv] as a finger would: a touch at the span's middle, handled by the view's LinkMovementMethod. */
    private fun tapLink(tv: TextView, span: ClickableSpan) {
        UserView.assertSeen(tv)
        val text = tv.text as Spanned
        val offset = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2
        val line = tv.layout.getLineForOffset(offset)
        val x = tv.layout.getPrimaryHorizontal(offset) + tv.totalPaddingLeft
        val y = (tv.layout.getLineTop(line) + tv.layout.getLineBottom(line)) / 2f + tv.totalPaddingTop
        val t = android.os.SystemClock.uptimeMillis()
        tv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        tv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The courses the course select screen [next] lists, as the new user reads them there. */
    private fun coursesShown(next: Intent?): List<String> {
        assertEquals("com.dorsara.cn.ui.course.CourseSelectActivity", next?.component?.className)
        val list = AppSession.launch<Activity>(next!!).get().binding<app.databinding.CourseSelectBinding>().recyclerView
        UserView.layOut(list.rootView); settle(2)
        return (0 until list.childCount).map {
            UserView.read((list.getChildViewHolder(list.getChildAt(it)) as app.course.adapter.CourseSelectAdapter.CourseSelectViewHolder).binding.titleText)
        }
    }

    private fun signOut() {
        prefs.clearSession(); prefs.privacyAgree = true; drain()
    }

    // Job 1: a returning user with a session and a course goes home; the session is refreshed at start.
    @Test
    fun job1LaunchRoutesBySession() {
        AppSession.signIn(courseId = "ko_zh_main")
        val oldToken = prefs.sessionToken
        AppSession.server.expireTokens()
        drain(); preload()
        val next = AppSession.nextStarted()!!
        assertEquals("com.dorsara.cn.ui.home.HomeActivity", next.component!!.className)
        assertNotEquals("expired token replaced through the refresh token", oldToken, prefs.sessionToken)
        // The Korean learner's Learn tab: its course map lists the course's letter topic.
        val home = AppSession.launch<androidx.fragment.app.FragmentActivity>(next).get()
        settle(10)
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<app.dashboard.fragments.HomeFragment>().first()
        val groups = app.dashboard.fragments.HomeFragment::class.java.getDeclaredField("groups")
            .apply { isAccessible = true }.get(fragment) as List<app.course.model.TopicGroup>
        assertEquals(listOf("ko_zh_main_t1", "ko_zh_main_t2", "ko_zh_main_t3"), groups.flatMap { it.topics }.map { it.id })
        val header = androidx.databinding.DataBindingUtil.getBinding<app.databinding.HomeFragmentBinding>(fragment.requireView())!!
        repeat(2) { UserView.layOut(home.window.decorView); settle(2) }
        val map = header.recyclerView
        val topic = (0 until map.childCount).map { map.getChildViewHolder(map.getChildAt(it)) }
            .firstNotNullOf { it as? app.lesson.adapter3.TopicListAdapter.LeftTopicViewHolder }
        assertEquals("韩文字母", UserView.read(topic.binding.topicTitle))
        // Its header shows the learner's streak and coins, as its binding takes them from the view model.
        val store = ai.review.mission.UserDataRepository()
        assertEquals(listOf(store.streakDay.toString(), store.getCoinAmount().toString()),
            listOf(UserView.read(header.footerText), UserView.read(header.subtitleText)))
        drain()

        // No session (privacy already agreed): the login screen.
        signOut(); preload()
        assertEquals("com.dorsara.cn.Login.PreLoginActivity", started())
    }

    // Job 2: the privacy dialog's policy link opens the web view screen with the policy page.
    @Test
    fun job2PrivacyLinkOpensWebView() {
        prefs.privacyAgree = false
        preload()
        val dialog = ShadowDialog.getLatestDialog()
        // The card says what it is; Agree and Disagree are buttons a finger can hit (48dp), not lines of its text.
        val title = dialog.context.getString(R.string.privacy_policy)
        assertEquals(title, UserView.read(ArrayList<android.view.View>().also { dialog.window!!.decorView.findViewsWithText(it, title,
            android.view.View.FIND_VIEWS_WITH_TEXT) }.map { it as TextView }.first { it.text.toString() == title }))
        for (id in listOf(R.id.agree, R.id.not_agree)) assertTrue(UserView.read(dialog.findViewById(id)).isNotBlank() &&
            dialog.findViewById<TextView>(id).height >= 48)
        val links = dialog.findViewById<TextView>(R.id.content2).text as Spanned
        val spans = links.getSpans(0, links.length, ClickableSpan::class.java)
        tapLink(dialog.findViewById(R.id.content2), spans.last())
        val web = AppSession.nextStarted()!!
        assertEquals("com.dorsara.cn.ui.common.CommonWebViewActivity", web.component!!.className)
        val activity = AppSession.launch<Activity>(web).get()
        val webView = activity.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(app.errorreport.PolicyLinks.privacyUrl, shadowOf(webView).lastLoadedUrl)
        val header = activity.findViewById<com.dorsara.cn.widget.HeaderBar>(R.id.header)
        assertEquals(activity.getString(R.string.privacy_policy), UserView.read(header.binding.frameLayout.getChildAt(0) as TextView))

        // Disagreeing stores nothing and leaves no next screen.
        drain()
        UserView.tap(dialog.findViewById<TextView>(R.id.not_agree)); settle()
        assertFalse(prefs.privacyAgree)
        assertNull(AppSession.nextStarted())
    }

    // Job 3: one-key phone login of a new user stores the session and opens course select.
    @Test
    fun job3OneKeyLogin() {
        AppSession.serve(); signOut()
        val login = AppSession.launch<PreLoginActivity>(Intent(MainApp.context, PreLoginActivity::class.java)).get()
        val b = login.binding<app.databinding.ActivityLoginBinding>()
        // Unchecked consent: nothing happens.
        UserView.tap(b.footerLayout); settle()
        assertNull(prefs.sessionToken)
        UserView.tap(b.loginCheckBox)
        UserView.tap(b.footerLayout); settle(10)
        assertNotNull(prefs.sessionToken)
        assertEquals(listOf("日语", "韩语"), coursesShown(AppSession.nextStarted()))

        // Server refusal: no session, no next screen.
        signOut()
        AppSession.server.failNext("/v1/passport/phone_login", 500)
        UserView.tap(b.footerLayout); settle(10)
        assertNull(prefs.sessionToken)
        assertNull(AppSession.nextStarted())

        // A returning user with a course goes home.
        AppSession.signIn(phone = com.mob.secverify.SecVerify.PHONE); signOut()
        UserView.tap(b.footerLayout); settle(10)
        assertEquals("com.dorsara.cn.ui.home.HomeActivity", started())
        assertEquals("ja_zh_main", prefs.userCurrentCourseId)
    }

    // Job 4: SMS code login.
    @Test
    fun job4SmsLogin() {
        AppSession.serve(); signOut()
        val screen = AppSession.launch<PhoneTokenActivity>(Intent(MainApp.context, PhoneTokenActivity::class.java)).get()
        val b = screen.binding<app.databinding.PhoneTokenBinding>()
        UserView.tap(b.loginCheckBox)
        // Empty phone and a short code are rejected before any request.
        UserView.tap(b.contentLayout); settle()
        b.phoneInput.setText("13700000001")
        UserView.tap(b.hintText); settle()
        b.codeInput.setText("12")
        UserView.tap(b.contentLayout); settle()
        assertNull(prefs.sessionToken)
        // A wrong code is refused by the server.
        b.codeInput.setText("0000")
        UserView.tap(b.contentLayout); settle(10)
        assertNull(prefs.sessionToken)
        Thread.sleep(600)
        b.codeInput.setText(cn.smssdk.SMSSDK.CODE)
        UserView.tap(b.contentLayout); settle(10)
        assertNotNull(prefs.sessionToken)
        assertEquals(listOf("日语", "韩语"), coursesShown(AppSession.nextStarted()))
    }

    // Job 5: WeChat login: the login screen's WeChat button asks WeChat, which hands the auth code back to WXEntryActivity.
    @Test
    fun job5WeChatLogin() {
        AppSession.serve(); signOut()
        val login = AppSession.launch<PreLoginActivity>(Intent(MainApp.context, PreLoginActivity::class.java)).get()
        val b = login.binding<app.databinding.ActivityLoginBinding>()
        UserView.tap(b.loginCheckBox)
        UserView.tap(b.rootLayout)
        val ask = AppSession.nextStarted()!!
        assertEquals(WXEntryActivity::class.java.name, ask.component!!.className)
        // No WeChat installed here: the request fails and the screen closes without a session.
        assertTrue(AppSession.launch<WXEntryActivity>(ask).get().isFinishing)
        assertNull(prefs.sessionToken)

        val entry = AppSession.launch<WXEntryActivity>(Intent(MainApp.context, WXEntryActivity::class.java)).get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wxcode-h8" })
        settle(10)
        assertNotNull(prefs.sessionToken)
        assertEquals(listOf("日语", "韩语"), coursesShown(AppSession.nextStarted()))
        assertTrue(entry.isFinishing)

        // Denied auth closes the screen without a session.
        signOut()
        val denied = AppSession.launch<WXEntryActivity>(Intent(MainApp.context, WXEntryActivity::class.java)).get()
        denied.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        assertTrue(denied.isFinishing)
        assertNull(prefs.sessionToken)
    }
}
