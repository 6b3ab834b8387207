package com.dorsara.cn.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.badge2.HskDataRepository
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

    private fun home(): HomeActivity =
        launch<HomeActivity>(Intent(MainApp.context, HomeActivity::class.java)).get()

    /** Taps tab [index] of the home tab bar (ja_zh_main: Learn, Stories, Me) and returns the fragment it shows. */
    private inline fun <reified T : Fragment> tab(home: HomeActivity, index: Int): T {
        tap(home, index)
        return home.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    fun tap(home: HomeActivity, index: Int) {
        val bar = home.findViewById<RecyclerView>(R.id.tab_layout)
        bar.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.main_container).performClick()
        settle(10)
    }

    private fun <T : View> all(v: View, c: Class<T>): List<T> =
        (if (c.isInstance(v)) listOf(c.cast(v)) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), c) } else emptyList())

    @Test
    fun job35_libraryFromStoriesTab() {
        val home = home()
        val stories = tab<HskReadingFragment>(home, 1)
        // The first page's "library" button turns the Stories pager to the library page.
        stories.requireView().findViewById<View>(R.id.all_btn).performClick()
        settle(10)
        assertEquals(1, stories.binding.viewPager.currentItem)
        val library = stories.childFragmentManager.fragments.filterIsInstance<HskLibraryFragment>().single()
        val categories = all(library.requireView(), com.dorsara.cn.ui.story.HSKCategoryView::class.java)
        assertEquals(2, categories.size)
        // A category's "more" opens its list.
        categories.first().subTitleClickCb!!.invoke("cat1")
        assertEquals("com.dorsara.cn.ui.story.activity.HSKCategoryListActivity", nextStarted()?.component?.className)
    }

    @Test
    fun job37_readingWordsFromStoriesTab() {
        // A word the user kept from a reading.
        HskDataRepository().addHSKSRSOrEarseSRSFlag(id = "w3", sentenceId = null)
        val home = home()
        val stories = tab<HskReadingFragment>(home, 1)
        val words = stories.childFragmentManager.fragments.filterIsInstance<HskWordFragment>().single()
        words.binding.coverCard.performClick()
        val list = launch<Activity>(nextStarted()!!).get()
        settle(15)
        val rv = all(list.window.decorView, RecyclerView::class.java).single()
        assertEquals(1, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = nextStarted()!!
        assertEquals("com.dorsara.cn.ui.story.activity.HSKResourceWordDetailActivity", detail.component?.className)
        assertFalse(launch<Activity>(detail).get().isFinishing)
    }

    @Test
    fun job40_badgeFromMeTabShared() {
        UserDataRepository().addXp("ja_zh_main", 500)
        val home = home()
        val me = tab<MeFragment>(home, 2)
        val wall = me.requireView().findViewById<RecyclerView>(R.id.earned_rv)
        all(wall.findViewHolderForAdapterPosition(0)!!.itemView, View::class.java).first { it.hasOnClickListeners() }.performClick()
        settle()
        val badges = ShadowDialog.getLatestDialog()
        assertTrue(badges is BadgeListDialog && badges.isShowing)
        badges.findViewById<View>(R.id.share_button).performClick()
        settle(15)
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share is ShareDialog && share.isShowing)
    }
}
