/*
 * Drives the app under Robolectric the way a user would: from the preload screen to the home
 * course map, then into the first topic's lesson list, and through lessons 1 and 2 to their pass
 * pages. For each question screen, `answer` looks at the current fragment and its view model,
 * finds the right (or a wrong) option, and taps it through Check and Continue. It returns a label
 * for the question type, which the test gathers into one expected sequence. The `tap`, `pass` and
 * `layout` helpers all step the main looper and `AppSession.settle`, so each UI action's queued
 * work runs before the next view is read. `user` runs before the test and `release` after it.
 */
package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ai.review.mission.UserDataRepository
import androidx.lifecycle.ViewModelProvider
import app.dashboard.fragments.HomeFragment
import app.errorreport.BubblePopup
import app.japanese.words.JapaneseWord
import app.lesson.question.fragment.ChoiceFragment
import app.lesson.question.fragment.Question17Fragment
import app.lesson.question.fragment.T15Fragment
import app.quiz.viewmodel.ChoiceQuestionViewModel
import app.quiz.viewmodel.ChoiceViewModel
import app.quiz.viewmodel.QuestionViewModel2
import app.ui.widget.CheckPanel
import com.dorsara.cn.R
import app.databinding.HomeFragmentBinding
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.widget.LessonButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import kotlin.random.Random

