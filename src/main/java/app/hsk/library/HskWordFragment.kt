/*
 * Shows the word-review page: a card of review mission ids and words, a cover card that opens the
 * premium word list, and an overlay when no words are enabled. A card click needs base premium, or
 * else it opens the pay entry. It then builds a download task for the ids, downloads anything
 * missing when the network is up, and opens flash cards through StreakGuardManager. Each resume
 * reloads the missions and the enabled-word count and hides the card animation; pause shows it
 * again.
 */
package app.hsk.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.databinding.FragmentHskWordPageBinding
import app.hsk.reading.ReviewMissionViewModel
import app.ui.util.showToast
import app.ui.util.setVisibleOrGone
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.NetworkUtils
import app.util.StreakGuardManager
import app.ui.widget.PremiumProducts
import com.dorsara.cn.R
import com.dorsara.cn.ui.story.activity.PremiumWordsListActivity

class HskWordFragment: Fragment() {
    lateinit var binding: FragmentHskWordPageBinding
    /**
     * viewModels() scopes this instance to this fragment, so it is separate from the one in
     * HskReadingFragment.
     */
    private val vm: ReviewMissionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_hsk_word_page, container, false)
        context?.let { context ->
            binding.cardView.setNum(emptyList())
            binding.cardView.setWords(emptyList())
            vm.reviewMissionIds.observe(viewLifecycleOwner) {
                binding.cardView.setNum(it)
            }
            vm.reviewMissionWords.observe(viewLifecycleOwner) {
                binding.cardView.setWords(it)
            }
            vm.allEnableWordsSize.observe(viewLifecycleOwner) {
                // The overlay shows only for a count of 0, e.g. 0 shows it and 12 hides it; the
                // cover text always shows the count.
                setVisibleOrGone(binding.notificationLayout, it == 0)
                binding.coverText.text = "$it"
            }
            // Consumes clicks on the empty-state layout
            binding.notificationLayout.setOnClickListener { }
            binding.coverCard.setOnClickListener {
                ActivityStack.startActivity(PremiumWordsListActivity::class.java)
            }

            binding.cardView.onClickListener = setOnClickListener@{
                if (!AuthChecker.isBasePremiumActive()) {
                    PremiumProducts.openPayEntry()
                    return@setOnClickListener
                }
                // If the card passes no ids, the ids from vm.getOnceReviewKpIds() are used instead.
                val ids = it.ifEmpty { vm.getOnceReviewKpIds() }
                val task = vm.buildDownloadTask(ids)

                // An empty task means every item is already local, so flash cards open at once.
                if (task.isEmpty()) {
                    openFlashCards(ids)
                } else {
                    // Without a network the spinner is hidden, a toast is shown, and flash cards
                    // are not opened.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        setVisibleOrGone(binding.progressView, false)
                        context.showToast(R.string.error_network, false)
                    } else {
                        setVisibleOrGone(binding.progressView, true)
                        // The callback hides the spinner before it opens flash cards with the same
                        // ids.
                        vm.downloadTask(task) {
                            setVisibleOrGone(binding.progressView, false)
                            openFlashCards(ids)
                        }
                    }
                }
            }
        }
        return binding.root
    }

    fun openFlashCards(list: List<String>) {
        // Returns when the fragment is detached, or when both the card's ids and the fallback ids
        // are empty.
        if (context == null || list.isEmpty()) {
            return
        }

        val idList: MutableList<String> = mutableListOf()

        idList.addAll(list)

        val bundle = Bundle()
        // The bundle needs an ArrayList, so the ids are copied into one.
        bundle.putStringArrayList("key_kp_id", ArrayList(idList))
        bundle.putString("key_flash_card_type", "stroy_word")
        bundle.putInt("intent_next_activity_code", 5)
        StreakGuardManager.routeByIntent(payload = bundle)
    }

    override fun onPause() {
        super.onPause()
        // The card animation runs only while the fragment is paused; onResume hides it again.
        binding.cardView.showAnimation()
    }

    override fun onResume() {
        super.onResume()
        vm.loadReviewMission()
        vm.refreshEnableWordsSize()
        binding.cardView.hideAnimation()
    }
}
