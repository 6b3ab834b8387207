/*
 * Shows the user's difficult words as a list and starts reviews of them. onCreateView inflates the
 * data-bound layout and wires the adapter and click handlers. It observes two LiveData values from
 * WordReviewViewModel: one toggles a blocking cover, and the other is rebuilt into adapter rows by
 * buildLessonItems, which also restyles the list. onResume asks the view model to refresh, which
 * feeds that observer again. The lesson button starts one of two review paths, chosen by a
 * per-course setting; one of them runs a download through KpDownloadViewModel on a coroutine scope
 * owned by the fragment.
 */
package app.kp.masteried

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.course.download.KpDownloadViewModel
import app.course.download.WordReviewViewModel
import app.course.model.ReviewQueue
import app.course.model.WordItem
import app.databinding.DifficultWordsListFragmentBinding
import app.datasync.UserSettings
import app.model.content.ConvertibleItem
import app.review.download.ReviewDownloadController
import app.review.kp.KpWordsAdapter
import app.review.settings.SettingsDialog
import app.ui.decor.FooterDecoration
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.ui.util.withAlpha
import app.util.ActivityStack
import app.util.CourseManager
import app.util.StreakGuardManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.review.KpWordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * T is not used by the fragment itself; it is only passed through as the type argument of
 * ReviewDownloadController.
 */
class DifficultWordsFragment<T : WordItem> : Fragment() {
    private lateinit var binding: DifficultWordsListFragmentBinding

    private val listViewModel: WordReviewViewModel by viewModels()
    private val actionViewModel: KpDownloadViewModel by viewModels()

    private var dialog: SettingsDialog? = null

    /**
     * One shared decoration instance, so it can be removed again by reference when a locked group
     * appears.
     */
    private val itemDecoration = FooterDecoration(135.dpIntToPx())

    /**
     * The scope is tied to the fragment instance, not the view, and is cancelled only in
     * onDestroy.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Splits the items by whether their uid is in lockedUids. Unlocked items come first, in input
     * order, and all locked items go into one trailing LockedWordData row. For example, items a,
     * b, c with locked [b] give WordData(a), WordData(c), LockedWordData([b]). As a side effect it
     * restyles the list, so binding must already be inflated.
     */
    private fun buildLessonItems(
        data: List<Pair<ConvertibleItem, Float>>,
        lockedUids: List<String>
    ): List<KpWordsAdapter.WordItem> {
        val list: MutableList<KpWordsAdapter.WordItem> = mutableListOf()
        val lockedData = mutableListOf<KpWordsAdapter.WordData>()
        val unlockData = mutableListOf<KpWordsAdapter.WordData>()
        for (item in data) {
            // List membership is a linear scan, so the cost grows with items times locked uids.
            if (item.first.uid in lockedUids) {
                lockedData.add(KpWordsAdapter.WordData(item.first, item.second))
            } else {
                unlockData.add(KpWordsAdapter.WordData(item.first, item.second))
            }
        }
        list.addAll(unlockData)

        if (lockedData.isNotEmpty()) {
            list.add(KpWordsAdapter.LockedWordData(lockedData))
            // With a locked group the footer spacing is dropped and the background is tinted with
            // the primary holo color at 40% alpha.
            binding.rv.removeItemDecoration(itemDecoration)
            binding.frameLayout.setBackgroundColor(
                binding.rv.context.getThemeColor(R.attr.colorThemePrimaryHolo)
                    .withAlpha(0.4f)
            )
            binding.bottomGradient.setGone()
        } else {
            // Removing before adding keeps at most one copy of the decoration registered across
            // repeated list updates.
            binding.rv.removeItemDecoration(itemDecoration)
            binding.rv.addItemDecoration(itemDecoration)
            binding.frameLayout.setBackgroundColor(
                binding.rv.context.getThemeColor(
                    R.attr.colorAppBackground
                )
            )
            binding.bottomGradient.show()
        }
        return list
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.difficult_words_list_fragment,
            container,
            false
        )
        binding.vm = listViewModel

        // Each click builds a new dialog and replaces the stored reference, which onDestroy
        // dismisses.
        binding.cardView.setOnClickListener {
            context?.let {
                dialog = SettingsDialog.Builder(96, it).build()
                dialog?.show()
            }
        }

        // This empty listener consumes taps, so views under the cover get no clicks while it is
        // shown.
        binding.voidCover.setOnClickListener {
            // Intercept click
        }

