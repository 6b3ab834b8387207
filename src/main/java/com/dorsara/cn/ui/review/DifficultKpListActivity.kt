/*
 * Shows difficult words and difficult grammar as two pages, with a horizontal tab strip that stays
 * in sync with the pages. On create, it takes a triple of id collections from the view model. If
 * all three are empty, it builds the pages at once; otherwise it passes them to downloadAll, shows
 * progress, and builds the pages only when the result is success. A failed result or a network
 * error closes the page with a toast. setupViewPager links the pages and the tabs both ways:
 * choosing a tab switches the page, and the tab adapter also listens to page changes. currentTab
 * keeps the last chosen tab index so the next choice can tell which way to scroll.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.model.WordItem as CourseEntity
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.databinding.DifficultKpListBinding
import app.kp.masteried.DifficultGrammarListFragment
import app.kp.masteried.DifficultWordsFragment
import app.course.download.CourseDownloadViewModel
import app.util.ActivityNavigator
import app.ui.widget.SelectableLabelText
import app.lesson.adapter3.FragmentTabAdapter
import app.lesson.adapter3.TabAdapter
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.ShiftingLinearLayoutManger

class DifficultKpListActivity<T : CourseEntity> : MainActivity() {
    private lateinit var difficultbinding: DifficultKpListBinding

    private val viewModel: CourseDownloadViewModel by viewModels()

    private lateinit var fragmentAdapter: FragmentTabAdapter

    /**
     * This is the index of the last tab chosen through the tab callback, and it starts at 0, the
     * words tab.
     */
    private var currentTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化视图绑定
        difficultbinding = DataBindingUtil.setContentView(this, R.layout.activity_difficult_kp_list)
        difficultbinding.header.setTitle(getString(R.string.difficult_points))
        difficultbinding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        difficultbinding.header.setOnBackClickListener {
            ActivityNavigator.finishActivities(this@DifficultKpListActivity::class.java)
        }

        viewModel?.let { vm ->
            val difficultIds = vm.getDifficultMissingIds()
            // The sizes of all three collections are summed, so sizes 0, 2 and 1 give 3 and start
            // a download; only 0 builds the pages directly.
            val canSetupDirectly =
                (difficultIds.first.size + difficultIds.second.size + difficultIds.third.size) == 0

            if (!canSetupDirectly) {
                // The first callback shows the progress view, the second hides it and checks the
                // success flag, and the third handles a network error.
                vm.downloadAll(
                    difficultIds,
                    {
                        difficultbinding.progress.show()
                    },
                    { success: Boolean ->
                        difficultbinding.progress.setGone()
                        if (success) {
                            setupViewPager()
                        } else {
                            ActivityNavigator.finishActivities(this@DifficultKpListActivity::class.java)
                            showToast(R.string.err_and_try)
                        }
                    },
                    {
                        showToast(R.string.error_network)
                        ActivityNavigator.finishActivities(this@DifficultKpListActivity::class.java)
                    }
                )
            } else {
                setupViewPager()
            }
        } ?: run {
            ActivityNavigator.finishActivities(DifficultKpListActivity::class.java)
            showToast(R.string.err_and_try)
        }
    }


    private fun setupViewPager() {
        val fragments = listOf<Fragment>(
            DifficultWordsFragment.create<T>(),
            DifficultGrammarListFragment.create<T>()
        )

        // With this behavior, only the visible page's fragment is resumed; the other page is held
        // at STARTED.
        fragmentAdapter = FragmentTabAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)

        difficultbinding.viewPager.apply {
            // There are only two pages, so a limit of 2 keeps both alive and switching tabs does
            // not recreate them.
            offscreenPageLimit = 2
            adapter = fragmentAdapter
        }

        val tabAdapter = TabAdapter().apply {
            setData(createTabItems())
            setTabSelectCallback(object : TabAdapter.TabSelectListener {
                override fun onTabSelected(position: Int) {
                    // The strip scrolls one tab past the chosen one in the direction of travel,
                    // clamped at the ends. With two tabs, going from 0 to 1 gives 2, which is not
                    // below 2, so it scrolls to 1; going from 1 to 0 gives -1, so it scrolls to 0;
                    // choosing the current tab does not scroll.
                    if (position > currentTab) {
                        if (position + 1 < itemCount) {
                            difficultbinding.recyclerView.smoothScrollToPosition(position + 1)
                        } else {
                            difficultbinding.recyclerView.smoothScrollToPosition(position)
                        }
                    } else if (position < currentTab) {
                        if (position - 1 >= 0) {
                            difficultbinding.recyclerView.smoothScrollToPosition(position - 1)
                        } else {
                            difficultbinding.recyclerView.smoothScrollToPosition(position)
                        }
                    }
                    // currentTab is updated only after the comparison, so the next choice is
                    // measured against this one.
                    currentTab = position
                    difficultbinding.viewPager.setCurrentItem(position, true)
                }
            })
        }

        difficultbinding.recyclerView.apply {
            layoutManager = ShiftingLinearLayoutManger(this@DifficultKpListActivity, LinearLayoutManager.HORIZONTAL, false, 0.5f)
            adapter = tabAdapter
        }

        // The tab adapter is registered as the page-change listener, so swiping the pages also
        // reaches the tab strip.
        difficultbinding.viewPager.addOnPageChangeListener(tabAdapter)
    }

    private fun createTabView(text: String, isFirst: Boolean): SelectableLabelText {
        // Half of the screen width minus 75dp. The two tabs' margins (30+15 on the first, 0+30 on
        // the second) also add up to 75dp, so both tabs and their margins fill the width exactly;
        // for example, 1080px at density 3 gives (1080-225)*0.5 = 427.5, which becomes 427px.
        val tabWidth = (getScreenSize(this).x - dpIntToPx(75)) * 0.5f
        return SelectableLabelText(this).apply {
            // The inner container and the label fill the tab, so the whole fixed-size tab shows
            // the label background.
            mLabelContainer.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            mLabelTxt.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            layoutParams = FrameLayout.LayoutParams(tabWidth.toInt(), dpIntToPx(30)).apply {
                marginStart = if (isFirst) dpIntToPx(30) else dpIntToPx(0)
                marginEnd = if (isFirst) dpIntToPx(15) else dpIntToPx(30)
                gravity = Gravity.CENTER_VERTICAL
            }
            setRadius(dpIntToPx(15))
            content = text
            setTextSize(dpIntToPx(16))
            select()
            deselect()
        }
    }

    /**
     * The tab order matches the fragment order in setupViewPager, words at 0 and grammar at 1, so
     * a tab position is also the page index.
     */
    private fun createTabItems(): MutableList<TabAdapter.TabItem> = mutableListOf<TabAdapter.TabItem>().apply {
        add(createTabView(getString(R.string.words), true))
        add(createTabView(getString(R.string.grammar), false))
    }
}
