/*
 * Shows grammar items in four tabs: an all-topics list and three lists filtered by mastery. Before
 * that, it makes sure the course content is stored locally. onCreate asks CourseDownloadViewModel
 * which ids are missing; if there are none it builds the tabs at once, and otherwise it downloads
 * them behind a progress view. The tabs are built only if every download succeeds; on failure or
 * with no network, a toast is shown and the activity finishes. setupViews links a horizontal tab
 * strip to a pager of fragments in both directions. The dataLoaded flag limits the onResume
 * refresh of PracticeViewModel to after the tabs exist.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.KpGrammarListBinding
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showToast
import app.kp.masteried.KpGrammarTopicedListFragment
import app.kp.masteried.MasteredGrammarFragment
import app.course.download.CourseDownloadViewModel
import app.course.download.PracticeViewModel
import app.util.ActivityNavigator
import app.util.AuthChecker
import app.ui.widget.KpCategoryTabItemView
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import app.lesson.adapter3.FragmentTabAdapter
import app.lesson.adapter3.TabAdapter
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.ShiftingLinearLayoutManger

class KpGrammarList2Activity : MainActivity() {

    private lateinit var kpbinding: KpGrammarListBinding
    private lateinit var fragmentAdapter: FragmentTabAdapter
    /**
     * Index of the last tab picked, starting at 0 like the pager. onTabSelected compares it with
     * the new index to choose which way to scroll the strip.
     */
    private var currentPosition = 0

    private var dataLoaded = false // set once the tabs are set up; gates the refresh in onResume

    /**
     * Created lazily through ViewModelProvider, so it is first reached in onResume, and only after
     * dataLoaded is true.
     */
    private val premiumViewModel: PracticeViewModel by lazy {
        ViewModelProvider(this)[PracticeViewModel::class.java]
    }

    private val listViewModel: CourseDownloadViewModel by viewModels()

    /**
     * Tab order must match the fragment order in setupViews, because tab index i is passed
     * straight to pager.setCurrentItem(i).
     */
    private fun buildTabs(): List<KpCategoryTabItemView> {
        val list = mutableListOf<KpCategoryTabItemView>()
        list.add(KpCategoryTabItemView(this).apply {
            bindLabel(getString(R.string.all), R.drawable.bg_main_color)
        })
        list.add(KpCategoryTabItemView(this).apply {
            bindLabel(getString(R.string.mastery_bad), R.drawable.bg_main_red)
        })
        list.add(KpCategoryTabItemView(this).apply {
            bindLabel(getString(R.string.mastery_good), R.drawable.bg_main_yellow_dark)
        })
        list.add(KpCategoryTabItemView(this).apply {
            bindLabel(getString(R.string.mastery_easy), R.drawable.bg_main_green)
        })
        return list
    }

    /**
     * Runs once per path in onCreate: either right away or after a successful download. It needs
     * kpbinding to be set already.
     */
    private fun setupViews() {
        val fragments = listOf(
            KpGrammarTopicedListFragment(),
            MasteredGrammarFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mastery_type", 4)
                }
            },
            MasteredGrammarFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mastery_type", 2)
                }
            },
            MasteredGrammarFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mastery_type", 1)
                }
            }
        )
        fragmentAdapter = FragmentTabAdapter(supportFragmentManager, 1, fragments)
        kpbinding.pager.setOffscreenPageLimit(1)
        kpbinding.pager.adapter = fragmentAdapter
        val adapter = TabAdapter().apply {
            setData(buildTabs())
            setTabSelectCallback(object : TabAdapter.TabSelectListener {
                override fun onTabSelected(position: Int) {
                    // Five is more than the three other pages, so after any tab tap all four
                    // fragments stay attached instead of the single-neighbour limit set above.
                    kpbinding.pager.setOffscreenPageLimit(5)
                    // scroll the tab strip so that the neighbouring tab stays visible
                    if (position > currentPosition) {
                        if ((position + 1) < itemCount) {
                            kpbinding.recyclerView.smoothScrollToPosition(position + 1)
                        } else kpbinding.recyclerView.smoothScrollToPosition(position)
                    } else if (position < currentPosition) {
                        if ((position - 1) >= 0) {
                            kpbinding.recyclerView.smoothScrollToPosition(position - 1)
                        } else kpbinding.recyclerView.smoothScrollToPosition(position)
                    }
                    currentPosition = position
                    // currentPosition is updated before the pager moves, so the next comparison
                    // uses this selection.
                    kpbinding.pager.setCurrentItem(position, true)
                }
            })
        }

        kpbinding.recyclerView.layoutManager = ShiftingLinearLayoutManger(this, LinearLayoutManager.HORIZONTAL, false, 0.5f)
        kpbinding.recyclerView.adapter = adapter
        // Spacing and header sizes are given in dp and converted to pixels for the current screen
        // density.
        kpbinding.recyclerView.addItemDecoration(SpacingDecoration(5.dpIntToPx(), false))
        kpbinding.recyclerView.addItemDecoration(HeaderDecoration(20.dpIntToPx(), false))
        // The tab adapter also gets pager page changes, so a swipe reaches the strip as well as a
        // tab tap.
        kpbinding.pager.addOnPageChangeListener(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kpbinding = DataBindingUtil.setContentView(this, R.layout.activity_kp_grammar_list_2)
        kpbinding.lifecycleOwner = this
        kpbinding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        kpbinding.header.setTitle(getString(R.string.grammar))
        kpbinding.header.setOnBackClickListener {
            ActivityNavigator.finishActivities(this::class.java)
        }
        setVisibleOrGone(kpbinding.masteryBtn, true)
        kpbinding.masteryBtn.setOnClickListener {
            ActivityNavigator.startActivityWithParams(MasteryInfoActivity::class.java)
        }
        // Only the third element of the returned triple is used: the ids still missing for type 2.
        // An empty list means nothing needs downloading.
        val ret = listViewModel.getMissingIdsForType(2)
        val ids = ret.third
        if (ids.isEmpty()) {
            setupViews()
            dataLoaded = true
        } else {
            listViewModel.downloadByType(2, startCb = {
                kpbinding.progress.show()
            }, endCb = { isAllSuccess ->
                if (isAllSuccess) {
                    // dataLoaded is set only on full success. After a partial failure the screen
                    // closes and onResume never refreshes.
                    dataLoaded = true
                    kpbinding.progress.setGone()
                    setupViews()
                } else {
                    showToast(R.string.err_and_try)
                    ActivityNavigator.finishActivities(this::class.java)
                }
            }, noNetWorkCallback = {
                showToast(R.string.error_network)
                ActivityNavigator.finishActivities(this::class.java)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        if (dataLoaded) {
            // If the premium status differs from the one stored in the view model, the new status
            // is saved and all course data is reloaded. Otherwise the resume flag is raised and
            // only the SRS models are reloaded.
            if (premiumViewModel.isPremium != AuthChecker.isBasePremiumActive()) {
                premiumViewModel.isPremium = AuthChecker.isBasePremiumActive()
                premiumViewModel.loadCourseData()
            } else {
                premiumViewModel.onResumeFlag.value = true
                premiumViewModel.loadSrsModels()
            }

        }
    }

}
