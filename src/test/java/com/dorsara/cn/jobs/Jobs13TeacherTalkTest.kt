package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.app.Application
import android.os.Looper
import app.data.repository.PlaybackInfo
import com.dorsara.cn.util.AudioPlayService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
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
        // A member's play flow loads the unit paused; play plays it. The control drawn right of play (▶▶) moves
        // the time shown forward, the one left of it (◀◀) back, as a person reads the time.
        val audio = UnitAudio(LessonAudioManager.getAvaliblePlayList().first().fileName)
        UserView.tap(nb.playControl.findViewById(R.id.iv_play))
        audio.run(12)
        val (rewind, forward) = listOf(R.id.iv_backward, R.id.iv_forward).map { nb.playControl.findViewById<View>(it) }
            .sortedBy { IntArray(2).apply { it.getLocationOnScreen(this) }[0] }
        val played = shownSeconds(nb)
        assertTrue("played: $played s", played >= 10)
        UserView.tap(forward)
        audio.run()
        assertTrue("▶▶ from $played s", shownSeconds(nb) > played)
        val forwarded = shownSeconds(nb)
        UserView.tap(rewind)
        audio.run()
        assertTrue("◀◀ from $forwarded s", shownSeconds(nb) < forwarded)
        UserView.tap(nb.playControl.findViewById(R.id.iv_play)) // pause
        audio.run()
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
        // Opened again, the unit's audio resumes where it was left, not at 0:00.
        val again = binding<TtNoteBinding>(note(main, 0))
        audio.run()
        assertTrue("resumed at ${shownSeconds(again)} s", shownSeconds(again) >= 10)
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

    /** The time the player shows, in seconds (mm:ss). */
    private fun shownSeconds(nb: TtNoteBinding): Int =
        UserView.read(nb.playControl.findViewById<TextView>(R.id.tv_current_time)).split(":").let { (m, s) -> m.toInt() * 60 + s.toInt() }

    /**
     * [fileName] played as a member's play flow plays it (LessonAudioManager.playFile); the audio service runs what
     * the app sends it, a 60 s placeholder.
     */
    private inner class UnitAudio(fileName: String) {
        private val app = MainApp.context as Application
        private val service: ServiceController<AudioPlayService>
        private var id = 1

        init {
            LessonAudioManager.playFile(fileName)
            val started = shadowOf(app).nextStartedService!!
            val entry = started.getSerializableExtra("extra_audio_entry") as PlaybackInfo
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(entry.filePath), ShadowMediaPlayer.MediaInfo(60_000, 0))
            service = Robolectric.buildService(AudioPlayService::class.java, started).create().startCommand(0, id++)
            run()
        }

        /** Lets [seconds] pass, the service running each request the app sent it meanwhile. */
        fun run(seconds: Long = 0) {
            repeat(4) {
                while (true) {
                    val next = shadowOf(app).nextStartedService ?: break
                    if (next.component?.className == AudioPlayService::class.java.name) service.withIntent(next).startCommand(0, id++)
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 250 + 300))
            }
        }
    }

    private fun feedback(nb: TtNoteBinding): TTFeedbackActivity {
        UserView.tap(nb.icon)
        return launch<TTFeedbackActivity>(nextStarted()!!).get()
    }

    /** The texts of the feedback the server stand-in received. */
    private fun feedbackSent() = AppSession.server.reports().drop(before).filter { it["kind"].asString == "feedback" }
        .map { JsonParser.parseString(it["fields"].asJsonObject["info"].asString).asJsonObject["content"].asString }
}
