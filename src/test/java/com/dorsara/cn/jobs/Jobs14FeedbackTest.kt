/*
 * Drives the app under Robolectric from the preload screen through Home, the topic-1 lesson list
 * and lesson 1 to a checked answer, then reports the question from the check panel and inspects
 * the question reports the server records. start turns connectivity on, signs in and counts the
 * reports already there, so awaitReport only looks past them. reportDialog must run before
 * reportAgain, because it sets the lateinit panel that reportAgain taps. The tap, pass and layout
 * helpers advance the main looper and settle the session, so background work finishes before each
 * assertion. release clears the WorkManager delegate and the activity stack between tests.
 */
package com.dorsara.cn.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.HomeFragment
import app.databinding.HomeFragmentBinding
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.SimpleChooseAdapter
import app.lesson.adapter3.TopicListAdapter
import app.ui.dialog.FeedbackDialog
import app.ui.dialog.FeedbackDialog2
import app.ui.widget.CheckPanel
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.LessonListActivity
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.widget.LessonButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 53 (issue 14): reporting a problem with a question from the check panel of a running core lesson. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs14FeedbackTest {

    @Before
    fun start() {
        // Each test starts online, because reportRules ends with the active network lacking the
        // internet capability.
        online(true)
        AppSession.signIn()
        before = reports().size // the server stand-in serves every test of the class
    }

    /**
     * Index of the first new report: awaitReport reads reports()[before], so with 3 earlier
     * reports it waits for the fourth.
     */
    private var before = 0

    @After
    fun release() {
        // Global state outlives a test, so it is cleared to keep the next test's activity stack
        // empty.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /** Job 53: a checked answer's panel -> report dialog (FeedbackDialog2) -> a listed case: screenshot and report sent. */
    @Test
    fun job53ReportQuestion() {
        val dialog = reportDialog()
        assertEquals(MainApp.context.getString(R.string.dialog_report_title), UserView.read(dialog.findViewById(R.id.report_title)))
        // Row order is fixed: two listed cases, then the custom row, which reportRules reaches
        // through lastIndex.
        assertEquals(listOf(R.string.errorreport_10, R.string.errorreport_50, R.string.errorreport_custom)
            .map { MainApp.context.getString(it) }, items(dialog).indices.map { UserView.read(row(dialog, it).binding.text) })
        choose(dialog, 0)
        assertFalse(dialog.isShowing)
        assertEquals(MainApp.context.getString(R.string.dialog_report_success), UserView.read(
            views(ShadowToast.getLatestToast().view!!).filterIsInstance<TextView>().first { !it.text.isNullOrBlank() }))
        val report = awaitReport()!!
        assertEquals("ja_zh_main", report["cid"].asString)
        assertEquals("ja_zh_main_u1l1", report["lid"].asString)
        // info arrives as a JSON string inside the report's fields and is parsed a second time.
        val info = JsonParser.parseString(report["info"].asString).asJsonObject
        // Choosing row 0, whose text is errorreport_10, sends case 10.
        assertEquals(10, info["case"].asInt)
        assertEquals(8, info["mid"].asInt)
        // The screenshot is uploaded first, and its URL goes into info.
        assertTrue(info["screenshot"].asString.startsWith("http"))
    }

    /**
     * The custom case: its send button is off while the text is empty and the typed text is sent; a refused screenshot
     * upload sends no report; offline, a case sends nothing and keeps the dialog open.
     */
    @Test
    fun reportRules() {
        val dialog = reportDialog()
        // The custom row opens a separate FeedbackDialog instead of sending at once.
        choose(dialog, items(dialog).lastIndex)
        val custom = ShadowDialog.getLatestDialog() as FeedbackDialog
        val send = custom.findViewById<LessonButton>(R.id.send_btn)
        val text = custom.findViewById<EditText>(R.id.problem)
        assertFalse(send.isEnabled)
        tap(text)
        text.setText("wrong reading")
        // Send follows the text both ways: on when text is typed, off again when it is cleared.
        assertTrue(send.isEnabled)
        text.setText("")
        assertFalse(send.isEnabled)
        text.setText("wrong reading")
        tap(send)
        val info = JsonParser.parseString(awaitReport()!!["info"].asString).asJsonObject
        assertEquals("wrong reading", info["content"].asString)
        // A custom report carries content and no case, either absent or JSON null.
        assertTrue(info["case"] == null || info["case"].isJsonNull)

        // The screenshot upload refused by the server: no report follows.
        val reported = reports().size
        // Only the next upload request is refused with 500.
        AppSession.server.failNext("/v1/upload_image", 500)
        choose(reportAgain(), 0)
        // Null after all of awaitReport's polling rounds means no report followed the refused
        // upload.
        assertNull(awaitReport(reported))

        // Offline: nothing is sent and the dialog stays.
        val third = reportAgain()
        // Going offline after reportAgain means the dialog opens online and only the choice runs
        // offline.
        online(false)
        choose(third, 0)
        assertTrue(third.isShowing)
        UserView.read(row(third, 0).binding.text)
        // Still compared with reported, so this also confirms that nothing was sent after the
        // refused upload.
        assertNull(awaitReport(reported))
    }

    /**
     * Set by reportDialog; calling reportAgain before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var panel: CheckPanel

    private fun reports(): List<JsonObject> =
        AppSession.server.reports().filter { it["kind"].asString == "question_report" }.map { it["fields"].asJsonObject }

    /** The next report after the first [after] ones, waited for a few seconds (the upload and report run in the background). */
    private fun awaitReport(after: Int = before): JsonObject? {
        // Up to 20 rounds of settle(2), returning as soon as the report at index after exists.
        repeat(20) {
            AppSession.settle(2)
            reports().getOrNull(after)?.let { return it }
        }
        return null
    }

    /** Runs lesson 1 to its first checked answer and opens the report dialog of its check panel. */
    private fun reportDialog(): Dialog {
        // The !! fails the test when tapLesson's polling starts no lesson.
        val next = tapLesson(lessonList(), 0)
        val lesson = AppSession.launch<FragmentActivity>(next!!).get()
        // The last fragment added is taken as the question being shown.
        val fragment = lesson.supportFragmentManager.fragments.last()
        val options = views(fragment.requireView()).filterIsInstance<RecyclerView>().first()
        // A layout pass is needed first, because findViewHolderForAdapterPosition returns null for
        // rows not yet laid out.
        layout(options)
        tap(options.findViewHolderForAdapterPosition(0)!!.itemView)
        // The first LessonButton with a click listener checks the chosen answer.
        tap(views(fragment.requireView()).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() })
        layout(options)
        // single() fails if there is no check panel or more than one.
        panel = views(lesson.window.decorView).filterIsInstance<CheckPanel>().single()
        assertEquals(View.VISIBLE, panel.binding.feedbackLayout.visibility)
        return reportAgain()
    }

    private fun reportAgain(): Dialog {
        // The screen at the display's size, as on a device, for the screenshot the report takes.
        val dm = MainApp.context.resources.displayMetrics
        // rootView is the top of the panel's view tree, so the whole screen is measured, not only
        // the panel.
        panel.rootView.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
        panel.rootView.layout(0, 0, dm.widthPixels, dm.heightPixels)
        tap(panel.binding.feedbackLayout)
        // getLatestDialog returns the most recently shown dialog, so anything other than a showing
        // FeedbackDialog2 fails here.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FeedbackDialog2 && dialog.isShowing)
        return dialog
    }

    private fun items(dialog: Dialog) = (dialog.findViewById<RecyclerView>(R.id.rv).adapter as SimpleChooseAdapter).items

    /** The dialog's row [index], the dialog laid out where its window puts it. */
    private fun row(dialog: Dialog, index: Int): SimpleChooseAdapter.SimpleChooseViewHolder {
        // Settling after the layout lets rows bind; a null holder then fails the cast below.
        UserView.layOut(dialog.window!!.decorView)
        AppSession.settle(2)
        return dialog.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(index) as SimpleChooseAdapter.SimpleChooseViewHolder
    }

    /** Taps the dialog's row [index]. */
    private fun choose(dialog: Dialog, index: Int) = tap(row(dialog, index).binding.container)

    private fun online(on: Boolean) {
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        // The capabilities start empty, so with on false the active network has no internet
        // capability.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Topic 1's lesson list, opened from the course map of the Home the app's start leads to. */
    private fun lessonList(): RecyclerView {
        AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
        // Lets the preload screen's delayed work run so that it starts Home.
        pass(3000)
        val home = AppSession.launch<FragmentActivity>(AppSession.nextStarted()!!).get()
        pass(3000)
        val map = DataBindingUtil.getBinding<HomeFragmentBinding>(
            home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView())!!.recyclerView
        layout(map)
        // Only attached children are searched; firstNotNullOf throws if none of them is a
        // LeftTopicViewHolder.
        tap((0 until map.childCount).map { map.getChildViewHolder(map.getChildAt(it)) }
            .firstNotNullOf { (it as? TopicListAdapter.LeftTopicViewHolder)?.binding?.container })
        val opened = AppSession.nextStarted()
        assertEquals(LessonListActivity::class.java.name, opened?.component?.className)
        assertEquals("ja_zh_main_t1", opened!!.getStringExtra("key_topic_id"))
        val lessons = AppSession.launch<Activity>(opened).get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(list)
        return list
    }

    private fun tapLesson(list: RecyclerView, position: Int): Intent? {
        tap((list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder).binding.main)
        var started: Intent? = null
        // Polls up to 10 rounds of settle(6), stopping at the first started intent; null if none
        // appears.
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        return started
    }

    private fun tap(v: View) {
        // 700 ms of looper time pass before each tap, so delayed posts from the previous step run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    /**
     * Runs ms / 500 steps of 500 ms each: 3000 gives 6 steps, and 1200 gives 2, dropping the 200
     * ms remainder.
     */
    private fun pass(ms: Long) = repeat((ms / 500).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppSession.settle(1)
    }

    /**
     * Depth-first, with each view placed before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Measures and lays out at 1080×1920 twice, settling in between, so content posted after the
     * first pass is laid out by the second.
     */
    private fun layoutSelf(v: View) = repeat(2) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
        AppSession.settle(2)
    }

    private fun layout(v: View) {
        var root = v
        // Climbs to the topmost View, since the parent of a window's root is not a View, and lays
        // that out.
        while (root.parent is View) root = root.parent as View
        layoutSelf(root)
    }
}
