/*
 * Shows the words of one book, filtered by whether the user has learned them, with a sort dialog
 * and a toggle that masks or reveals all entries at once. onCreateView reads the arguments, picks
 * learned or not-learned mode, builds collectIds from the book's words and the SRS group ids, and
 * wires the adapter callbacks. onResume then either downloads missing entries first or asks the
 * view model to refresh. Every refresh passes collectIds and sortBy to vm.refreshDataList, and the
 * dataList observer feeds the result to updateWordList. The mask state transAllHide is read from
 * and saved to the user store under category, whose key differs by mode.
 */
package app.belvolia.wordlist

import ai.review.mission.UserDataRepository
import ai.review.mission.UserSyncManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.kana.Vocab
import app.data.db.entity.UserStuff
import app.databinding.BelvoLiaWordListBinding
import app.datasync.SettingsKeys
import app.lesson.adapter.CharWordListAdapter
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.lesson.viewmodel.WordListViewModel
import app.reading.view.SortDialog
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.CourseManager
import app.util.NetworkUtils
import com.dorsara.cn.R

class WordListFragment : Fragment() {
    lateinit var binding: BelvoLiaWordListBinding
    lateinit var adapter: CharWordListAdapter
    var bookId = ""
    /**
     * Default key for learned mode; onCreateView swaps it in not-learned mode, so the mask
     * preference is stored separately for each mode.
     */
    var category = "BELVOLIA_LEARN_WORD_HIDE"
    /**
     * Matches the keys in hskSortList: 1 is time, 2 is mastery and 0 is romaji; onCreateView sets
     * 3 only for component books in not-learned mode.
     */
    var sortBy = 1
    lateinit var hskSortList: List<Pair<Int, String>>
    val lang = CourseManager.getCurrentCourseId()
    val vm by viewModels<WordListViewModel>()
    var sortDialog: SortDialog? = null
    /**
     * Ids currently shown: filled once in onCreateView, shrunk by deleteCb, and passed to every
     * refresh.
     */
    var collectIds = mutableListOf<String>()
    var transAllHide = true
    /**
     * Lets updateWordList reapply the mask state once, on the first data delivery, after the
     * adapter holds real items; later deliveries don't reapply it.
     */
    var firstTimeLoad = true
    var componentBook = false
    var learned = true
    /**
     * Stops onResume from starting a second download while one is running; each QueueListener
     * callback clears it.
     */
    var downloadingMissing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_fragment_belvolia_word_list, container, false
        )
        bookId = arguments?.getString("intent_payload") ?: ""
        // Falls back to learned mode when the flag or the whole arguments bundle is missing.
        learned = arguments?.getBoolean("INTENT_IS_REVIEW", true) ?: true
        val book = LearnBookManager.getBookSummary(bookId)
        // A missing book summary counts as a non-component book.
        componentBook = book?.type == 1
        adapter = if(learned) {
            val db = UserDataRepository()
            val hide = db.getStuff(category)
            // With no stored value the entries start masked.
            transAllHide = hide?.booleanValue() ?: true
            sortBy = 1
            binding.headerCard.show()
            CharWordListAdapter(true, !componentBook, false, !componentBook)
        } else {
            category = "BELVOLIA_NOT_LEARN_WORD_HIDE"
            val db = UserDataRepository()
            val hide = db.getStuff(category)
            transAllHide = hide?.booleanValue() ?: true
            // Not-learned mode starts on sort 3 for component books and on romaji order (0)
            // otherwise; learned mode always starts on time order (1).
            sortBy = if(componentBook) 3 else 0
            binding.headerCard.setGone()
            CharWordListAdapter(false, false, false, !componentBook)
        }
        // Learned mode keeps the book's words that appear in the SRS group ids, and not-learned
        // mode keeps the rest: book ids [a, b, c] with SRS ids [b, x] give [b] and [a, c].
        val ids = LearnBookManager.getBookWords(bookId, lang)
        val learneds = UserSyncManager().getAllSRSGroupIds(lang)
        if(learned) {
            collectIds.addAll(ids.intersect(learneds))
        } else {
            collectIds.addAll(ids.minus(learneds))
        }

        binding.wordList.layoutManager = LinearLayoutManager(requireContext())
        binding.wordList.adapter = adapter
        binding.wordList.addItemDecoration(FooterDecoration(dpIntToPx(30)))
        binding.wordList.addItemDecoration(SpacingDecoration(dpIntToPx(15)))
        binding.wordList.addItemDecoration(HeaderDecoration(dpIntToPx(15)))

        binding.notification.setTitle(if(learned) R.string.learned_empty else R.string.not_learned_empty)

        // Component books get no romaji option.
        hskSortList = when {
            componentBook -> listOf(
                1 to getString(R.string.sort_time),
                2 to getString(R.string.sort_mastery),
            )
            else -> listOf(
                1 to getString(R.string.sort_time),
                2 to getString(R.string.sort_mastery),
                0 to getString(R.string.sort_romaji)
            )
        }

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        vm.dataList.observe(viewLifecycleOwner) {
            updateWordList(it)
        }

        adapter.itemCb = { word ->
            LearnBookManager.openLessonDetail(word.uid)
        }
        // Removing the id from collectIds keeps later refreshes from onResume or the sort dialog
        // from bringing the word back.
        adapter.deleteCb = {
            collectIds.remove(it)
            vm.refreshDataList(ids = collectIds, sortType = sortBy)
        }
        binding.contentCard.setOnClickListener {
            toggleEyeClick(it)
        }

        // Restyles backButton from the adapter's current mask state. Only the none-masked branch
        // changes transAllHide, and neither branch saves it to the store, so the stored preference
        // changes only through toggleEyeClick.
        adapter.maskAllCb = {
            if (adapter.isNoneMasked()) {
                transAllHide = false
                binding.backButton.setImageResource(R.drawable.ic_belvolia_eye)
                binding.backButton.imageTintList = ColorStateList.valueOf(requireContext().getColorCompat(R.color.colorWhite))
                binding.backButton.setBackgroundResource(R.color.colorThemePrimary_white)
            } else {
                binding.backButton.setImageResource(R.drawable.ic_belvolia_eye_close_svg)
                binding.backButton.imageTintList = ColorStateList.valueOf(requireContext().getThemeColor(R.attr.colorTextPrimary))
                binding.backButton.setBackgroundResource(SettingsKeys.pickByTheme(R.color.colorKpTabBg_white, R.color.colorKpTabBg_dark))
            }
        }

        binding.headerCard.setOnClickListener {
            showSortDialog(it)
        }

        binding.progressBar.setOnClickListener {
            onProgressClick(it)
        }

        // Applied before any data arrives; updateWordList applies it again on the first delivery.
        if (transAllHide) {
            adapter.maskAll()
        } else {
            adapter.clearMasks()
        }

        // Same button styling as in toggleEyeClick and maskAllCb: closed eye when masked, open eye
        // on the primary background otherwise.
        if (transAllHide) {
            binding.backButton.setImageResource(R.drawable.ic_belvolia_eye_close_svg)
            binding.backButton.imageTintList = ColorStateList.valueOf(requireContext().getThemeColor(R.attr.colorTextPrimary))
            binding.backButton.setBackgroundResource(SettingsKeys.pickByTheme(R.color.colorKpTabBg_white, R.color.colorKpTabBg_dark))
        } else {
            binding.backButton.setImageResource(R.drawable.ic_belvolia_eye)
            binding.backButton.imageTintList = ColorStateList.valueOf(requireContext().getColorCompat(R.color.colorWhite))
            binding.backButton.setBackgroundResource(R.color.colorThemePrimary_white)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the fragment.
        sortDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // 检查需要下载的词和字条目
        val needDownloadIds = LearnBookManager.excludeCharWordIds(collectIds)
        if (needDownloadIds.isNotEmpty() && NetworkUtils.isNetworkConnected(requireContext())) {
            // 显示下载进度
            if (!downloadingMissing) {
                // updateWordList hides the bar again when the next list arrives.
                binding.progressBar.show()
                downloadingMissing = true
                vm.downloadWords(
                    downloadKps = needDownloadIds,
                    callback = object : QueueListener {
                        // Only clears the flag; the other three callbacks also refresh the list.
                        override fun onFinish() {
                            downloadingMissing = false
                        }

                        override fun onError(code: Int, msg: String?) {
                            // 下载失败，刷新列表
                            downloadingMissing = false
                            vm.refreshDataList(ids = collectIds, sortType = sortBy)
                        }

                        override fun onSuccess(msg: String?) {
                            // 下载成功，刷新列表
                            downloadingMissing = false
                            vm.refreshDataList(ids = collectIds, sortType = sortBy)
                        }

                        override fun onCancel() {
                            downloadingMissing = false
                            vm.refreshDataList(ids = collectIds, sortType = sortBy)
                        }
                    }
                )
            }
        } else {
            vm.refreshDataList(ids = collectIds, sortType = sortBy)
        }
    }

    private fun updateWordList(list: List<CharWordListAdapter.WordItem>) {
        binding.progressBar.setGone()
        // The count comes from the delivered list, which may be smaller than collectIds.
        binding.countText.text = String.format(getString(R.string.totalnum), list.size)
        // An empty list shows the empty-state notification and hides the bottom bar; a non-empty
        // list does the opposite.
        binding.notification.setVisibleOrGone(list.isEmpty())
        binding.bottomBar.setVisibleOrGone(!list.isEmpty())
        adapter.updateData(list)
        if (firstTimeLoad) {
            firstTimeLoad = false
            if (transAllHide) {
                adapter.maskAll()
            } else {
                adapter.clearMasks()
            }
        }
    }

    private fun toggleEyeClick(view: View) {
        // Stored as the string "true" or "false" under the current mode's key, which onCreateView
        // reads back as a boolean on the next creation.
        transAllHide = !transAllHide
        val db = UserDataRepository()
        db.setStuff(UserStuff(category, transAllHide.toString()))
        if (transAllHide) {
            adapter.maskAll()
        } else {
            adapter.clearMasks()
        }
        if (transAllHide) {
            binding.backButton.setImageResource(R.drawable.ic_belvolia_eye_close_svg)
            binding.backButton.imageTintList = ColorStateList.valueOf(requireContext().getThemeColor(R.attr.colorTextPrimary))
            binding.backButton.setBackgroundResource(SettingsKeys.pickByTheme(R.color.colorKpTabBg_white, R.color.colorKpTabBg_dark))
        } else {
            binding.backButton.setImageResource(R.drawable.ic_belvolia_eye)
            binding.backButton.imageTintList = ColorStateList.valueOf(requireContext().getColorCompat(R.color.colorWhite))
            binding.backButton.setBackgroundResource(R.color.colorThemePrimary_white)
        }
    }

    private fun showSortDialog(view: View) {
        sortDialog =
            SortDialog.Builder(requireContext()).create(R.string.sort, hskSortList, sortBy) {
                sortBy = it
                vm.refreshDataList(ids = collectIds, sortType = sortBy)
                sortDialog?.dismiss()
            }
        // Also returns when activity is null, since the comparison with false fails for null; the
        // dialog is then built but never shown.
        if (activity?.isFinishing != false) {
            return
        }
        sortDialog?.show()
    }

    // Intentionally does nothing; only consumes clicks on the progress bar.
    private fun onProgressClick(view: View) {

    }
}
