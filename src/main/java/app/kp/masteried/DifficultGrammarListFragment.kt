/*
 * Shows the user's difficult grammar points and starts a practice session over them.
 * GrammarReviewViewModel supplies the list and an emptiness flag as LiveData, observed from
 * onCreateView, and onResume asks it to refresh. Each list update rebuilds the adapter items:
 * unlocked entries come first, then one grouped entry for lesson-locked ones, and the view's
 * styling switches to match. The practice button reads the course's grammar-review setting and
 * either routes straight to flash cards or first runs a download through KpDownloadViewModel,
 * reacting to its numeric state callbacks. The coroutine scope and the settings dialog are
 * released in onDestroy.
 */
package app.kp.masteried

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.course.model.ReviewQueue
import app.course.model.WordItem
import app.model.content.IdentifiedEntity
import app.databinding.DifficultGrammarListBinding
import app.review.download.ReviewDownloadController
import app.course.download.GrammarReviewViewModel
import app.course.download.KpDownloadViewModel
import app.datasync.UserSettings
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.ui.util.withAlpha
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.StreakGuardManager
import app.ui.decor.FooterDecoration
import app.review.kp.KpGrammarsAdapter
import app.review.settings.SettingsDialog
import com.dorsara.cn.R
import com.dorsara.cn.ui.review.KpGrammarActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * The type parameter T is passed only to ReviewDownloadController; nothing else in the fragment
 * uses it.
 */
class DifficultGrammarListFragment<T : WordItem> : Fragment() {

    private val grammarViewModel by viewModels<GrammarReviewViewModel>()
    private val reviewViewModel by viewModels<KpDownloadViewModel>()
    /**
     * One shared instance, so that removeItemDecoration can find and remove the exact decoration
     * that was added earlier.
     */
    private val itemSpacing = FooterDecoration(dpIntToPx(135))

    companion object {
        fun <T : WordItem> create() = DifficultGrammarListFragment<T>()
    }

    /**
     * The same singleton serves every adapter; the course id is read when the item is tapped, not
     * when the handler is set.
     */
    object KpSelectHandler : (String) -> Unit {
        override fun invoke(uid: String) {
            ActivityNavigator.startActivityWithParams(
                KpGrammarActivity::class.java,
                mapOf(
                    "key_course_id" to CourseManager.getCurrentCourseId(),
                    "key_kp_id" to uid
                )
            )
        }
    }