/** Job 12 (issue 43): the question types of the free unit-1 core lessons, each read and answered by the user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs9CoreQuestionsTest {

    @Before
    fun user() {
        // Clears the user database, so progress read at the end comes only from this run.
        UserDB.reset()
        // Gives the active network the internet capability, so the app sees itself as online.
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The phone number is "137" plus eight zero-padded random digits, so 42 gives
        // "13700000042".
        AppSession.signIn(phone = "137%08d".format(Random.nextInt(100_000_000)))
    }

    @After
    fun release() {
        // Clears the WorkManager delegate and the activity stack, so no state carries over to the
        // next test.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /**
     * Lessons 1 and 2 of topic 1, opened from the lesson list, each to its pass page: every question type read
     * and answered as the user does (the first translation question wrongly: the lesson goes on past it).
     */
    @Test
    fun job12CoreQuestionTypes() {
        // Collects one label per answered question, in the order asked, across both lessons.
        val seen = mutableListOf<String>()
        for ((position, lid) in listOf("ja_zh_main_u1l1", "ja_zh_main_u1l2").withIndex()) {
            // `position` is both the lesson's row in the list and the lesson's index in this loop.
            val lesson = AppSession.launch<FragmentActivity>(tapLesson(lessonList(), position)!!).get()
            var end: Intent? = null
            var round = 0
            // The limit of 10 rounds ends the loop if no pass page ever starts, and the assertion
            // below then fails on null.
            while (end == null && round < 10) {
                // Only the second question of lesson 1 is answered wrongly, since `round` is still
                // 1 there.
                seen += answer(lesson, right = !(position == 0 && round == 1))
                round++
                end = AppSession.nextStarted()
            }
            assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
            AppSession.settle(10)
            // A progress of 1 for the lesson id shows the pass was saved.
            assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ja_zh_main", lid)?.progress)
        }
        // Lesson 1 gives 8, 15 (wrong) and 17, and lesson 2 gives 8, 17, 15 and 8, so the wrong
        // answer is not asked again.
        assertEquals(listOf("8", "15 wrong", "17", "8", "17", "15", "8"), seen)
    }

    /** Reads the question shown, picks the right (or a wrong) answer, checks it, reads the verdict and goes on. */
    private fun answer(lesson: FragmentActivity, right: Boolean): String {
        // 1500 ms passes as three 500 ms steps, so the question's entry work can finish.
        pass(1500)
        // The newest fragment is taken to be the question on screen.
        val fragment = lesson.supportFragmentManager.fragments.last()
        val root = fragment.requireView()
        layout(root)
        // The first RecyclerView in the tree holds the answer options.
        val options = views(root).filterIsInstance<RecyclerView>().first()
        // The prompt is every shown, non-blank TextView outside the options list, not counting
        // lesson buttons.
        val prompt = views(root).filter { v -> v is TextView && v !is LessonButton && UserView.shown(v) && !views(options).contains(v) }
            .map { UserView.read(it as TextView) }.filter { it.isNotBlank() }
        val type: String
        val choices: List<String>
        val answer: String
        when (fragment) {
            is ChoiceFragment<*> -> {
                // A word's meaning: the word cards show its kana.
                type = "8"
                // `ViewModelProvider` on the fragment returns the instance the fragment already
                // uses, so its answer and options match the screen.
                val vm = ViewModelProvider(fragment)[QuestionViewModel2::class.java]
                val word = vm.answer.first as JapaneseWord
                // The prompt must be exactly the word's translation, with no other text.
                assertEquals(listOf(word.trans), prompt)
                choices = vm.options.map { (it.first as JapaneseWord).text }
                answer = word.text
            }
            is T15Fragment<*> -> {
                // A heard sentence: the user plays it and picks its translation.
                type = "15"
                val vm = ViewModelProvider(fragment)[ChoiceQuestionViewModel::class.java]
                tap(root.findViewById(R.id.play_btn))
                choices = vm.options.map { it.txt }
                answer = vm.answer.getTransWithTags()!!
            }
            is Question17Fragment<*> -> {
                // A sentence shown word by word with its audio: the user picks its translation.
                type = "17"
                val vm = ViewModelProvider(fragment)[ChoiceViewModel::class.java]
                val words = root.findViewById<ViewGroup>(R.id.fl_layout)
                // Each word of the answer sentence has one child view.
                assertEquals(vm.answer.words.size, words.childCount)
                // A tapped word opens its bubble, which gives the word's meaning.
                tap(words.getChildAt(0))
                val bubble = BubblePopup.currentBubble!!
                assertTrue(bubble.isShowing)
                assertTrue(shownTexts(bubble.getContentView()).contains((vm.answer.words[0] as JapaneseWord).trans))
                bubble.dismiss()
                // The settle lets the dismissal finish before Play is tapped.
                AppSession.settle(2)
                tap(root.findViewById(R.id.play_btn))
                choices = vm.options.map { it.txt }
                answer = vm.answer.getTransWithTags()!!
            }
            else -> return fragment.javaClass.simpleName
        }
        // For choices [a, b, c] with answer b, right picks b and wrong picks a.
        val pick = choices.first { (it == answer) == right }
        // Finds the option's text and climbs to its clickable ancestor.
        tap(views(options).first { v -> v is TextView && UserView.shown(v) && v.text.toString() == pick }.let { clickable(it) })
        // The first button with a listener is taken as Check.
        tap(views(root).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() })
        // The newest CheckPanel holds the verdict, and its last button with a listener goes on.
        val panel = views(root).filterIsInstance<CheckPanel>().last()
        println("$type $prompt -> $pick: " + shownTexts(panel))
        tap(views(panel).filterIsInstance<LessonButton>().last { it.hasOnClickListeners() })
        return if (right) type else "$type wrong"
    }

    /**
     * Climbs parents until one has a click listener. If none does, the cast of the root's parent
     * fails.
     */
    private fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)

    /** The words the laid-out view shows, each read as the user reads it. */
    private fun shownTexts(root: View): List<String> {
        // Lays out the whole window first, so `shown` reflects the current frame.
        UserView.layOut(root.rootView)
        return views(root).filter { it is TextView && UserView.shown(it) }.map { UserView.read(it as TextView) }
    }

    private fun courseMap(): RecyclerView {
        // After the preload screen has waited 3 s, the next started activity must be the home
        // screen.
        AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
        pass(3000)
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.home.HomeActivity", next?.component?.className)
        val home = AppSession.launch<FragmentActivity>(next!!).get()
        pass(3000)
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val list = DataBindingUtil.getBinding<HomeFragmentBinding>(fragment.requireView())!!.recyclerView
        layout(list)
        // If no topic row is laid out, the unit is collapsed, so its header is tapped to open it.
        if (holders(list).none { it is TopicListAdapter.TopicViewHolder }) {
            tap(holders(list).firstNotNullOf { (it as? TopicListAdapter.LeftGroupViewHolder)?.binding?.groupMain })
            layout(list)
        }
        return list
    }

    /** Topic 1's lesson list, opened from the course map. */
    private fun lessonList(): RecyclerView {
        val map = courseMap()
        // Taps the first left-hand topic row, which is topic 1.
        tap(holders(map).firstNotNullOf { (it as? TopicListAdapter.LeftTopicViewHolder)?.binding?.container })
        val lessons = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(list)
        return list
    }

    private fun tapLesson(list: RecyclerView, position: Int): Intent? {
        // The cast throws if that row is not laid out or is not a lesson.
        val h = list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder
        tap(h.binding.main)
        var started: Intent? = null
        // Tries up to ten times, settling between tries, until the tap has started an activity.
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        return started
    }

    private fun tap(v: View) {
        // Moves the main looper 700 ms forward first, so delayed work from the last step runs
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    private fun pass(ms: Long) {
        // Integer division steps in 500 ms units, so 1500 gives three steps and anything under 500
        // gives none.
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppSession.settle(1)
        }
    }

    /**
     * Only laid-out children are covered, not every adapter position.
     */
    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /**
     * Depth-first, with each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun layout(v: View) {
        // Two rounds, so changes posted during the first layout are laid out by the second.
        repeat(2) {
            UserView.layOut(v.rootView)
            AppSession.settle(2)
        }
    }
}
