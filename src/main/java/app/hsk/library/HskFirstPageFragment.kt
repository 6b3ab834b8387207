/*
 * Builds the HSK reading home page from a data-binding layout and connects it to a fragment-scoped
 * ReadingViewModel. onCreateView wires LiveData streams to the page's sections: progress, sample
 * levels, recently read, bookshelf, recommendations and toasts. It also wires each section's
 * callbacks to open a reading, delete a bookshelf entry or switch the story tab. onResume runs
 * after the view exists. It reads premium status, switches between the premium and non-premium
 * layouts, and asks the view model for sample pages, which come back through samplePagePublisher
 * and rebuild the sample section on every resume.
 */
package app.hsk.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.course.lesson.LessonInfo
import app.course.lesson.LessonLevel
import app.badge2.HskDataRepository
import app.databinding.HskFirstPageBinding
import app.reading.view.LevelSampleView
import app.hsk.reading.ReadingViewModel
import app.ui.util.dpIntToPx
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.HskReadingUtils
import app.util.ReadingTabState
import app.ui.util.toast.ToastFactory
import com.dorsara.cn.R
import com.dorsara.cn.ui.story.activity.HSKHistoryActivity

class HskFirstPageFragment : Fragment() {

    /**
     * Assigned in onCreateView; onResume and every update method read it, so they must not run
     * before the view is created.
     */
    private lateinit var binding: HskFirstPageBinding
    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives view
     * recreation but not the fragment itself.
     */
    private val viewModel by viewModels<ReadingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.hsk_first_page, container, false)
        // When the fragment has no context, no observer or callback is registered, but the
        // inflated root is still returned.
        val mContext = context
        if (mContext != null) {
            // Observers are tied to the fragment's view lifecycle, so they are removed when the
            // view is destroyed.
            viewModel.showProgress.observe(viewLifecycleOwner) {
                updateProgress(it)
            }
            viewModel.samplePagePublisher.observe(viewLifecycleOwner) {
                renderSamplePages(mContext, it)
            }
            viewModel.samplePageUpdateProgress.observe(viewLifecycleOwner) {
                refreshSampleStories(it)
            }
            binding.recentlyView.subTitleClickCb = {
                ActivityStack.startActivityWithParams(HSKHistoryActivity::class.java)
            }
            binding.lessonButton.setOnClickListener { onStoryTabButtonClick(it) }
            binding.linearLayout.setOnClickListener { onStoryTabLinkClick(it) }
            // Every section callback receives a nullable item; a null item is ignored through the
            // labelled return.
            binding.recentlyView.onClickCb = setOnClickCb@{ groupInfo ->
                groupInfo ?: return@setOnClickCb
                HskReadingUtils.openReading(mContext, groupInfo)
            }

            binding.recommandView.onClickCb = setOnClickCb@{ groupInfo ->
                groupInfo ?: return@setOnClickCb
                HskReadingUtils.openReading(mContext, groupInfo)
            }
            binding.recommandView.subTitleClickCb = {
                viewModel.loadRecommendations(true)
            }

            binding.bookshelfView.onClickCb = setOnClickCb@{ groupInfo ->
                groupInfo ?: return@setOnClickCb
                HskReadingUtils.openReading(mContext, groupInfo)
            }
            // The repository delete runs first, then the item is removed from the view directly
            // instead of waiting for myBookShelfPublisher to emit again.
            binding.bookshelfView.onRemoveCb = setOnRemoveCb@{ groupInfo ->
                groupInfo ?: return@setOnRemoveCb
                HskDataRepository().deleteBookShelf(infoId = groupInfo.lid)
                binding.bookshelfView.removeItem(groupInfo)
            }
            // This is the only place shown that sets edit mode, and it only turns it on.
            binding.bookshelfView.subTitleClickCb = {
                binding.bookshelfView.setEditMode(true)
            }
            viewModel.recentlyReadPublisher.observe(viewLifecycleOwner) { updateRecentlyRead(it) }
            viewModel.myBookShelfPublisher.observe(viewLifecycleOwner) { updateMyBookShelf(it) }
            viewModel.recommendedPublisher.observe(viewLifecycleOwner) { updateRecommended(it) }

            viewModel.toastPublisher
                .observe(viewLifecycleOwner, Observer { showToast(mContext, it) })
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This returns early when detached; otherwise binding is assumed to be initialized by
        // onCreateView.
        context ?: return
        val isVip = AuthChecker.isBasePremiumActive()
        // hsk的vip
        binding.premiumLayout.setVisibleOrGone(isVip)
        binding.unpremiumLayout.setVisibleOrGone(!isVip)
        // The result reaches renderSamplePages asynchronously through samplePagePublisher, so the
        // sample section reflects the premium state read here.
        viewModel.loadSamplePage(isVip)
        binding.recommandView.refreshRecommendViews()
    }

    private fun updateProgress(progress: Boolean) {
        binding.progress.setVisibleOrGone(progress)
    }

    private fun updateRecommended(recommended: List<LessonInfo>) {
        // An empty list never hides the view here; it only leaves its current visibility
        // unchanged, while the list is still passed on.
        if (recommended.isNotEmpty()) {
            binding.recommandView.show()
        }
        binding.recommandView.setRecommand(recommended)
    }

    private fun showToast(context: Context, @StringRes res: Int) {
        ToastFactory.buildResToast(context, res, 0).show()
    }

    private fun renderSamplePages(context: Context, samplePages: List<LessonLevel>) {
        // Clearing first keeps repeated emissions, one per resume, from stacking duplicate level
        // views.
        binding.sampleStoryLayout.removeAllViews()
        for (sampleLevel in samplePages) {
            val levelSampleView = LevelSampleView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // This converts 15 dp to pixels to space consecutive level views.
                    bottomMargin = dpIntToPx(15)
                }
                // Children of this view can draw outside its bounds.
                clipChildren = false
                setData(sampleLevel)
            }
            binding.sampleStoryLayout.addView(levelSampleView)
        }
    }

    /**
     * 刷新样例页面里的lessons
     */
    private fun refreshSampleStories(ignored: Boolean?) {
        // The emitted value is ignored; only LevelSampleView children are affected, and other
        // child views are skipped.
        binding.sampleStoryLayout.children.forEach {
            if (it is LevelSampleView) {
                it.releaseAllCards()
            }
        }
    }


    private fun onStoryTabButtonClick(ignored: View) {
        // postValue delivers on the main thread later, so storyTab observers see the value 1
        // asynchronously; the link handler below posts the same value.
        ReadingTabState.storyTab.postValue(1)
    }

    private fun onStoryTabLinkClick(ignored: View) {
        ReadingTabState.storyTab.postValue(1)
    }


    private fun updateRecentlyRead(recentlyRead: List<LessonInfo>) {
        // The recently read section is hidden entirely when the list is empty, and still receives
        // the empty list.
        binding.recentlyView.setVisibleOrGone(recentlyRead.isNotEmpty())
        binding.recentlyView.setRecentlyRead(recentlyRead)
    }

    private fun updateMyBookShelf(bookShelf: List<LessonInfo>) {
        binding.bookshelfView.setInfos(bookShelf)
    }
}