    private lateinit var binding: DifficultGrammarListBinding
    /**
     * Runs on the main dispatcher and is handed to the download controller; it is cancelled in
     * onDestroy, not when the view is destroyed.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = DataBindingUtil.inflate<DifficultGrammarListBinding>(
            inflater,
            R.layout.difficult_grammar_list_fragment,
            container,
            false
        )
        binding.vm = grammarViewModel
        binding.voidCover.setOnClickListener { this@DifficultGrammarListFragment.onVoidCoverClicked(it) }
        binding.cardView.setOnClickListener {
            onInfoClicked(it)
        }
        // Without a context, no adapter, observers or practice click are set up, so the list stays
        // blank.
        context?.let {
            var adapter = KpGrammarsAdapter(false)
            adapter.setSelectCallback(KpSelectHandler)
            // Reads the context again when delete is pressed because the fragment may have been
            // detached since setup; if it is gone, the removal is skipped.
            adapter.deleteCb = difficultDeleteCb@{
                val c = context ?: return@difficultDeleteCb
                grammarViewModel.removeDifficult(it, c)
            }

            binding.rv.adapter = adapter
            // Observing with viewLifecycleOwner stops updates when the view is destroyed and
            // avoids duplicate observers when the view is recreated.
            grammarViewModel.void.observe(this.viewLifecycleOwner) { empty ->
                updateVoidCover(empty)
            }

            grammarViewModel.listData.observe(this.viewLifecycleOwner) { data ->
                onDataChanged(adapter, data)
            }

            binding.button.setOnClickListener {
                onPracticeClicked(it)
            }
            // Lets the layout's binding expressions on vm follow LiveData changes.
            binding.lifecycleOwner = this.viewLifecycleOwner

        }
        return binding.root
    }

    /**
     * Builds a new dialog on every click and keeps it in loadingDialog so that onDestroy can
     * dismiss it; an earlier reference is overwritten.
     */
    private fun onInfoClicked(view: View) {

        context?.let {
            loadingDialog =
                SettingsDialog.Builder(
                    96,
                    it
                ).build()
            loadingDialog?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up changes made on other screens, such as items
        // reviewed in KpGrammarActivity.
        context?.let {
            grammarViewModel.refresh(it)
        }

    }




    private fun onDataChanged(
        adapter: KpGrammarsAdapter,
        data: List<Pair<IdentifiedEntity, Float>>
    ) {
        // The locked uids are read only when listData changes, so a change to them alone does not
        // regroup the list.
        val lessonLocked = grammarViewModel.orderedLessonLockedUids
        adapter.setData(
            buildItems(
                data,
                lessonLocked.toList()
            )
        )
    }

    /**
     * Besides returning items, this restyles the list. Example: data [a, b, c] with locked [b]
     * gives [GrammarData(a), GrammarData(c), LockedGrammarData([b])]. Unlocked items keep their
     * order, and the locked ones collapse into one trailing group.
     */
    private fun buildItems(
        data: List<Pair<IdentifiedEntity, Float>>,
        lessonLocked: List<String>,
    ): List<KpGrammarsAdapter.DataItem> {
        val items = ArrayList<KpGrammarsAdapter.DataItem>()
        var lockedData = ArrayList<KpGrammarsAdapter.GrammarData>()
        var unLockedData = ArrayList<KpGrammarsAdapter.GrammarData>()

        for (i in data) {
            if (i.first.uid in lessonLocked) {
                lockedData.add(KpGrammarsAdapter.GrammarData(i.first, i.second))
            } else {
                unLockedData.add(KpGrammarsAdapter.GrammarData(i.first, i.second))
            }
        }

        items.addAll(unLockedData)
        val hasLocked = lockedData.isNotEmpty()
        // With a locked group, the footer spacing and bottom gradient are dropped and a
        // translucent theme tint is used instead.
        if (hasLocked) {
            items.add(KpGrammarsAdapter.LockedGrammarData(lockedData))
            binding.rv.removeItemDecoration(itemSpacing)
            binding.container.setBackgroundColor(binding.rv.context.getThemeColor(R.attr.colorThemePrimaryHolo).withAlpha(0.4f))

            binding.bottomGradient.setGone()
        } else {
            // Removing before adding keeps at most one copy of the spacing across repeated
            // updates; adding alone would stack the gaps.
            binding.rv.removeItemDecoration(itemSpacing)
            binding.rv.addItemDecoration(itemSpacing)

            binding.container.setBackgroundColor(binding.rv.context.getThemeColor(R.attr.colorAppBackground))

            binding.bottomGradient.show()
        }


        return items

    }



    // Consumes clicks so they don't reach the views beneath the cover.
    private fun onVoidCoverClicked(view: View) {

    }

    private var loadingDialog: SettingsDialog? = null

    private fun updateVoidCover(isEmpty: Boolean) {
        if (isEmpty) {
            binding.voidCover.show()
        } else {
            binding.voidCover.setGone()
        }
    }

    private fun onPracticeClicked(view: View) {
        val itemIds = grammarViewModel.listData.value?.map { it.first.uid } ?: return
        // Despite its name, this holds the listed uids minus the lesson-locked ones. For example,
        // items [a, b, c] with locked [b] give [a, c], so only unlocked items are practised.
        val orderedLessonLockedUids = itemIds - grammarViewModel.orderedLessonLockedUids
        val ctx = context ?: return
        // Setting values other than 0 and 1 match no branch, so the click does nothing.
        when (UserSettings.getInstance().getGrammarReview(CourseManager.getCurrentCourseId())) {
            0 -> {
                val b = Bundle()
                b.putStringArrayList("key_kp_id", ArrayList(orderedLessonLockedUids))
                b.putString("key_flash_card_type", "difficult-grammar")
                b.putInt("intent_next_activity_code", 5)

                StreakGuardManager.routeByIntent(payload = b)

            }
            1 -> {
                // The queue covers the same uids, starting with an empty mutable set.
                val orderedQueue =
                    ReviewQueue(
                        CourseManager.getCurrentCourseId(),
                        orderedLessonLockedUids,
                        mutableSetOf()
                    )

                val params = ReviewDownloadController<T>(
                    2,
                    CourseManager.getCurrentCourseId(),
                    orderedLessonLockedUids,
                    true,
                    orderedQueue,
                    this.scope,
                    this
                )

                // State codes handled: 2 shows progress, 4 and 7 hide it and show an error toast,
                // 5 routes to the review screen, and 6 only hides it. Other codes are ignored.
                reviewViewModel.startDownload(
                    params,
                    cb = { state ->
                        when (state) {

                            2 -> {
                                binding.progressBar?.show()
                            }

                            4 -> {
                                binding.progressBar?.setGone()
                                // ctx was captured at click time, so the toast still uses that
                                // context if the fragment has detached since.
                                ctx.showToast(R.string.err_and_try)
                            }

                            // Routes first and hides the progress bar afterwards, so the bar stays
                            // visible until navigation has been requested.
                            5 -> {
                                val b = Bundle()
                                b.putInt("key_is_ai_review", 2)
                                b.putBoolean("key_is_difficult", true)
                                b.putInt("intent_next_activity_code", 6)
                                StreakGuardManager.routeByIntent(payload = b)
                                binding.progressBar?.setGone()

                            }

                            6 -> {
                                binding.progressBar?.setGone()
                            }

                            7 -> {
                                binding.progressBar?.setGone()
                                ctx.showToast(R.string.error_network)
                            }
                        }
                    })

            }
        }

    }


}
