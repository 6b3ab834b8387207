package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.badge2.HskDataRepository
import app.data.state.LessonFinishState
import app.dashboard.fragments.MeFragment
import app.hsk.library.HskLibraryFragment
import app.hsk.library.HskReadingFragment
import app.hsk.library.HskWordFragment
import app.share.card.ShareDialog
import app.badge.ui.BadgeListDialog
import ai.review.mission.UserDataRepository
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.testing.AppSession
import com.dorsara.cn.testing.AppSession.launch
import com.dorsara.cn.testing.AppSession.nextStarted
import com.dorsara.cn.testing.AppSession.settle
import com.dorsara.cn.testing.UserView
import com.dorsara.cn.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

/** Jobs 35, 37, 40: the Stories and Me tabs of HomeActivity, reached by tapping the app's own tab bar. */
@RunWith(RobolectricTestRunner::class)
class JobsTabsTest {

    @Before
    fun user() {
        UserDB.reset()
        AppSession.signIn("ja_zh_main", phone = "137%08d".format(Random.nextInt(100_000_000)))
    }

    private var home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    /** The home screen of this test; the one of an earlier test is closed, as the app's own back would. */
    private fun home(): HomeActivity =
        launch<HomeActivity>(Intent(MainApp.context, HomeActivity::class.java)).also { home = it }.get()

    @org.junit.After
    fun close() {
        home?.pause()?.stop()?.destroy()
    }

    /** Taps tab [index] of the home tab bar (ja_zh_main: Learn, Stories, Me) and returns the fragment it shows. */
    private inline fun <reified T : Fragment> tab(home: HomeActivity, index: Int): T {
        tap(home, index)
        return home.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    fun tap(home: HomeActivity, index: Int) {
        val bar = home.findViewById<RecyclerView>(R.id.tab_layout)
        tap(bar.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.main_container))
        settle(10)
    }

    private fun tap(v: View) = UserView.tap(v)

