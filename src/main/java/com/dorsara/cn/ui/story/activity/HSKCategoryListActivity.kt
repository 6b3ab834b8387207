package com.dorsara.cn.ui.story.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.showErrorToast
import app.ui.util.tintSwitch
import app.reading.repository.HskReadingRepository
import app.databinding.HskCategoryListBinding
import app.course.lesson.Badge
import app.reading.view.LevelFilterDialog
import app.lesson.adapter2.LessonCardAdapter
import app.hsk.reading.HskReadingViewModel
import app.util.ActivityStack
import app.util.HskReadingUtils
import app.ui.util.toast.ToastFactory
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration

class HSKCategoryListActivity : MainActivity() {
    lateinit var binding: HskCategoryListBinding
    val vm by viewModels<HskReadingViewModel>()
    var category: Badge? = null
    private var selectedLevels: List<Int> = emptyList()
    private var levelDialog: LevelFilterDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hsk_category_list)
        // A missing extra becomes an empty cid. A null lookup result is handled just below.
        val payload = intent.getStringExtra("intent_payload") ?: ""
        category = HskReadingRepository().getCategory(cid = payload)
        if (category == null) {
            showErrorToast(R.string.err_and_try)
            ActivityStack.finishActivities(HSKCategoryListActivity::class.java)
            // Returning here skips all listener and observer setup below.
            return
        }
        binding.filterLayout.onFilterClicked = {
            showLevelPicker()
        }
        binding.switchHideLearn.tintSwitch()
        // The starting filter comes from the view model, and showLevelPicker writes changes back
        // there.
        selectedLevels = vm.currentFilterLvs
        binding.filterLayout.showLevelTags(selectedLevels)
        category?.let { category ->
            binding.header.run {
                backImageResId = R.drawable.ic_arrow_in_item_left
                setTitle(category.title)
                setOnBackClickListener { ActivityStack.finishActivities(this@HSKCategoryListActivity::class.java) }
            }
            binding.rvList.layoutManager = LinearLayoutManager(this)
            binding.rvList.addItemDecoration(HeaderDecoration(15.dpIntToPx()))
            binding.rvList.addItemDecoration(SpacingDecoration(15.dpIntToPx()))
            binding.rvList.adapter = LessonCardAdapter().apply {
                // Tapping a card opens the reading for that lesson.
                clickCb = { lesson -> HskReadingUtils.openReading(this@HSKCategoryListActivity, lesson) }
            }
            binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Show the back-to-top button only once the list has been scrolled past the tenth item
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // This is checked only when scrolling settles. An index of 9 keeps the
                        // button hidden and 10 shows it. A value of -1 (no fully visible item)
                        // also hides it.
                        val lastVisibleItemPosition =
                            (binding.rvList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        binding.backUpBtn.setVisibleOrGone(lastVisibleItemPosition >= 10)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            // hideLearned starts false on each creation and is not saved, so the switch always
            // starts off.
            binding.switchHideLearn.isChecked = hideLearned
            binding.switchHideLearn.setOnCheckedChangeListener { _, isChecked ->
                hideLearned = isChecked
                // Each toggle reloads with the new flag and the currently selected levels.
                vm.refreshCategoryLessons(hideLearned, category.id, selectedLevels)
            }
            vm.progressPublisher.observe(this) { status ->
                binding.progress.setVisibleOrGone(status)
            }
            vm.toastPublisher.observe(this) { redId ->
                ToastFactory.buildResToast(this, redId, 0).show()
            }
            vm.lessonListPublisher.observe(this) { lessons ->
                binding.progress.setGone()
                val lessonAdapter = binding.rvList.adapter as LessonCardAdapter
                lessonAdapter.updateLessons(lessons)
                binding.rvList.setVisibleOrGone(lessons.isNotEmpty())
                binding.emptyView.setVisibleOrGone(lessons.isEmpty())
                if (lessons.isEmpty())
                    binding.backUpBtn.setGone()
            }
            binding.backUpBtn.setOnClickListener { v ->
                val itemCount = binding.rvList.adapter?.itemCount ?: 0
                // The jump runs only when the adapter has rows. The button is hidden directly
                // after the jump.
                if (itemCount > 0) {
                    binding.rvList.scrollToPosition(0)
                    binding.backUpBtn.setGone()
                }
            }
            // Initial load, using the starting levels and the switch state.
            vm.refreshCategoryLessons(hideLearned, category.id, selectedLevels)
        }
    }

    /**
     * Shared by the switch listener and the level picker callback, so both reloads use the same
     * flag.
     */
    var hideLearned = false

    private fun showLevelPicker() {
        // The dialog gets every level plus the current selection. On confirm, the selection is
        // stored sorted, shown as tags, saved to the view model and the lessons are reloaded.
        levelDialog = LevelFilterDialog.Builder(this).build(HskReadingUtils.getLevels(), selectedLevels) { levels ->
            selectedLevels = levels.sorted()
            binding.filterLayout.showLevelTags(selectedLevels)
            vm.currentFilterLvs = selectedLevels
            category?.let { category ->
                vm.refreshCategoryLessons(hideLearned, category.id, levels)
            }
        }
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing) {
            levelDialog?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        val lessonAdapter = binding.rvList.adapter as LessonCardAdapter
        // Rebinds all rows each time the screen resumes, without fetching the list again.
        lessonAdapter.notifyDataSetChanged()
    }
}