        // If there is no context, no adapter or observers are set up and only the bare root view
        // is returned.
        context?.run {
            val adapter = KpWordsAdapter(false)
            // Opens KpWordActivity for the tapped id under the current course.
            adapter.setSelectCallback {
                ActivityStack.startActivityWithParams(
                    KpWordActivity::class.java,
                    mapOf("key_course_id" to CourseManager.getCurrentCourseId(), "key_kp_id" to it)
                )
            }

            adapter.deleteCb = {
                context?.run {
                    listViewModel.removeDifficult(it, this)
                }
            }
            binding.rv.adapter = adapter

            listViewModel.void.observe(viewLifecycleOwner) {
                if (it) {
                    binding.voidCover.show()
                } else {
                    binding.voidCover.setGone()
                }
            }
            // The locked uids are read each time the list emits, so the split uses whatever the
            // view model holds at that moment.
            listViewModel.listData.observe(viewLifecycleOwner) {

                adapter.setData(
                    buildLessonItems(
                        it, listViewModel.orderedLessonLockedUids.toList()
                    )
                )
            }
            binding.lessonButton.setOnClickListener {
                // The tap does nothing while listData has no value yet.
                listViewModel.listData.value?.let {
                    // List minus collection drops every matching uid, so [a, b, c] minus [b] gives
                    // [a, c].
                    val list = it.map { it.first.uid } - listViewModel.orderedLessonLockedUids
                    context?.run {
                        // Setting 0 routes straight to flash cards with the uid list, and setting
                        // 1 downloads the content first. Any other value does nothing.
                        when (UserSettings.instance.getWordReview(CourseManager.getCurrentCourseId())) {
                            0 -> {
                                val params = Bundle()
                                params.putStringArrayList("key_kp_id", ArrayList(list))
                                params.putString(
                                    "key_flash_card_type", "difficult-word"
                                )
                                params.putInt(
                                    "intent_next_activity_code",
                                    5
                                )
                                StreakGuardManager.routeByIntent(
                                    payload = params
                                )
                            }

                            1 -> {
                                // The queue starts with the unlocked uids and an empty mutable
                                // set.
                                val queue =
                                    ReviewQueue(CourseManager.getCurrentCourseId(), list, mutableSetOf())
                                val cb = ReviewDownloadController<T>(
                                    1,
                                    CourseManager.getCurrentCourseId(), list,
                                    true, queue, scope, this@DifficultWordsFragment
                                )
                                // The callback receives a status code. Status 2 shows the progress
                                // bar. Statuses 4, 5, 6 and 7 hide it; 4 and 7 also show an error
                                // toast, and 5 routes to the review. Any other code is ignored.
                                actionViewModel.startDownload(
                                    cb
                                ) {
                                    when (it) {

                                        2 -> {
                                            binding.progressBar?.show()
                                        }


                                        5 -> {
                                            val params = Bundle()
                                            params.putInt(
                                                "key_is_ai_review",
                                                1
                                            )
                                            params.putBoolean(
                                                "key_is_difficult", true
                                            )
                                            params.putInt(
                                                "intent_next_activity_code",
                                                6
                                            )
                                            StreakGuardManager.routeByIntent(
                                                payload = params
                                            )
                                            binding.progressBar?.setGone()
                                        }


                                        4 -> {
                                            binding.progressBar?.setGone()
                                            showToast(R.string.err_and_try)
                                        }


                                        6 -> {
                                            binding.progressBar?.setGone()
                                        }


                                        7 -> {
                                            binding.progressBar?.setGone()
                                            showToast(R.string.error_network)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }



            // Data binding needs a lifecycle owner to observe the LiveData exposed through vm.
            binding.lifecycleOwner = viewLifecycleOwner

        }
        return binding.root
    }



    /**
     * Cancelling here ends any download started by the lesson button; the cancelled scope cannot
     * run new work afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        scope.cancel()
    }


    /**
     * Refreshing on every resume reloads the list after returning from a review or word screen,
     * which re-runs the listData observer.
     */
    override fun onResume() {
        super.onResume()

        context?.run {
            listViewModel.refresh(this)
        }
    }
    companion object {
        /**
         * A factory that fixes T at the call site; the fragment gets no arguments bundle.
         */
        fun <T : WordItem> create(): DifficultWordsFragment<T> {
            return DifficultWordsFragment()
        }

    }
}
