/*
 * Shows the user's premium word list in a RecyclerView, with sorting and an edit mode for marking
 * words to remove. WordListViewModel holds the data: dataList feeds onDataLoaded, which fills the
 * adapter, and wannaDelete feeds updateBottomBar, which drives the remove button and the
 * select-all icon. The adapter reports each checkbox change back through markForDelete. onResume
 * reloads the list in the current sort order every time, after first downloading missing words or
 * sentences when a network is available. Edit mode is tracked by inEditMode and must be entered
 * through startEditMode before the bottom bar appears.
 */
package com.dorsara.cn.ui.story.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.state.ButtonState
import app.databinding.HskWordListBinding
import app.hsk.reading.WordListViewModel
import app.lesson.adapter2.PremiumWordListAdapter
import app.reading.view.SortDialog
import app.theme.ViewEffect
import app.ui.decor.FooterDecoration
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setHookIcon
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.ActivityStack
import app.util.CourseManager
import app.util.HskReadingUtils
import app.util.NetworkUtils
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class PremiumWordsListActivity: MainActivity() {


    companion object {
        const val SORT_DEFAULT = 0  // 默认排序
        const val SORT_TIME = 1     // 按时间排序
        const val SORT_MASTERY = 2  // 按熟练程度排序
        const val SORT_ALPHABET = 3
    }

    private lateinit var binding: HskWordListBinding
    var sortBy = SORT_DEFAULT
    var isSelectAll = false
    var sortDialog: SortDialog? = null
    var inEditMode = false
    lateinit var hskSortList : List<Pair<Int, String>>
    /**
     * Read once when the activity is constructed; every ViewModel query, sort and delete in this
     * screen uses this same key.
     */
    var specificId = HskReadingUtils.getDBKey()

    // 使用 ViewModel 管理数据
    val viewModel: WordListViewModel by viewModels()

    val adapter = PremiumWordListAdapter()


    /**
     * isSelectAll is not flipped here; it changes only in updateSelectCount, which runs when
     * wannaDelete emits a new selection to updateBottomBar.
     */
    private fun toggleSelectAll(){
        if (isSelectAll) {
            adapter.kpsDeleteState.clear()
            viewModel.markAllForDelete(listOf(), false)
        } else {
            // Maps every id in the adapter to true, so the adapter's local state and the ViewModel
            // both mark every word for deletion.
            val allKps = adapter.allKpIds.associateWith { true }
            adapter.kpsDeleteState.clear()
            adapter.kpsDeleteState.putAll(allKps)
            viewModel.markAllForDelete(adapter.allKpIds, true)
        }
        // Rebinds all rows so each checkbox reflects the new local delete state.
        adapter.notifyDataSetChanged()
    }

    private fun initViews() {
        binding.header.setTitle(getString(R.string.words))
        binding.hintText.setText(R.string.sort)
        binding.countText.setText(R.string.all)
        binding.noWordsLayout.setTitle(R.string.no_words)
        binding.header.setOnBackClickListener {
            ActivityStack.finishActivities(this::class.java)
        }
    }

    /**
     * An empty list hides the bottom bar here, but a non-empty one never shows it; only
     * updateBottomBar does that, and only in edit mode.
     */
    private fun onDataLoaded(kpIds: List<PremiumWordListAdapter.WordItem>) {
        binding.progressBar.setGone()
        binding.subtitleText.text = String.format(getString(R.string.totalnum), kpIds.size)
        setVisibleOrGone(binding.noWordsLayout, kpIds.isEmpty())

        if (kpIds.isEmpty()) {
            binding.bottomBtnContainer.setGone()
        }
        adapter.setWords(kpIds)

    }

    private fun showSortDialog(view: View) {
        // The callback stores the chosen value before reloading, so later onResume reloads keep
        // the same order.
        sortDialog = SortDialog.Builder(this).create(R.string.sort, hskSortList, sortBy) { sort ->
            sortBy = sort
            viewModel.loadSortedList(specificId, sortBy)
            sortDialog?.dismiss()
        }
        // Skips showing the dialog while the activity is finishing; onDestroy dismisses any dialog
        // that is still open.
        if (!this.isFinishing) {
            sortDialog?.show()
        }
    }

    private fun updateBottomBar(selectedItems: Map<String, Boolean>) {
        if (inEditMode) {
            if (adapter.itemCount != 0) {
                binding.bottomBtnContainer.show()
                // With nothing selected the remove button is disabled; with 3 selected it turns
                // red and reads "Remove (3)".
                if (selectedItems.isEmpty()) {
                    binding.button.setState(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.remove))
                } else {
                    binding.button.setState(ButtonState(ButtonState.STATE_RED, ViewEffect.PressEffect(), text = "${getString(R.string.remove)} (${selectedItems.size})"))
                }
            } else {
                binding.bottomBtnContainer.setGone()
            }
            updateSelectCount(selectedItems.size)
        } else {
            binding.bottomBtnContainer.setGone()
        }
    }

    /**
     * Bound to the bottom remove button: it deletes every marked entry, then reloads the list and
     * restores the normal toolbar.
     */
    private fun cancelEditMode(view: View) {
        inEditMode = false
        viewModel.deleteMarkedEntries(specificId)
        viewModel.loadSortedList(specificId, sortBy)
        binding.sortBtn.show()
        binding.selectAllBtn.setGone()
        binding.cancelBtn.setGone()
        binding.editBtn.show()
        binding.bottomBtnContainer.setGone()
        adapter.setDeleteMode(false)
    }
    private fun startEditMode(view: View) {
        // Edit mode is refused on an empty list, so the bottom bar never appears for zero items.
        if(adapter.itemCount != 0) {
            inEditMode = true
            adapter.setDeleteMode(true)
            // Starts each edit session with no words marked.
            viewModel.clearSelection()
            binding.sortBtn.setGone()
            binding.editBtn.setGone()
            binding.selectAllBtn.show()
            binding.cancelBtn.show()
        }
    }
    private fun exitEditMode(view: View) {
        inEditMode = false
        adapter.setDeleteMode(false)
        // Unlike cancelEditMode, this discards the marks without deleting anything.
        viewModel.resetDeleteCache()
        binding.sortBtn.show()
        binding.editBtn.show()
        binding.selectAllBtn.setGone()
        binding.cancelBtn.setGone()
    }
    private fun onTopicSelectClick(view: View) {
        toggleSelectAll()
    }
    private fun onSelectAllClick(view: View) {
        toggleSelectAll()
    }

    fun updateSelectCount(count : Int) {
        // Select-all turns on only when the selection size equals the adapter's row count, e.g. 12
        // of 12 selected, not 11 of 12.
        val shouldSelectAll = count == adapter.itemCount
        isSelectAll = shouldSelectAll
        binding.topicSelect.setHookIcon(isSelectAll)
    }

    // ---- 生命周期回调 ----
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hsk_word_list)
        binding.wordList.layoutManager = LinearLayoutManager(this)
        binding.wordList.adapter = adapter
        // Adds a footer spacing of 69 dp, converted to pixels, below the list.
        binding.wordList.addItemDecoration(FooterDecoration(69.dpIntToPx()))
        initViews()

        // Offers three sort choices; the label for SORT_DEFAULT depends on whether the current
        // course's language part is "ko".
        hskSortList = listOf(
            SORT_TIME to getString(R.string.sort_time),
            SORT_MASTERY to getString(R.string.sort_mastery),
            SORT_DEFAULT to if (CourseManager.getLanguagePart(CourseManager.getCurrentCourseId()) == "ko") getString(R.string.sort_alphabet) else getString(
                R.string.sort_romaji
            )
        )


        // 观察数据变化
        viewModel.dataList.observe(this) { list ->
            onDataLoaded(list)
        }

        // 观察选中项变化
        viewModel.wannaDelete.observe(this) { selectedItems ->
            updateBottomBar(selectedItems)
        }
        binding.button.setOnClickListener {
            cancelEditMode(it)
        }
        adapter.mEditListener = object : PremiumWordListAdapter.EditListener {
            override fun onEditChanged(kpId: String, toDelete: Boolean) {
                viewModel.markForDelete(kpId, toDelete)
            }

        }

        // A null kpId is passed on as an empty string.
        adapter.itemCb = { kpId ->
            ActivityStack.startActivityWithParams(
                HSKResourceWordDetailActivity::class.java,
                mapOf("key_course_id" to CourseManager.getCurrentCourseId(), "key_kp_id" to (kpId ?: ""))
            )
        }
        binding.editBtn.setOnClickListener {
            startEditMode(it)
        }
        binding.cancelBtn.setOnClickListener {
            exitEditMode(it)
        }
        binding.topicSelect.setOnClickListener {
            onTopicSelectClick(it)
        }
        binding.selectAllBtn.setOnClickListener {
            onSelectAllClick(it)
        }
        binding.sortBtn.setOnClickListener {
            showSortDialog(it)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        sortDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // 调用 ViewModel 加载数据并检查缺失的资源
        val (missingWords, missingSentenceIds) = Pair(viewModel.findMissingWords(specificId, true), viewModel.findMissingSentenceIds(specificId,  true))

        // Downloads only when something is missing and the device is connected; otherwise it loads
        // straight from local data.
        if ((missingWords.isNotEmpty() || missingSentenceIds.isNotEmpty()) && NetworkUtils.isConnected(this)) {
            viewModel.downloadSentences(specificId, missingWords, missingSentenceIds) { downloadStatus ->
                when (downloadStatus) {
                    // Only statuses 4 to 7 trigger a reload, posted to the UI thread because the
                    // callback may arrive on another thread; any other status leaves the list
                    // unloaded.
                    4 -> runOnUiThread { viewModel.loadSortedList(specificId, sortBy) }
                    5 -> runOnUiThread { viewModel.loadSortedList(specificId, sortBy) }
                    6 -> runOnUiThread { viewModel.loadSortedList(specificId, sortBy) }
                    7 -> runOnUiThread { viewModel.loadSortedList(specificId, sortBy) }
                }
            }
        } else {
            viewModel.loadSortedList(specificId, sortBy)
        }
    }


}
