/*
 * Shows the saved words for the current course as a list the user can sort, mask, prune and send
 * into a review session. onCreate wires the RecyclerView, the adapter callbacks and the LiveData
 * observers. onResume reloads the saved ids, first fetching word data for some of them when
 * online, and then asks WordListViewModel to rebuild the list, which bindDataList renders.
 * collectIds and sortBy are shared state passed to every refreshDataList call. The review button
 * chains three asynchronous loads (word info, character components, pronunciation files) before
 * opening the review screen. The mask toggle is saved under the BELVOLIA_STAR_WORD_HIDE key and
 * restored on the next start.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import ai.review.mission.UserSyncManager
import app.databinding.StarWordBinding
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.lesson.adapter.CharWordListAdapter
import app.ui.belvolia.PracticeSettingDialog
import app.lesson.viewmodel.LessonViewModel
import app.lesson.viewmodel.WordListViewModel
import app.reading.view.SortDialog
import app.bean.kana.Vocab
import app.data.state.ButtonState
import app.theme.RemoteFile
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.belvolia.BelvoLiaModel

class StarWordActivity : MainActivity() {
    val viewModel: WordListViewModel by viewModels()
    var sortDialog: SortDialog? = null
    var practiceSettingDialog: PracticeSettingDialog? = null
    /**
     * Maps each sort code to its label for SortDialog; sortBy is expected to hold one of these
     * codes (1, 2 or 0).
     */
    lateinit var hskSortList: List<Pair<Int, String>>
    lateinit var binding: StarWordBinding
    /**
     * Set to true only in the download's onFinish and cleared in its onError, onSuccess and
     * onCancel; while it is true, onResume returns before any refresh.
     */
    var isDownloadingMissing: Boolean = false
    /**
     * Lets bindDataList apply the saved mask state on the first list delivery only, so later
     * refreshes keep the user's per-item masks.
     */
    var isFirstTimeLoad = true
    /**
     * Translations start hidden when the stored lookup gives null, for example when the key has
     * never been written.
     */
    var isTransAllHide: Boolean = UserDataRepository().getStuff("BELVOLIA_STAR_WORD_HIDE")
        ?.booleanValue() ?: true

    /**
     * Built directly rather than through viewModels(), and used only by translateWords to preload
     * review data.
     */
    val vm = LessonViewModel()
    val adapter: CharWordListAdapter = CharWordListAdapter(
        true,
        showStar = false,
        true
    ).apply { showCharacterTag = true }
    /**
     * Read once when the activity is constructed, so a course switch takes effect only in a new
     * instance.
     */
    val lang: String = CourseManager.getCurrentCourseId()
    /**
     * Ordered ids of saved words; deleteCb removes from it, and onResume clears it and refills it
     * from storage.
     */
    var collectIds: MutableList<String> = mutableListOf()
    /**
     * Starts at 1, the first entry in hskSortList (sort by time).
     */
    var sortBy: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_star_word)
        binding.header.apply {
            setTitle(getString(R.string.words_saved))
            setOnBackClickListener(::onHeaderClick)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@StarWordActivity)
            adapter = this@StarWordActivity.adapter
            addItemDecoration(FooterDecoration(dpIntToPx(95)))
            addItemDecoration(SpacingDecoration(dpIntToPx(15)))
            addItemDecoration(HeaderDecoration(dpIntToPx(15)))
        }
        binding.progressBar.setOnClickListener(::onProgressClick)
        binding.noWordsLayout.setTitle(R.string.no_words)
        hskSortList = listOf(
            1 to getString(R.string.sort_time),
            2 to getString(R.string.sort_mastery),
            0 to getString(R.string.sort_romaji)
        )

        viewModel.buttonState.observe(this, ::bindButtonState)
        // Filled here and again in onResume; onResume clears it first, so ids are not duplicated.
        collectIds.addAll(UserSyncManager().getAllCollectWord(lang).map { it.id })
        viewModel.dataList.observe(this, ::bindDataList)


        adapter.itemCb = {
            LearnBookManager.openLessonDetail(it.uid)
        }
        // Removes the word from storage and from the local id list, then rebuilds the list with
        // the current sort so the row and the count disappear together.
        adapter.deleteCb = {
            LearnBookManager.removeCollectWord(it)
            showShortToast(R.string.vocab_removed, true)
            collectIds.remove(it)
            viewModel.refreshDataList(lang, collectIds, sortBy)
        }
        binding.cardLayout.setOnClickListener(::onToggleHideClick)
        // Only the case where the adapter reports no masks clears isTransAllHide. Otherwise just
        // the icon changes, and neither case writes the saved preference.
        adapter.maskAllCb = {
            if (adapter.isNoneMasked()) {
                isTransAllHide = false
                binding.imageView.setImageResource(R.drawable.ic_belvolia_eye)
                binding.imageView.imageTintList =
                    ColorStateList.valueOf(getColorCompat(R.color.colorWhite))
                binding.imageView.setBackgroundResource(R.color.colorThemePrimary_white)
            } else {
                binding.imageView.setImageResource(R.drawable.ic_belvolia_eye_close_svg)
                binding.imageView.imageTintList =
                    ColorStateList.valueOf(getThemeColor(R.attr.colorProfileHeaderIcon))
                binding.imageView.setBackgroundResource(pickByTheme(R.color.colorKpTabBg_white, R.color.colorKpTabBg_dark))
            }
        }

        binding.footerLayout.setOnClickListener(::onSortClick)
        binding.cardView.setOnClickListener(::onPracticeSettingClick)

        // Applied before any data arrives; bindDataList applies the same choice again on the first
        // delivery.
        if (isTransAllHide) {
            adapter.maskAll()
        } else {
            adapter.clearMasks()
        }

        // The icon reflects the flag: a closed eye on a tinted tab background when hidden, an open
        // white eye on the primary background when shown.
        if (isTransAllHide) {
            binding.imageView.setImageResource(R.drawable.ic_belvolia_eye_close_svg)
            binding.imageView.imageTintList =
                ColorStateList.valueOf(getThemeColor(R.attr.colorProfileHeaderIcon))
            binding.imageView.setBackgroundResource(pickByTheme(R.color.colorKpTabBg_white, R.color.colorKpTabBg_dark))
        } else {
            binding.imageView.setImageResource(R.drawable.ic_belvolia_eye)
            binding.imageView.imageTintList =
                ColorStateList.valueOf(getColorCompat(R.color.colorWhite))
            binding.imageView.setBackgroundResource(R.color.colorThemePrimary_white)
        }

        binding.reviewBtn.setOnClickListener(::onReviewClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dialogs are dismissed here so that none outlives the activity window.
        sortDialog?.dismiss()
        practiceSettingDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so removals made on other screens show up when the user
        // returns.
        collectIds.clear()
        collectIds.addAll(UserSyncManager().getAllCollectWord(lang).map { it.id })
        // noneIds is whatever LearnBookManager.excludeCharWordIds returns for the saved ids. When
        // it is empty, or the device is offline, the list is rebuilt from local data straight
        // away.
        val noneIds = LearnBookManager.excludeCharWordIds(collectIds, lang)
        if (noneIds.isEmpty() || !NetworkUtils.isConnected(this)) {
            viewModel.refreshDataList(lang, collectIds, sortBy)
        } else {
            // Skips both the download and the refresh while the flag is set, leaving the list as
            // it was.
            if (isDownloadingMissing) {
                return
            }
            // Hidden again by bindDataList once the refreshed list arrives.
            binding.progressBar.show()
            viewModel.downloadWords(lang, noneIds, object : QueueListener {
                override fun onFinish() {
                    isDownloadingMissing = true
                }

                override fun onError(code: Int, msg: String?) {
                    // The error, success and cancel paths all switch to the UI thread, clear the
                    // flag and refresh, so the list shows whatever data is stored locally.
                    runOnUiThread {
                        isDownloadingMissing = false
                        viewModel.refreshDataList(lang, collectIds, sortBy)
                    }
                }

                override fun onSuccess(msg: String?) {
                    runOnUiThread {
                        isDownloadingMissing = false
                        viewModel.refreshDataList(lang, collectIds, sortBy)
                    }
                }

                override fun onCancel() {
                    runOnUiThread {
                        isDownloadingMissing = false
                        viewModel.refreshDataList(lang, collectIds, sortBy)
                    }

                }
            })
        }
    }

    /**
     * Runs three stages in sequence: word info for ids, then character components for the local
     * vocab, then any pronunciation files not on disk. Each stage starts only from the previous
     * stage's onSuccess. If either of the first two stages fails or is cancelled, the review does
     * not open; id is passed through to openBelvoLiaReview.
     */
    private fun translateWords(ids: List<String>, id: String) {
        binding.transProgressBar.show()
        vm.loadWordInfo(ids, lang, object : QueueListener {
            override fun onFinish() {

            }

            override fun onError(code: Int, msg: String?) {
                showShortToast(R.string.err_and_try)
                binding.transProgressBar.setGone()
            }

            override fun onSuccess(msg: String?) {
                // Read from local storage only after the word info load has succeeded.
                val vocabList = LearnBookManager.getCharWords(ids, lang)
                vm.loadCharacterComponents(vocabList, lang, object : QueueListener {
                    override fun onFinish() {
                        binding.transProgressBar.show()
                    }

                    override fun onError(code: Int, msg: String?) {
                        binding.transProgressBar.setGone()
                        showShortToast(R.string.err_and_try)
                    }

                    override fun onSuccess(msg: String?) {
                        // check all file exists
                        val romajis = mutableSetOf<String>()
                        vocabList.forEach {
                            romajis.add(it.romaji)
                        }
                        val resources = mutableListOf<RemoteFile>()
                        romajis.forEach {
                            resources.addAll(BelvoLiaModel.getPronResource(it))
                        }
                        val notExists = mutableListOf<RemoteFile>()
                        resources.forEach {
                            // Only files that are not already on disk are queued for download.
                            if (!FileUtils.exists2(it.path)) {
                                notExists.add(it)
                            }
                        }
                        if (notExists.isEmpty()) {
                            binding.transProgressBar.setGone()
                            LearnBookManager.openBelvoLiaReview(ids, id)
                        } else {
                            // The review opens whether the download succeeds, fails or is
                            // cancelled, so some audio files can be absent in the review.
                            vm.downloadResources(this@StarWordActivity, notExists, object :
                                QueueListener {
                                override fun onFinish() {
                                }

                                override fun onError(code: Int, msg: String?) {
                                    binding.transProgressBar.setGone()
                                    LearnBookManager.openBelvoLiaReview(ids, id)
                                }

                                override fun onSuccess(msg: String?) {
                                    binding.transProgressBar.setGone()
                                    LearnBookManager.openBelvoLiaReview(ids, id)
                                }

                                override fun onCancel() {
                                    binding.transProgressBar.setGone()
                                    LearnBookManager.openBelvoLiaReview(ids, id)
                                }

                            })
                        }
                    }

                    override fun onCancel() {
                        showShortToast(R.string.err_and_try)
                        binding.transProgressBar.setGone()
                    }
                })
            }

            override fun onCancel() {
                showShortToast(R.string.err_and_try)
                binding.transProgressBar.setGone()
            }
        })
    }

    private fun hideProgressBar() {
        binding.progressBar.setGone()
    }

    private fun onHeaderClick(view: View) {
        ActivityNavigator.finishActivities(this::class.java)
    }

    private fun onReviewClick(view: View) {
        // Nothing happens when no book summary exists for the course. Otherwise every saved id is
        // sent for review.
        val book = LearnBookManager.getFirstBookSummary(lang)
        if (book != null) {
            translateWords(collectIds, book.id)
        }
    }

    private fun onProgressClick(view: View) {

    }

    private fun bindButtonState(state: ButtonState) {
        binding.reviewBtn.setState(state)
    }

    /**
     * Called for each LiveData emission: it hides the loading bar, writes the count into the
     * totalnum format, and shows the empty layout when the list has no items.
     */
    private fun bindDataList(progressList: List<CharWordListAdapter.WordItem>) {
        binding.progressBar.setGone()
        binding.countText.text = String.format(getString(R.string.totalnum), progressList.size)
        binding.noWordsLayout.setVisibleOrGone(progressList.isEmpty())
        adapter.updateData(progressList)
        // The saved mask state is reapplied once, after the first rows exist; later refreshes
        // leave masks as the user set them.
        if (isFirstTimeLoad) {
            isFirstTimeLoad = false
            if (isTransAllHide) {
                adapter.maskAll()
            } else {
                adapter.clearMasks()
            }
        }
    }

    /**
     * Flips the flag, saves it as the string "true" or "false", then masks or unmasks every item
     * and updates the icon to match.
     */
    private fun onToggleHideClick(view: View) {
        isTransAllHide = !isTransAllHide
        UserDataRepository().setStuff(
            UserStuff(
                "BELVOLIA_STAR_WORD_HIDE", isTransAllHide.toString()
            )
        )
        if (isTransAllHide) {
            adapter.maskAll()
        } else {
            adapter.clearMasks()
        }

        if (isTransAllHide) {
            binding.imageView.setImageResource(R.drawable.ic_belvolia_eye_close_svg)
            binding.imageView.imageTintList =
                ColorStateList.valueOf(getThemeColor(R.attr.colorProfileHeaderIcon))
            binding.imageView.setBackgroundResource(pickByTheme(R.color.colorKpTabBg_white, R.color.colorKpTabBg_dark))
        } else {
            binding.imageView.setImageResource(R.drawable.ic_belvolia_eye)
            binding.imageView.imageTintList =
                ColorStateList.valueOf(getColorCompat(R.color.colorWhite))
            binding.imageView.setBackgroundResource(R.color.colorThemePrimary_white)
        }
    }

    /**
     * Builds a new dialog on each click and replaces the previous reference. The callback stores
     * the chosen code, rebuilds the list with it and closes the dialog.
     */
    private fun onSortClick(view: View) {
        sortDialog = SortDialog.Builder(this).create(
            R.string.sort,
            hskSortList,
            sortBy
        ) {
            sortBy = it
            viewModel.refreshDataList(lang, collectIds, sortBy)
            sortDialog?.dismiss()
        }
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing) {
            sortDialog?.show()
        }
    }

    private fun onPracticeSettingClick(view: View) {
        // Built fresh on each click; onDestroy dismisses the last one.
        practiceSettingDialog = PracticeSettingDialog.Builder(this).buildDialog()
        if (!isFinishing) {
            practiceSettingDialog?.show()
        }
    }
}
