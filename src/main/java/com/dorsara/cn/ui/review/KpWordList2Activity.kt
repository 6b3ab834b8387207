/*
 * Shows a word list on four pages: all words by topic, then three mastery-filtered lists. A
 * horizontal tab strip drives the view pager and follows it. On create, the screen asks the
 * download view model for missing items of type 0. It builds the content at once if nothing is
 * missing, or after a download that shows a progress bar and closes the screen on failure. The
 * initialized flag is set only once content exists and gates onResume, which either reloads course
 * data when the premium state has changed or refreshes SRS models otherwise.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WordListBinding2
import app.course.download.CourseDownloadViewModel
import app.course.download.ReviewViewModel
import app.kp.masteried.KpMasteriedListFragment
import app.kp.masteried.KpWordTopicedListFragment
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showMessage
import app.util.ActivityStack
import app.util.AuthChecker
import app.ui.widget.KpCategoryTabItemView
import app.lesson.adapter3.FragmentTabAdapter
import app.lesson.adapter3.TabAdapter
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.ShiftingLinearLayoutManger

class KpWordList2Activity : MainActivity() {
    private lateinit var kpbinding: WordListBinding2
    /**
     * Index of the last tab picked through the tab callback; compared with the new index to choose
     * which way the strip scrolls. Starts at 0, matching the pager's first page.
     */
    private var selectedPosition = 0
    private val wordListViewModel: CourseDownloadViewModel by viewModels()
    private lateinit var fragmentAdapter: FragmentTabAdapter
    /**
     * Stays false until content is built, so onResume does nothing while a download is still
     * pending.
     */
    private var initialized = false

    private val premiumViewModel: ReviewViewModel by lazy {
        ViewModelProvider(this).get(ReviewViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        if (initialized) {
            val premium = premiumViewModel.isPremium()
            // A changed premium state means the loaded course data may no longer match, so the new
            // value is stored and everything is reloaded; otherwise only the resume flag is raised
            // and SRS models are refreshed.
            if (premium != AuthChecker.isBasePremiumActive()) {
                premiumViewModel.premium = AuthChecker.isBasePremiumActive()
                premiumViewModel.loadCourseData()
            } else {
                premiumViewModel.onResumeFlag.value = true
                premiumViewModel.loadSrsModels()
            }
        }
    }

    /**
     * Tabs are built in the same order as the pages in setupContent, and tab index i selects page
     * i, so reordering one list without the other mismatches labels and pages.
     */
    private fun createMasteryTabs(): List<KpCategoryTabItemView> {
        val tabs = mutableListOf<KpCategoryTabItemView>()
        val tv1 = KpCategoryTabItemView(this)
        tv1.bindLabel(getString(R.string.all),R.drawable.bg_main_color)
        tabs.add(tv1)
        val tv2 = KpCategoryTabItemView(this)
        tv2.bindLabel(getString(R.string.mastery_bad),R.drawable.bg_main_red)
        tabs.add(tv2)
        val tv3 = KpCategoryTabItemView(this)
        tv3.bindLabel(getString(R.string.mastery_good), R.drawable.bg_main_yellow_dark)
        tabs.add(tv3)
        val tv4 = KpCategoryTabItemView(this)
        tv4.bindLabel(getString(R.string.mastery_easy),R.drawable.bg_main_green)
        tabs.add(tv4)
        return tabs
    }

    private fun setupContent() {
        // Only the visible fragment reaches the resumed state. The three mastery lists get
        // key_mastery_type 4, 2 and 1 and pair with the bad, good and easy tabs purely by
        // position.
        fragmentAdapter = FragmentTabAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mutableListOf<Fragment>().apply {
            add(KpWordTopicedListFragment())
            add(KpMasteriedListFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mastery_type", 4)
                }
            })
            add(KpMasteriedListFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mastery_type", 2)
                }
            })
            add(KpMasteriedListFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mastery_type", 1)
                }
            })

        })
        // Starts low; the first tab tap raises it to 4, which keeps all four pages alive once the
        // user jumps between distant tabs.
        kpbinding.viewPager.offscreenPageLimit = 1
        kpbinding.viewPager.adapter = fragmentAdapter

        val tabAdapter = TabAdapter()
        tabAdapter.setData(createMasteryTabs())
        tabAdapter.setTabSelectCallback(object : TabAdapter.TabSelectListener { override fun onTabSelected(it: Int) {
            kpbinding.viewPager.offscreenPageLimit = 4
            // Scrolls the strip one past the chosen tab in the direction of travel so a neighbour
            // stays visible. For example, going from 0 to 2 with four tabs scrolls to 3, and
            // choosing the last tab (3) scrolls to 3 itself. Tapping the current tab scrolls
            // nothing.
            if (it > selectedPosition) {
                if (it + 1 < tabAdapter.itemCount) {
                    kpbinding.wordList.smoothScrollToPosition(it+1)
                } else {
                    kpbinding.wordList.smoothScrollToPosition(it)
                }
            } else if (it < selectedPosition) {
                if (it - 1 >= 0) {
                    kpbinding.wordList.smoothScrollToPosition(it-1)
                } else {
                    kpbinding.wordList.smoothScrollToPosition(it)
                }
            }
            selectedPosition = it
            kpbinding.viewPager.setCurrentItem(it, true)
        } })
        kpbinding.wordList.layoutManager = ShiftingLinearLayoutManger(this, RecyclerView.HORIZONTAL, false, 0.5f)
        kpbinding.wordList.adapter = tabAdapter
        kpbinding.wordList.addItemDecoration(SpacingDecoration(5.dpIntToPx(), false))
        kpbinding.wordList.addItemDecoration(HeaderDecoration(20.dpIntToPx(), false))
        // Swipes in the pager reach the tab strip through this listener, while taps reach the
        // pager through the callback above, keeping both in step.
        kpbinding.viewPager.addOnPageChangeListener(tabAdapter)
    }

    private fun onBackClick(view: View) {
        ActivityStack.finishActivities(this::class.java)
    }

    private fun onMasteryInfoClick(view: View) {
        ActivityStack.startActivityWithParams(MasteryInfoActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kpbinding = DataBindingUtil.setContentView<WordListBinding2>(this, R.layout.activity_kp_word_list_2).apply {
            lifecycleOwner = this@KpWordList2Activity
            headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
            headerBar.setTitle(getString(R.string.words))
            headerBar.setOnBackClickListener { onBackClick(it) }
            container.setVisibleOrGone(true)
            container.setOnClickListener { onMasteryInfoClick(it) }
        }
        // The first element of the returned pair holds the missing ids; if it is empty, nothing
        // needs downloading.
        if (wordListViewModel.getMissingIdsForType(0).first.isEmpty()) {
            setupContent()
            initialized = true
        } else {
            // Callbacks in order: download start shows progress, completion reports success or
            // failure, and the last one handles a network error; both failure paths close the
            // screen.
            wordListViewModel.downloadByType(0, {
                kpbinding.progress.show()
            }, { success ->
                if (success) {
                    initialized = true
                    kpbinding.progress.setGone()
                    setupContent()
                } else {
                    showMessage(R.string.err_and_try)
                    ActivityStack.finishActivities(this::class.java)
                }
            }, {
                showMessage(R.string.error_network)
                ActivityStack.finishActivities(this::class.java)
            })
        }
    }
}
