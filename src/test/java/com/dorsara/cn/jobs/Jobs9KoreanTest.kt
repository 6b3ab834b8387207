package com.dorsara.cn.jobs

import ai.review.mission.UserDataRepository
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.HomeFragment
import app.databinding.ComicLessonBinding2
import app.databinding.FragmentQ63Binding
import app.databinding.HomeFragmentBinding
import app.databinding.IntroLessonBinding
import app.databinding.Q62Binding
import app.japanese.words.Word
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import app.quiz.viewmodel.KeyboardQuestionViewModel
import app.quiz.viewmodel.PicWordQuestionViewModel
import app.quiz.viewmodel.QuestionViewModel
import app.quiz.viewmodel.QuestionViewModel2
import com.dorsara.cn.R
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

/** Jobs 12 and 15 for a Korean learner (issues 43, 45): the Korean course's core lesson and intro, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs9KoreanTest {

    @Before
    fun user() {
        UserDB.reset()
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AppSession.signIn(courseId = "ko_zh_main", phone = "137%08d".format(Random.nextInt(100_000_000)))
    }

    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    /** The greetings topic's core lesson (type 2): word choice (8, once wrongly), picture choice (4), as the stand-in serves them. */
    @Test
    fun job12KoreanCoreLesson() {
        val next = tapLesson(lessonList("问候"), 0)
        assertEquals("com.dorsara.cn.ui.lesson.core.CoreLessonActivity", next?.component?.className)
        val lesson = AppSession.launch<FragmentActivity>(next!!).get()
        var end: Intent? = null
        var round = 0
        while (end == null && round < 10) {
            val fragment = lesson.supportFragmentManager.fragments.last()
            answer(fragment, right = round++ != 0)
            end = AppSession.nextStarted()
        }
        assertEquals("com.dorsara.cn.ui.common.LessonPassActivity", end?.component?.className)
        AppSession.settle(10)
        assertEquals(1, UserDataRepository().getLessonProgressDao().getProgress("ko_zh_main", "ko_zh_main_u1l1")?.progress)
    }

    private fun shownText(root: View, text: String): TextView {
        layout(root)
        return views(root).first { it is TextView && UserView.shown(it) && it.text.toString() == text } as TextView
    }

    private fun answer(fragment: Fragment, right: Boolean) {
        val root = fragment.requireView()
        layout(root)
        when (fragment.javaClass.simpleName) {
            "ChoiceFragment" -> {
                val vm = ViewModelProvider(fragment)[QuestionViewModel2::class.java]
                val answer = (vm.answer.first as Word).uid
                val word = vm.options.map { it.first as Word }.first { (it.uid == answer) == right }
                tapText(root, word.text)
            }
            "OptionSelectFragment2" -> {
                // The pictures are named in Chinese; the user picks the one the Korean word means.
                val vm = ViewModelProvider(fragment)[PicWordQuestionViewModel::class.java]
                tapText(root, vm.options.map { it.first }.first { (it == vm.answer.first) == right })
            }
            "WordFlowFragment" -> {
                val vm = ViewModelProvider(fragment)[KeyboardQuestionViewModel::class.java]
                spell(DataBindingUtil.getBinding<Q62Binding>(root)!!.flow, vm.manager.getAllKeys(), vm.key2textMap)
            }
            "QuestionFragment" -> {
                val vm = ViewModelProvider(fragment)[QuestionViewModel::class.java]
                spell(DataBindingUtil.getBinding<FragmentQ63Binding>(root)!!.powerFlowLayout, vm.manager.getAllKeys(), vm.key2textMap)
            }
            else -> error("not handled: ${fragment.javaClass.name}")
        }
        tap(views(root).filterIsInstance<LessonButton>().first { it.hasOnClickListeners() })
        tap(views(root).filterIsInstance<LessonButton>().last { it.hasOnClickListeners() })
    }

    /** Taps the keys of [letters] one by one, each key once ([labels]: each key's letter, by the key's tag). */
    private fun spell(keys: ViewGroup, letters: List<String>, labels: Map<*, String>) {
        val left = (0 until keys.childCount).map { keys.getChildAt(it) }.toMutableList()
        for (letter in letters) {
            val key = left.first { k -> labels.entries.any { it.key == k.tag && it.value == letter } }
            left.remove(key)
            tap(views(key).first { it.hasOnClickListeners() })
        }
    }

    /** Taps the clickable view that shows [text]. */
    private fun tapText(root: View, text: String) {
        val label = views(root).first { it is TextView && UserView.shown(it) && it.text.toString() == text }
        var v: View = label
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        tap(v)
    }

    private fun courseMap(): RecyclerView {
        AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
        pass(3000)
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.home.HomeActivity", next?.component?.className)
        val home = AppSession.launch<FragmentActivity>(next!!).get()
        pass(3000)
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val list = DataBindingUtil.getBinding<HomeFragmentBinding>(fragment.requireView())!!.recyclerView
        layout(list)
        return list
    }

    /** The topic called [title] on the course map, tapped. */
    private fun tapTopic(title: String) {
        val map = courseMap()
        tap(holders(map).firstNotNullOf {
            when (it) {
                is TopicListAdapter.LeftTopicViewHolder -> it.binding.container.takeIf { _ -> it.binding.topicTitle.text.toString() == title }
                is TopicListAdapter.RightTopicViewHolder -> it.binding.container.takeIf { _ -> it.binding.topicTitle.text.toString() == title }
                else -> null
            }
        })
    }

    private fun lessonList(topic: String): RecyclerView {
        tapTopic(topic)
        val lessons = AppSession.launch<Activity>(AppSession.nextStarted()!!).get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(list)
        return list
    }

    private fun tapLesson(list: RecyclerView, position: Int): Intent? {
        val h = list.findViewHolderForAdapterPosition(position) as LessonListAdapter.LessonHolder
        tap(h.binding.main)
        var started: Intent? = null
        repeat(10) { if (started == null) { AppSession.settle(6); started = AppSession.nextStarted() } }
        return started
    }

    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    private fun pass(ms: Long) {
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppSession.settle(1)
        }
    }

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Lays out the whole screen [v] is on, as the user sees it. */
    private fun layout(v: View) {
        repeat(2) {
            UserView.layOut(v.rootView)
            AppSession.settle(2)
        }
    }
}
