package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentQ2005Binding
import app.databinding.Q2001Binding
import app.databinding.Q2003FragmentBinding
import app.databinding.Q2004FragmentBinding
import app.lesson.adapter3.OptionAdapter
import com.dorsara.cn.widget.LessonButton
import app.course.lesson.LessonInfo
import app.hsk.library.HskReadingFragment
import app.util.HskReadingUtils
import androidx.recyclerview.widget.RecyclerView
import com.dorsara.cn.ui.story.HSKReadingVerticalCard
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.home.HomeActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 36 (issue 12): an HSK reading and its quiz, from the Stories tab's library; a refused download. */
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

    /** A tap as a user makes it, some time after the last one (the app ignores quick double taps). */
    private fun tap(v: View) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    /** The card of reading [lid] in the Stories tab's library. */
    private fun card(stories: HskReadingFragment, lid: String): View {
        UserView.layOut(stories.requireView().rootView)
        return all(stories.requireView(), HSKReadingVerticalCard::class.java).single { reading(lid).title in texts(it) }.getChildAt(0)
    }

    private var answered2004 = false

    /** Answers the reading quiz question shown, right, and goes on. */
    private fun answer(quiz: FragmentActivity) {
        val fragment = quiz.supportFragmentManager.fragments.last()
        val view = fragment.requireView()
        UserView.layOut(view.rootView)
        when (val b = all(view, View::class.java).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) }) {
            is Q2003FragmentBinding -> {
                val vm = ViewModelProvider(fragment)[app.quiz.viewmodel.ReadingQuizViewModel::class.java]
                val pick = vm.options.indexOfFirst { it.txt == vm.ansString }
                // Issue 60: the cards offer each word once, the answer among wrong ones.
                val offered = vm.options.indices.map { UserView.read((b.recyclerView.findViewHolderForAdapterPosition(it) as OptionAdapter.OptionViewHolder).binding.textView) }
                assertEquals(offered.distinct(), offered)
                assertEquals(1, offered.count { it == vm.ansString })
                assertTrue(offered.size > 1)
                tap((b.recyclerView.findViewHolderForAdapterPosition(pick) as OptionAdapter.OptionViewHolder).binding.cardView)
                tap(b.lessonButton)
            }
            is Q2004FragmentBinding -> {
                // the missing words picked among the options, under the sentence with its blank
                val vm = ViewModelProvider(fragment)[app.quiz.viewmodel.WordOrderViewModel::class.java]
                val text = { s: app.course.model.Section<*> -> app.errorreport.FuriganaRenderer.wordsToText(s.words) }
                val pick = vm.options.indexOfFirst { text(it.sentence) == text(vm.answerSentence) }
                assertEquals("がくせい", text(vm.answerSentence))
                UserView.layOut(view.rootView)
                assertTrue(UserView.shown(b.powerFlowLayout))
                // the sentence shows a blank (a line) where the missing words go, not the words themselves
                val sentence = all(b.powerFlowLayout, com.dorsara.cn.widget.WordLayout::class.java)
                UserView.assertSeen(sentence.single { it.underlineMode })
                assertEquals(listOf("わたし", "は", "です"), sentence.filter { !it.underlineMode }
                    .map { app.errorreport.FuriganaRenderer.textOf(it.wcModel!!.word!!) }.filter { it != "。" })
                tap((b.recyclerView.findViewHolderForAdapterPosition(pick) as app.lesson.adapter3.SentenceOptionAdapter.SentenceViewHolder).binding.cardView)
                tap(b.lessonButton)
                answered2004 = true
            }
            is FragmentQ2005Binding -> { tap(b.trueContainer); tap(b.closeButton) }
            is Q2001Binding -> { tap(b.resultCard); tap(b.nextButton) }
            else -> throw AssertionError("question ${fragment.javaClass.simpleName}")
        }
        tap(all(view, LessonButton::class.java).last { it.hasOnClickListeners() })
        AppSession.settle(3)
    }

    private fun started(): String? = AppSession.nextStarted()?.component?.shortClassName

    /** A reading of the stand-in's list, as the app's parser reads it. */
    private fun reading(lid: String): LessonInfo {
        val list = JsonParser.parseString(File("stubs/server/data/reading/ja_zh/lesson_list.json").readText()).asJsonArray
        return Gson().fromJson(list.first { it.asJsonObject["lid"].asString == lid }, LessonInfo::class.java)
    }

    @Test
    fun job36_readingAndQuiz() {
        online(); AppSession.signIn("ja_zh_main")
        val home = AppSession.launch<HomeActivity>(intent(HomeActivity::class.java)).get()
        // The Stories tab, its library, and the reading's card there.
        tap(home.findViewById<RecyclerView>(R.id.tab_layout).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.main_container))
        AppSession.settle(10)
        val stories = home.supportFragmentManager.fragments.filterIsInstance<HskReadingFragment>().single()
        tap(stories.requireView().findViewById(R.id.all_btn))
        AppSession.settle(10)
        tap(card(stories, "r1"))
        val summaryIntent = AppSession.nextStarted()!!
        val summary = AppSession.launch<Activity>(summaryIntent).get()
        assertFalse(summary.isFinishing)
        tap(summary.findViewById<View>(R.id.step1))
        AppSession.settle(10)
        val readingIntent = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.reading.ReadingActivity", readingIntent?.component?.className)
        // Read, marked as read, and on to its quiz, answered right to the pass page.
        val reading = AppSession.launch<Activity>(readingIntent!!).get()
        // Its picture paragraph came down with it: the screen the tap below draws shows the picture in its place.
        val page = all(reading.window.decorView, com.dorsara.cn.ui.reading.ReadingView::class.java).single()
        val picture = page.rectInfo.single { it.type == 6 }
        assertTrue(java.io.File(picture.payload as String).isFile)
        // Each word of a level the word-level filter shows (all, at first) is underlined in its level's colour: on the
        // screen, the row just under the word turns (at least halfway) from the page's colour to its level's colour.
        val screen = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)
        UserView.layOut(reading.window.decorView)
        reading.window.decorView.draw(android.graphics.Canvas(screen))
        val at = IntArray(2).also { page.getLocationInWindow(it) }
        fun apart(a: Int, b: Int) = Math.sqrt(listOf(16, 8, 0).sumOf { s -> ((a shr s and 255) - (b shr s and 255)).let { it * it } }.toDouble())
        val leveled = page.rectInfo.filter { it.lineCode >= 0 }
        assertTrue(leveled.size >= 3)
        for (word in leveled) {
            val line = app.theme.ThemeColor.create(word.lineCode).color
            val y = at[1] + word.rect.bottom
            val under = (at[0] + word.rect.left + 3 until at[0] + word.rect.right - 3).count { x ->
                (y + 1..y + 3).any { apart(screen.getPixel(x, it), line) < 0.6 * apart(screen.getPixel(at[0] + 1, it), line) }
            }
            assertTrue("${word.uid} underlined", under >= (word.rect.width() - 6) * 8 / 10)
        }
        tap(reading.findViewById(R.id.as_read_btn))
        AppSession.settle(10)
        val quizIntent = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.reading.ReadingQuizActivity", quizIntent?.component?.className)
        val quiz = AppSession.launch<FragmentActivity>(quizIntent!!).get()
        var end: Intent? = null
        repeat(6) { if (end == null) { answer(quiz); end = AppSession.nextStarted() } }
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        assertEquals(2, app.badge2.HskDataRepository().getHSKReadingProgress(id = "r1"))
        // The pass page: the lesson is complete and its four right answers earned 20 XP.
        val pass = AppSession.launch<Activity>(end!!).get()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000))
        assertEquals("Lesson complete", UserView.read(pass.findViewById(R.id.title)))
        assertTrue("the word-order question was asked", answered2004)
        assertEquals("20 XP today", UserView.read(pass.findViewById(R.id.total_count)))
        // A member reading sends an unpaid user to the pay entry.
        tap(card(stories, "r2"))
        val locked = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        tap(locked.findViewById<View>(R.id.step1))
        assertEquals(".wxapi.WXPayEntryActivity", started())
        // A reading in chapters (z1) lists its chapters under its picture; its free first chapter (早上) opens its page,
        // whose first step opens its reading, and the reading's audio plays.
        tap(card(stories, "z1"))
        val chaptersRun = AppSession.launch<Activity>(AppSession.nextStarted()!!)
        val chapters = chaptersRun.get()
        UserView.layOut(chapters.window.decorView)
        val morning = chapters.findViewById<RecyclerView>(R.id.chapter_list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("早上", UserView.read(morning.findViewById(R.id.title)))
        tap(morning.findViewById<ViewGroup>(R.id.story_card).getChildAt(0))
        // The chapter's page shows its counts, readable on their panel.
        assertEquals("6 characters", UserView.read(chapters.findViewById<View>(R.id.drawer_view).findViewById(R.id.word_count_txt)))
        tap(chapters.findViewById<View>(R.id.drawer_view).findViewById(R.id.step1))
        AppSession.settle(10)
        val part = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        assertEquals("z1-1", part.intent.getBundleExtra("intent_payload")?.getString("key_lesson_id"))
        tap(part.findViewById(R.id.play_audio))
        AppSession.settle(10)
        val audio = org.robolectric.Shadows.shadowOf(MainApp.context as android.app.Application).nextStartedService
        assertEquals("z1-1.mp3", (audio!!.getSerializableExtra("extra_audio_entry") as app.data.repository.PlaybackInfo).fileName)
        // Read, back on the chapter's page: its quiz step opens the chapter's quiz, not the book's.
        tap(part.findViewById(R.id.as_read_btn)); AppSession.settle(10); AppSession.nextStarted()
        chaptersRun.pause().resume()
        tap(chapters.findViewById<View>(R.id.drawer_view).findViewById(R.id.step2)); AppSession.settle(10)
        assertEquals("z1-1", AppSession.nextStarted()?.getBundleExtra("intent_payload")?.getString("key_lesson_id"))
    }


    @Test
    fun readingDownloadRefusedOpensNothing() {
        online(); AppSession.signIn("ja_zh_main")
        val home = AppSession.launch<Activity>(intent(HomeActivity::class.java)).get()
        HskReadingUtils.openReading(home, reading("r3"))
        val summary = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        AppSession.server.failNext("/v1/reading/lesson_data", 500)
        tap(summary.findViewById<View>(R.id.step1))
        AppSession.settle(10)
        assertEquals(null, AppSession.nextStarted())
        // The refusal ends in the screen's error toast, and the reading stays unopened.
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast().view!!
        assertEquals(listOf(summary.getString(R.string.err_and_try)), all(toast, TextView::class.java).map { UserView.read(it) })
    }
}
