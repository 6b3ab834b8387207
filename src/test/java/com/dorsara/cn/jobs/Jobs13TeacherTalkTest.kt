package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedbackBinding
import app.databinding.TtMainBinding
import app.databinding.TtNoteBinding
import app.tt.ui.UnitListAdapter
import app.util.ActivityStack
import app.util.LessonAudioManager
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.course.CourseDB
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.network.download.GeneralLessonPackageDownloader
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.launch
import com.dorsara.cn.testing.AppSession.nextStarted
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.home.DailyGoalActivity
import com.dorsara.cn.ui.lesson.teachertalk.TTFeedbackActivity
import com.dorsara.cn.ui.lesson.teachertalk.TeacherTalkMainActivity
import com.dorsara.cn.ui.lesson.teachertalk.TeacherTalkNoteActivity
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

/** Job 38 (issue 13): teacher talk for an unpaid user: unit list, the note screen, its feedback screen. */
@RunWith(RobolectricTestRunner::class)
class Jobs13TeacherTalkTest {
    private val cid = "ja_zh_main"
    private val lid = "ja_zh_main_tt1"

    @Before
    fun user() {
        UserDB.reset()
        AppSession.signIn(phone = "137%08d".format(Random.nextInt(100_000_000)))
        // The course sync's package row, then the app's package downloader fetches the lesson from the server stand-in.
        val packages = CourseDB.getInstance().lessonPackageDao()
        if (packages.getLessonPackage(cid, lid) == null) packages.replace(LessonPackage(cid, lid, 2, 1, -1))
        runBlocking { GeneralLessonPackageDownloader(cid, lid, 1, 2).startDownload(null) }
        before = AppSession.server.reports().size // the server stand-in serves every test of the class
    }

    private var before = 0

    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The teacher-talk screen, started as ActivityStack starts it from a screen of the app. */
    private fun main(lessonId: String = lid): TeacherTalkMainActivity {
        launch<DailyGoalActivity>(Intent(MainApp.context, DailyGoalActivity::class.java))
        ActivityStack.startActivityWithParams(TeacherTalkMainActivity::class.java,
            mapOf("key_topic_id" to "tt", "key_lesson_id" to lessonId, "key_topic_title" to "Teacher talk"))
        return launch<TeacherTalkMainActivity>(nextStarted()!!).get()
    }

    /** The note screen of [unit], with the extras TeacherTalkMainActivity.startNoteActivity gives it. */
    private fun note(main: TeacherTalkMainActivity, unit: Int): TeacherTalkNoteActivity {
        ActivityStack.startActivityWithParams(TeacherTalkNoteActivity::class.java, mapOf("key_topic_id" to "tt",
            "key_lesson_id" to lid, "key_course_id" to cid, "load_by_self" to false,
            "intent_payload" to LessonAudioManager.loadLessonPackages(main, cid, lid)[unit]))
        return launch<TeacherTalkNoteActivity>(nextStarted()!!).get().also { settle() }
    }

    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    // job 38: the downloaded units are listed (the next one marked), premium-only play stays locked for an unpaid user;
    // a unit's notes are shown, its play bar's playlist opened and closed, the notes liked, and feedback on them is sent
    @Test
    fun job38_teacherTalk() {
        val main = main()
        val b = binding<TtMainBinding>(main)
        val units = (b.recyclerView.adapter as UnitListAdapter).data
        assertEquals(listOf("Greeting your teacher", "Asking a question"), units.map { it.title })
        assertEquals(UnitListAdapter.UnitItem.STATE_HIGHLIGHT, units[0].curState)
        assertEquals(View.VISIBLE, b.crown.visibility)
        UserView.layOut(main.window.decorView)
        UserView.tap(b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        UserView.tap(b.rcLayout)
        settle()
        assertNull(nextStarted())

        LessonAudioManager.startCourse(main, cid, "tt", lid, 0) // the playlist the app's play flow sets before the notes
        val note = note(main, 0)
        val nb = binding<TtNoteBinding>(note)
        val notes = listOf("Greeting your teacher", "Greetings", "Placeholder row two")
        assertEquals(notes, notes.map { n -> UserView.read(textViews(nb.container).first { it.text.toString() == n }) })
        // The image note shows its picture; the player's buttons stand in one row under its seek bar.
        settle(10)
        UserView.assertSeen(nb.container.children.first { it is ImageView })
        listOf(R.id.iv_backward, R.id.iv_play, R.id.iv_forward).forEach { UserView.assertSeen(nb.playControl.findViewById(it)) }
        UserView.tap(nb.playControl.findViewById(R.id.play_list_icon))
        val playlist = ShadowDialog.getLatestDialog()
        UserView.layOut(playlist.window!!.decorView)
        assertEquals("Playlist", UserView.read(playlist.findViewById(R.id.title_text)))
        val row = playlist.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Asking a question", UserView.read(row.findViewById(R.id.title)))
        UserView.tap(playlist.findViewById(R.id.close_btn))
        assertFalse(playlist.isShowing)
        UserView.tap(nb.relativeLayout)
        assertEquals("1", UserView.read(nb.textView))

        val fb = binding<FeedbackBinding>(feedback(nb))
        fb.inputText.setText("   ")
        assertFalse(fb.primaryText.isClickable)
        fb.inputText.setText("第二条笔记看不懂")
        assertTrue(fb.primaryText.isClickable)
        UserView.tap(fb.primaryText)
        settle(10)
        assertEquals(listOf("第二条笔记看不懂"), feedbackSent())

        note.onBackPressed()
        settle()
        assertTrue(UserDataRepository().getThumbInfo(cid, "ja_zh_main_tt1_u1")!!.isThumbed)
    }

    // a lesson whose package was never downloaded lists no unit; a like undone saves nothing; feedback the server
    // refuses is not kept and the screen stays
    @Test
    fun teacherTalkRules() {
        CourseDB.getInstance().lessonPackageDao().replace(LessonPackage(cid, "ja_zh_main_tt2", 2, 1, -1))
        assertTrue((binding<TtMainBinding>(main("ja_zh_main_tt2")).recyclerView.adapter as UnitListAdapter).data.isEmpty())

        val note = note(main(), 1)
        val nb = binding<TtNoteBinding>(note)
        UserView.tap(nb.relativeLayout)
        UserView.tap(nb.relativeLayout)
        assertEquals(MainApp.context.getString(R.string.btn_like), nb.textView.text.toString())

        val screen = feedback(nb)
        val fb = binding<FeedbackBinding>(screen)
        fb.inputText.setText("太快")
        AppSession.server.failNext("/v1/feedback", 500)
        UserView.tap(fb.primaryText)
        settle(10)
        assertTrue(feedbackSent().isEmpty())
        assertFalse(screen.isFinishing)

        note.onBackPressed()
        settle()
        assertNull(UserDataRepository().getThumbInfo(cid, "ja_zh_main_tt1_u2"))
    }

    private fun feedback(nb: TtNoteBinding): TTFeedbackActivity {
        UserView.tap(nb.icon)
        return launch<TTFeedbackActivity>(nextStarted()!!).get()
    }

    /** The texts of the feedback the server stand-in received. */
    private fun feedbackSent() = AppSession.server.reports().drop(before).filter { it["kind"].asString == "feedback" }
        .map { JsonParser.parseString(it["fields"].asJsonObject["info"].asString).asJsonObject["content"].asString }
}
