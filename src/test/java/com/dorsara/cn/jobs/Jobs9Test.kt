package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.fragments.HomeFragment
import app.databinding.HomeFragmentBinding
import app.lesson.adapter3.LessonListAdapter
import app.lesson.adapter3.TopicListAdapter
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.common.PreloadActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Jobs 11-17 (issue 9): the course map and the lessons it opens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Jobs9Test {

    /** The device is online (Robolectric's default network lacks the internet capability the app checks). */
    @Before
    fun online() {
        val cm = MainApp.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** MainApp initialises WorkManager and ActivityStack keeps its screens: the next test of this JVM needs both unset. */
    @After
    fun release() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        app.util.ActivityStack.activities.clear()
    }

    @Test
    fun job11CourseMapShowsUnitsAndOpensLessonList() {
        AppSession.signIn()
        val map = courseMap()
        val rows = holders(map)
        // Unit 1 with its topics, the shortcut before topic 2 and the story after it.
        assertEquals(listOf("LeftGroupViewHolder", "LeftTopicViewHolder", "ShortCutViewHolder", "RightTopicViewHolder",
            "StoryViewHolder"), rows.map { it.javaClass.simpleName }.take(5))
        // The unit's info dialog says what its counts count.
        tap(rows.firstNotNullOf { (it as? TopicListAdapter.LeftGroupViewHolder)?.binding?.frame })
        val info = ShadowDialog.getLatestDialog()
        assertEquals("Words", UserView.read(info.findViewById(R.id.word_label)))
        // Its close cross shows; a tap on the card closes it.
        UserView.assertSeen(info.findViewById(R.id.close_mark))
        tap(info.findViewById(R.id.main_container))
        assertTrue(!info.isShowing)
        tap(rows.firstNotNullOf { (it as? TopicListAdapter.LeftTopicViewHolder)?.binding?.container })
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.common.LessonListActivity", next?.component?.className)
        assertEquals("ja_zh_main_t1", next!!.getStringExtra("key_topic_id"))
        // The unit's lesson list opens on the topic's lessons, the first one on top.
        val lessons = AppSession.launch<Activity>(next).get()
        val list = views(lessons.window.decorView).filterIsInstance<RecyclerView>().first()
        layout(lessons.window.decorView)
        val first = list.findViewHolderForAdapterPosition(0) as LessonListAdapter.LessonHolder
        assertEquals("こんにちは", UserView.read(first.binding.pronText))
        // The topic's name heads its list.
        assertEquals("问候", UserView.read(lessons.findViewById(R.id.topic_title)))
    }

    /** The Learn tab's course map of the HomeActivity the start leads to (the stand-in's sale art above it), laid out. */
    private fun courseMap(): RecyclerView {
        AppSession.launch<Activity>(Intent(MainApp.context, PreloadActivity::class.java))
        pass(3000)
        val next = AppSession.nextStarted()
        assertEquals("com.dorsara.cn.ui.home.HomeActivity", next?.component?.className)
        val home = AppSession.launch<FragmentActivity>(next!!).get()
        pass(3000)
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val binding = DataBindingUtil.getBinding<HomeFragmentBinding>(fragment.requireView())!!
        layout(home.window.decorView)
        assertTrue("the sale art shows", UserView.shown(binding.bannerBg))
        return binding.recyclerView
    }

    /** A tap as a user makes it, some time after the last one (the app ignores quick double taps). */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        UserView.tap(v)
        AppSession.settle(3)
    }

    /** Lets [ms] of the app's time pass (animations, delayed posts), with its background work. */
    private fun pass(ms: Long) {
        repeat((ms / 500).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppSession.settle(1)
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    private fun layout(v: View) {
        repeat(2) {
            UserView.layOut(v)
            AppSession.settle(2)
        }
    }
}