    private fun <T : View> all(v: View, c: Class<T>): List<T> =
        (if (c.isInstance(v)) listOf(c.cast(v)) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), c) } else emptyList())

    @Test
    fun job35_libraryFromStoriesTab() {
        val home = home()
        val stories = tab<HskReadingFragment>(home, 1)
        // The first page's "library" button turns the Stories pager to the library page.
        tap(stories.requireView().findViewById<View>(R.id.all_btn))
        settle(10)
        assertEquals(1, stories.binding.viewPager.currentItem)
        val library = stories.childFragmentManager.fragments.filterIsInstance<HskLibraryFragment>().single()
        val categories = all(library.requireView(), com.dorsara.cn.ui.story.HSKCategoryView::class.java)
        assertEquals(2, categories.size)
        assertEquals(setOf("r1", "r2", "r3", "z1"), readings(library).toSet())
        // Each category row shows its two readings side by side, both within the row's width, each with its title.
        UserView.layOut(library.requireView().rootView)
        val shelf = all(library.requireView(), com.dorsara.cn.ui.story.HSKReadingVerticalCard::class.java)
        assertEquals(4, shelf.size)
        assertTrue(shelf.all { c -> (c.parent as View).right <= ((c.parent as View).parent as View).width })
        shelf.forEach { UserView.read(it.findViewById(R.id.title)) }
        // The level filter: with N4-1 picked, the library shows only the N4-1 reading (r3), in its one category.
        tap(library.requireView().findViewById<View>(R.id.filter_btn))
        val filter = ShadowDialog.getLatestDialog()
        tap(all(filter.window!!.decorView, com.dorsara.cn.widget.StateLabelText::class.java).single { "N4-1" in texts(it) })
        tap(filter.findViewById<View>(R.id.close_btn))
        settle(10)
        assertEquals(listOf("r3"), readings(library))
        // The one card left shows the reading's title and its level, on screen.
        val card = all(library.requireView(), com.dorsara.cn.ui.story.HSKReadingVerticalCard::class.java).single()
        assertEquals("下雨了", UserView.read(card.findViewById(R.id.title)))
        assertEquals("N4-1", UserView.read(card.findViewById<com.dorsara.cn.widget.StateLabelText>(R.id.label_card).mLabelTxt))
        // A category's "more" opens its list.
        tap(all(library.requireView(), com.dorsara.cn.ui.story.HSKCategoryView::class.java).single().findViewById<View>(R.id.title_text))
        val categoryList = nextStarted()
        assertEquals("com.dorsara.cn.ui.story.activity.HSKCategoryListActivity", categoryList?.component?.className)
        // Each list's filter row names the filter it opens: the category list filters by level, the level list (which
        // no screen of the app starts, so it is opened directly) by category.
        val byLevel = launch<Activity>(categoryList!!).get().also { settle(5) }
        assertEquals(byLevel.getString(R.string.hsk_filter_levels), UserView.read(byLevel.findViewById(R.id.filter_name)))
        val byCategory = launch<Activity>(Intent(MainApp.context, com.dorsara.cn.ui.story.activity.HSKLevelListActivity::class.java)
            .putExtra("intent_payload", 4)).get().also { settle(5) }
        assertEquals(byCategory.getString(R.string.reading_filter_categories), UserView.read(byCategory.findViewById(R.id.filter_name)))
    }

    /** The readings the library's categories list. */
    private fun readings(library: HskLibraryFragment): List<String> =
        all(library.requireView(), com.dorsara.cn.ui.story.HSKCategoryView::class.java)
            .flatMap { all(it, RecyclerView::class.java) }
            .flatMap { (it.adapter as app.reading.view.CategoryAdapter).data.map { l -> l.lid } }

    private fun texts(v: View): List<String> =
        all(v, android.widget.TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    @Test
    fun job37_readingWordsFromStoriesTab() {
        // A word the user kept from a reading.
        HskDataRepository().addHSKSRSOrEarseSRSFlag(id = "w3", sentenceId = null)
        val home = home()
        val stories = tab<HskReadingFragment>(home, 1)
        // The "Words" tab, on screen beside "Stories" and "Library", turns the Stories pager to the words page.
        val wordsTab = stories.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView
        tap(wordsTab)
        settle(10)
        assertTrue(wordsTab.right <= stories.binding.recyclerView.width)
        assertEquals(2, stories.binding.viewPager.currentItem)
        val words = stories.childFragmentManager.fragments.filterIsInstance<HskWordFragment>().single()
        tap(words.binding.coverCard)
        val list = launch<Activity>(nextStarted()!!).get()
        // The list shows a kept word once the app has its entry: on opening, it fetches the kept words it lacks from
        // the server, then lists them. As a person would, the test waits until the word shows (at most 30 s).
        val rv = all(list.window.decorView, RecyclerView::class.java).single()
        for (i in 0 until 200) if (rv.adapter!!.itemCount == 0) settle(1)
        assertEquals(1, rv.adapter!!.itemCount)
        UserView.layOut(list.window.decorView)
        // outside edit mode the list offers no Cancel, Select all or Remove
        assertFalse(listOf(R.id.cancel_btn, R.id.select_all_btn, R.id.button).any { UserView.shown(list.findViewById(it)) })
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = nextStarted()!!
        assertEquals("com.dorsara.cn.ui.story.activity.HSKResourceWordDetailActivity", detail.component?.className)
        val word = launch<Activity>(detail).get()
        assertFalse(word.isFinishing)
        // The kept word's page shows the word and what it means.
        val page = androidx.databinding.DataBindingUtil.findBinding<app.databinding.ActivityKpWord2Binding>(
            word.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals("がくせい", UserView.read(page.subtitleText))
        assertEquals("学生", UserView.read(page.footerText))
    }

    // Job 37: the Words card's sliding words, once stopped, stay still: ending the pass starts no new one.
    @Test
    fun job37_wordCardStopsSliding() {
        val view = com.dorsara.cn.ui.story.VerticalSmoothWordView(home())
        view.setWords(listOf("学生", "先生").map { app.japanese.words.JapaneseWord().apply { text = it; hiragana = it } })
        view.animateNext()
        view.stopAnimation()
        val word1 = view.findViewById<View>(R.id.word1)
        val y = word1.translationY
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(y, word1.translationY, 0f)
    }

    @Test
    fun job40_badgeFromMeTabShared() {
        UserDataRepository().addXp("ja_zh_main", 500)
        val home = home()
        val me = tab<MeFragment>(home, 2)
        val wall = me.requireView().findViewById<RecyclerView>(R.id.earned_rv)
        tap(all(wall.findViewHolderForAdapterPosition(0)!!.itemView, View::class.java).first { it.hasOnClickListeners() })
        settle()
        val badges = ShadowDialog.getLatestDialog()
        assertTrue(badges is BadgeListDialog && badges.isShowing)
        // The badge shown fills the middle of the sheet: its art takes at least half of the pager's height.
        val pager = badges.findViewById<androidx.viewpager.widget.ViewPager>(R.id.rvv)
        UserView.assertSeen(pager)
        val badge = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.tag == pager.currentItem }
        UserView.assertSeen(badge)
        assertTrue(badge.findViewById<View>(R.id.badge_view).height * 2 >= pager.height)
        tap(badges.findViewById<View>(R.id.share_button))
        settle(15)
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share is ShareDialog && share.isShowing)
        assertEquals("保存", UserView.read(share.findViewById(R.id.share_name)))
        // A badge reached after a lesson opens its own page (with the extras the lesson's page chain gives it): its
        // share and continue buttons show, share opens its share dialog, and continue goes on.
        val pass = android.os.Bundle().apply {
            putSerializable("key_lesson_pass_static", LessonFinishState(0, 0, 0, 0, 0).apply { jumpPageHasInited = true })
        }
        val updated = launch<Activity>(Intent(MainApp.context, com.dorsara.cn.ui.badge.BadgeUpdatedActivity::class.java)
            .putExtra("key_bundle", pass).putExtra("key_badge_map", "total_xp")).get()
        assertEquals(emptyList<String>(), UserView.hiddenControls(updated.window.decorView))
        tap(updated.findViewById(R.id.share_button))
        settle(15)
        val shareUpdated = ShadowDialog.getLatestDialog()
        assertTrue(shareUpdated !== share && shareUpdated is ShareDialog && shareUpdated.isShowing)
        assertEquals("保存", UserView.read(shareUpdated.findViewById(R.id.share_name)))
        // Its cancel row closes it.
        tap(shareUpdated.findViewById(R.id.cancel_button))
        assertFalse(shareUpdated.isShowing)
        tap(updated.findViewById(R.id.button))
        assertTrue(updated.isFinishing)
    }
}
