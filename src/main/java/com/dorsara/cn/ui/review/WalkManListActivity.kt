/*
 * Shows a list of review topics, lets the user pick some or all of them, downloads their content
 * and then opens the walkman screen with their ids. onCreate wires the views and calls
 * syncMapping, whose status callback runs onDataLoaded once the mapping is done. onDataLoaded
 * builds the adapter, scrolls near the last unlocked topic and only then enables the lesson
 * button. That button starts a download of the selected topics' sids, and on success reloadData
 * hands the joined ids to ActivityStack.startWalkMan. Selection state lives in the view model, so
 * each change is followed by adapter.notifyDataSetChanged to redraw the rows.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.download.MappingViewModel
import app.databinding.WalkmanListBinding
import app.ui.util.dpIntToPx
import app.ui.util.logInfo
import app.ui.util.setGone
import app.ui.util.setHookIcon
import app.ui.util.show
import app.ui.util.showToast
import app.util.ActivityStack
import app.util.AudioPlayerController
import app.ui.widget.PremiumProducts
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.review.kp.TopicAdapter
import app.review.kp.TopicAdapter.TopicItem
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalkManListActivity : MainActivity() {
    private lateinit var binding: WalkmanListBinding
    /**
     * Obtained through viewModels, so the same MappingViewModel instance is kept across
     * configuration changes of this activity.
     */
    private val viewModel by viewModels<MappingViewModel>()

    /**
     * Created only in onDataLoaded, so code that can run earlier must check isInitialized first,
     * as onResume does.
     */
    private lateinit var adapter : TopicAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_walkman_list)
        binding.vm = viewModel
        binding.contentView.setOnClickListener(this::onEmptyClick)
        binding.container.setOnClickListener(this::onDownloadButtonClick)
        // Closing the progress view also cancels a running download, so hiding it never leaves a
        // download going in the background.
        binding.progress.setCloseClickCallback {
            if (viewModel.isDownloading) {
                viewModel.cancelDownload()
            }
            binding.progress.setGone()
        }
        binding.topicSelect.setOnClickListener(this::onDownloadIconClick)
        // Keeps the select-all icon in step with the view model's flag, whichever handler changed
        // it.
        viewModel.selectAll.observe(this, this::onTopicSelectChanged)
        binding.lifecycleOwner = this
        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.header.setTitle(getString(R.string.listening_fm))
        binding.header.setOnBackClickListener(this::onBackClick)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(HeaderDecoration(20.dpIntToPx()))
        binding.recyclerView.addItemDecoration(FooterDecoration(82.dpIntToPx()))
        // Status codes follow the labels below; any other code is ignored. runOnUiThread makes the
        // view changes happen on the main thread, whatever thread the callback arrives on.
        viewModel.syncMapping(this) {
            when (it) {
                // loading
                2 -> {
                    "DownloadInfo LOADING".logInfo()
                    runOnUiThread {
                        showProgressMask()
                    }
                }

                // error
                4 -> {
                    "DownloadInfo ERROR".logInfo()
                    runOnUiThread {
                        onDownloadFailed()
                    }
                }

                // done
                5 -> {
                    "DownloadInfo DONE".logInfo()
                    runOnUiThread {
                        onDataLoaded()
                    }
                }

                else -> {}
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws rows on return, since selection state may have changed while this screen was
        // hidden.
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
        AudioPlayerController.getInstance().stop()
    }

    private fun onEmptyClick(view: View) {
        // Intentionally does nothing.
    }

    private fun onDownloadButtonClick(view: View) {
        // Acts as a toggle: when everything is selected it clears the selection, otherwise it
        // selects all. A null flag does nothing.
        viewModel.selectAll.value?.let {
            // 如果是全选，则重置
            if (it) {
                viewModel.reset(this)
            } else {
                viewModel.selectAll(this)
            }
            adapter.notifyDataSetChanged()
        }

    }

    private fun onDownloadIconClick(view: View) {
        viewModel.selectAll.value?.let {
            if (it) {
                viewModel.reset(this)
            } else {
                viewModel.selectAll(this)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun onTopicSelectChanged(isSelectAll: Boolean) {
        binding.topicSelect.setHookIcon(isSelectAll)
    }

    private fun onBackClick(view: View) {
        ActivityStack.finishActivities(this::class.java)
    }

    private fun showProgressMask() {
        // The mask is shown only for a foreground mapping download; otherwise loading happens
        // without blocking the list.
        if (viewModel.isForegroundDownloadingMapping) {
            binding.progressMask.show()
        }
    }

    private fun onDownloadFailed() {
        binding.progressMask.setGone()
        showToast(R.string.download_lesson_failed)
        // The screen closes after the toast because there is no list to show without the mapping.
        ActivityStack.finishActivities(WalkManListActivity::class.java)
    }

    private fun onDataLoaded() {
        adapter = TopicAdapter(this)
        val data = viewModel.buildListData()
        // The built list is stored on the view model, and the adapter reads it back from there.
        viewModel.listData = data
        adapter.data = viewModel.listData
        if (data.isEmpty()) {
            binding.emptyLayout.show()
        } else {
            binding.emptyLayout.setGone()
        }
        var scrollPosition = -1
        // last index before the first locked item
        run loop@{
            adapter.data.forEachIndexed { index, item ->
                if (!item.isLocked()) {
                    scrollPosition = index
                } else {
                    return@loop
                }

            }
        }
        // Locked topics open the pay entry. All-pro topics with an active subscription call
        // PremiumProducts.reset instead of being selected; every other topic goes to selectTopic.
        adapter.topicSelectCallback = {
            if (it.isLocked()) {
                PremiumProducts.openPayEntry()
            } else {
                if (it.isAllLessonsPro() && PremiumProducts.isSubscribed()) {
                    PremiumProducts.reset()
                } else {
                    viewModel.selectTopic(this,it)
                }
            }

        }

        binding.recyclerView.adapter = adapter
        if (scrollPosition != -1) {
            // Scrolls seven rows above the target, clamped at zero. For example, unlocked rows 0
            // to 9 give 9 - 7 = 2, and a target of 4 gives 0.
            scrollPosition -= 7
            scrollPosition = maxOf(0, scrollPosition)
            binding.recyclerView.scrollToPosition(scrollPosition)
        }
        adapter.notifyDataSetChanged()
        binding.progressMask.setGone()
        // The lesson button gets its listener only here, so a download cannot start before the
        // list exists.
        binding.lessonButton.setOnClickListener(this::onDownloadProgressClick)
    }

    private fun reloadData() {
        val needReviewData = viewModel.needReviewData
        // The kp ids follow the descending topic order, while topicIds below keeps
        // needReviewData's own order.
        val sortedData = needReviewData.sortedWith(OrderComparator())
        // 合并所有topic的sids到一个List中
        val combinedSids = sortedData.flatMap { it.sids }
        // 将List转换为逗号分隔的字符串
        val kpIds = combinedSids.joinToString(separator = ",")

        val topicIds = viewModel.needReviewData.map { it.topic.id }.joinToString(separator = ",")

        ActivityStack.startWalkMan(mapOf("key_kp_id" to kpIds,"key_topic_id" to topicIds))
        // Clears the selection after launching, so the list is unselected on return.
        viewModel.reset(this)
        adapter.notifyDataSetChanged()
    }

    private fun onDownloadProgressClick(view: View) {
        val combinedSids = viewModel.needReviewData.flatMap { it.sids }
        viewModel.startDownload(this, combinedSids) {
            // Status handling runs on the main thread through the activity scope, because it
            // changes views.
            activityScope().launch(Dispatchers.Main) {
                when (it) {
                    // loading
                    2 -> {
                        binding.progress.show()
                    }

                    // failed
                    4 -> {
                        binding.progress.setGone()
                        showToast(R.string.download_lesson_failed)
                    }

                    // done
                    5 -> {
                        binding.progress.setGone()
                        reloadData()
                    }

                    6 -> {
                        binding.progress.setGone()
                    }

                    // no network
                    7 -> {
                        binding.progress.setGone()
                        showToast(R.string.error_network)
                    }
                }
            }
        }
    }

    private class OrderComparator : Comparator<TopicItem> {
        /**
         * Sorts in descending order. Equal orders return 0, and because sortedWith is stable, ties
         * keep their input order.
         */
        override fun compare(a: TopicItem, b: TopicItem): Int {
            // 降序排列
            return compareValues(b.order, a.order)
        }
    }


    override fun onBackPressed() {
        // While a download is running, back only cancels it and hides the progress view. A second
        // press then leaves the screen.
        if (viewModel.isDownloading) {
            viewModel.cancelDownload()
            binding.progress.setGone()
        } else {
            ActivityStack.finishActivities(WalkManListActivity::class.java)
        }
    }
}
