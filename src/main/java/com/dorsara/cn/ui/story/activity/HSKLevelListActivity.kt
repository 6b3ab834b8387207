/*
 * Lists the HSK reading lessons of one level, with a switch to hide learned lessons and a category
 * filter. The activity keeps the level, the hide flag and the chosen categories, and every change
 * to them calls HskReadingViewModel.refreshLevelLessons with all three. The view model answers
 * through LiveData: lessonListPublisher feeds showLessons, and separate publishers drive the
 * progress bar and toasts. The chosen categories are also written back to the view model so that
 * onCreate can read them again.
 */
package com.dorsara.cn.ui.story.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityHskListBinding
import app.hsk.reading.HskReadingViewModel
import app.lesson.adapter2.LessonCardAdapter
import app.reading.view.CategoryFilterDialog
import app.course.lesson.LessonInfo
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.tintSwitch
import app.ui.util.toastMessage
import app.util.ActivityStack
import app.util.SrsStore

class HSKLevelListActivity : MainActivity() {

    lateinit var binding: ActivityHskListBinding

    var level = 0

    private var filterDialog: CategoryFilterDialog? = null

    val vm: HskReadingViewModel by viewModels()

    var hideLearned = false

    private var selectedCategories = emptyList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hsk_lv_list)
        // Falls back to level 5 when the intent carries no "intent_payload" extra.
        level = intent.getIntExtra("intent_payload", 5)
        binding.header.setTitle(SrsStore.levelLabel(level))
        binding.filter.onFilterClicked = {
            showFilterDialog()
        }
        // This value is read from the view model, which viewModels() keeps across configuration
        // changes, so the filter carries over on recreation while hideLearned starts again at
        // false.
        selectedCategories = vm.currentFilterCategories
        binding.filter.showCategoryTags(selectedCategories)
        binding.header.setOnBackClickListener {
            ActivityStack.finishActivities(this.javaClass)
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(HeaderDecoration(dpIntToPx(15)))
        binding.rvList.addItemDecoration(SpacingDecoration(dpIntToPx(15)))
        binding.rvList.adapter = LessonCardAdapter().apply {
            clickCb = { SrsStore.openReading(this@HSKLevelListActivity, it) }
        }

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only once scrolling stops. The button shows when the last fully
                // visible card is at index 10 or beyond: index 10 shows it and index 9 hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // the back-to-top button only shows once the list has been scrolled down far enough
                    val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                    val isShowBackUp = layoutManager.findLastCompletelyVisibleItemPosition() >= 10
                    binding.backUpBtn.setVisibleOrGone(isShowBackUp)
                }
            }
        })

        binding.switchHideLearn.tintSwitch()
        binding.switchHideLearn.isChecked = hideLearned
        binding.switchHideLearn.setOnCheckedChangeListener { _, isChecked ->
            hideLearned = isChecked
            // Each toggle reloads the list for the current level and categories instead of
            // filtering the cards already shown.
            vm.refreshLevelLessons(hideLearned, level, selectedCategories)
        }

        vm.progressPublisher.observe(this) {
            showProgress(it)
        }
        vm.toastPublisher.observe(this) {
            showToast(it)
        }
        vm.lessonListPublisher.observe(this) {
            showLessons(it)
        }
        binding.backUpBtn.setOnClickListener {
            // The list scrolls only when the adapter has items, so with an empty list the tap does
            // nothing.
            binding.rvList.adapter?.takeIf { it.itemCount > 0 }?.let {
                binding.rvList.scrollToPosition(0)
                binding.backUpBtn.setGone()
            }
        }
        // The first load runs after all observers are attached, so its results reach showProgress,
        // showToast and showLessons.
        vm.refreshLevelLessons(hideLearned, level, selectedCategories)
    }

    private fun showProgress(show: Boolean) {
        binding.progress.setVisibleOrGone(show)
    }

    private fun showToast(res: Int) {
        this.toastMessage(res)
    }

    /**
     * Hides the progress bar itself and swaps the list for the empty view when there are no
     * lessons. The back-to-top button is hidden as well, since there is nothing to scroll.
     */
    private fun showLessons(list: List<LessonInfo>) {
        binding.progress.setGone()
        (binding.rvList.adapter as LessonCardAdapter).updateLessons(list)
        binding.rvList.setVisibleOrGone(list.isNotEmpty())
        binding.emptyView.setVisibleOrGone(list.isEmpty())
        if (list.isEmpty()) {
            binding.backUpBtn.setGone()
        }
    }

    override fun onResume() {
        super.onResume()
        (binding.rvList.adapter as LessonCardAdapter).notifyDataSetChanged()
    }

    fun showFilterDialog() {
        filterDialog = CategoryFilterDialog.Builder(this).build(SrsStore.getAllCategoryIds(), selectCids = selectedCategories) {
            // The categories are sorted so the tags and the stored filter keep a fixed order
            // however they were picked. For example, a pick of [b, a] becomes [a, b].
            selectedCategories = it.sorted()
            binding.filter.showCategoryTags(selectedCategories)
            vm.currentFilterCategories = selectedCategories
            vm.refreshLevelLessons(hideLearned, level, it)
        }
        // The dialog is built either way, but it is only shown while the activity is not
        // finishing.
        if (!isFinishing) {
            filterDialog?.show()
        }
    }

}
