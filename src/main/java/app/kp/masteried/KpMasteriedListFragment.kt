/*
 * Shows the key-point words whose mastery matches the level passed in the fragment arguments, with
 * matching locked words grouped after the normal ones. onCreateView inflates the binding and wires
 * the RecyclerView, adapter callbacks and button view model. onResume then observes the
 * activity-scoped ReviewViewModel, and submitData hands the current word and SRS maps to
 * renderList. renderList filters and sorts the words, sets the review button's count and click
 * action, and picks decorations, background and empty-state text depending on whether any locked
 * word matched.
 */
package app.kp.masteried

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.download.PracticeButtonViewModel2
import app.course.download.ReviewViewModel
import app.course.model.ReviewItem
import app.databinding.KpMasteriedListFragmentBinding
import app.model.content.ConvertibleItem
import app.review.kp.KpWordsAdapter
import app.review.kp.KpWordsAdapter.LockedWordData
import app.review.kp.KpWordsAdapter.WordData
import app.theme.MasteryLevel
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.withAlpha
import app.util.ActivityStack
import app.util.CourseManager
import app.util.StreakGuardManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.review.KpWordActivity

class KpMasteriedListFragment: Fragment() {
    /**
     * Mastery level used as the filter in MasteryLevel.matches; stays 1 when the argument is
     * missing.
     */
    private var masteryType = 1

    private lateinit var binding: KpMasteriedListFragmentBinding

    /**
     * Scoped to the activity, so every fragment in it shares the same ReviewViewModel. It is lazy
     * because requireActivity throws before the fragment is attached.
     */
    private val activityViewModel: ReviewViewModel by lazy { ViewModelProvider(requireActivity())[ReviewViewModel::class.java] }

    private var adapter: KpWordsAdapter = KpWordsAdapter()

    private val viewModel: PracticeButtonViewModel2 by viewModels()

    /**
     * Kept as a field so renderList can remove and re-add this exact instance.
     */
    private val itemDecoration = FooterDecoration(dpIntToPx(135))

    private var loaded = false

    override fun onAttach(context: Context) {

        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Observers are registered only while loaded is false, and it becomes true only after the
        // first submitData of the current view.
        if (!loaded) {
            context?.let {
                activityViewModel?.let { vm ->
                    vm.uidsToIResourceWords.observe(viewLifecycleOwner) { map ->
                        vm.uidsToSRSModelMap.value?.let { srsMap ->
                            val list = vm.orderedLessonedUids.toList()
                            submitData(list, srsMap, map, vm.orderedLessonLockedUids.toList())
                        }
                    }
                    // Each observer reads the other LiveData's current value, so nothing renders
                    // until both maps exist. After that, a change to either one re-renders with
                    // the latest pair.
                    vm.uidsToSRSModelMap.observe(viewLifecycleOwner) { map ->
                        vm.uidsToIResourceWords.value?.let { words ->
                            val list = vm.orderedLessonedUids.toList()
                            submitData(list, map, words, vm.orderedLessonLockedUids.toList())
                        }
                    }


                    // Each emission of onResumeFlag makes the adapter reload its difficult key
                    // points.
                    vm.onResumeFlag.observe(viewLifecycleOwner) {
                        adapter.loadDifficultKps()
                    }
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        masteryType = arguments?.getInt("key_mastery_type") ?: 1
        // Reset because a new view has a new viewLifecycleOwner, so onResume must register the
        // observers again.
        loaded = false
        binding = DataBindingUtil.inflate(inflater, R.layout.kp_masteried_list_fragment, container, false)
        binding.vm = viewModel
        context?.let {
            binding.rv.layoutManager = LinearLayoutManager(it)
            binding.rv.addItemDecoration(HeaderDecoration(dpIntToPx(20)) )
            binding.rv.addItemDecoration(itemDecoration)
            binding.rv.adapter = adapter
            // Toggles the difficult flag for the tapped id on the shared view model; the content
            // argument is not used.
            adapter.setCollectCallback { id, content ->
                activityViewModel?.toggleDifficult(it, id)
            }
            // Tapping a word opens KpWordActivity for the current course and that uid.
            adapter.setSelectCallback { uid ->
                ActivityStack.startActivityWithParams(
                    KpWordActivity::class.java,
                    mapOf(
                        Pair("key_course_id", CourseManager.getCurrentCourseId()),
                        Pair("key_kp_id", uid)
                    )
                )
            }
        }
        // Lets the data binding observe LiveData exposed by the button view model.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun submitData(
        uids: List<String>,
        keyPointMap: Map<String, ReviewItem>,
        wordMap: Map<String, ConvertibleItem>,
        lockedUids: List<String>
    ) {

        // Skips rendering while the fragment is detached, but loaded is still set to true.
        context?.let {
            renderList(uids, keyPointMap, wordMap, lockedUids)
        }
        loaded = true
    }


    private fun renderList(
        uids: List<String>,
        keyPointMap: Map<String, ReviewItem>,
        wordMap: Map<String, ConvertibleItem>,
        lockedUids: List<String>
    ) {

        // List minus removes every uid found in lockedUids and keeps the original order. For
        // example, [a, b, c] minus [b] gives [a, c].
        val normalUids = uids - lockedUids
        val list = mutableListOf<WordData>()
        normalUids.forEach { uid ->
            val item = keyPointMap[uid]
            if (item != null) {
                val mastery = item.getMastery()
                // A uid is kept only when it has an SRS item, its mastery matches masteryType, and
                // its word exists in wordMap.
                if (MasteryLevel.matches(masteryType, mastery)) {
                    wordMap[uid]?.let {
                        val word = it
                        val wordData = WordData(word, mastery)
                        list.add(wordData)
                    }
                }
            }
        }


        // Ascending by mastery. The sort is stable, so words with equal mastery keep their lesson
        // order.
        list.sortBy { it.mastery }


        // 锁定的数据
        val lWordDatas = mutableListOf<WordData>()
        var lockedList: LockedWordData? = null
        if (lockedUids.isNotEmpty()) {
            lockedUids.forEach { uid ->
                val item = keyPointMap[uid]
                if (item != null) {
                    val mastery = item.getMastery()
                    if (MasteryLevel.matches(masteryType, mastery)) {
                        wordMap[uid]?.let {
                            val word = it
                            val wordData = WordData(word, mastery)
                            lWordDatas.add(wordData)
                        }
                    }
                }
            }

            lWordDatas.sortBy { it.mastery }
            // All matching locked words become one LockedWordData entry; it is null if none
            // matched.
            lockedList = if (lWordDatas.isNotEmpty()) LockedWordData(lWordDatas) else null
        }


        // The button count includes only unlocked words.
        val buttonNumber = list.size
        context?.let {
            viewModel.updateButtonState(it, buttonNumber)
        }


        // The click handler is replaced on each render and captures this render's list. Only
        // unlocked word ids are sent to the flash-card review.
        setOnClickBlock(binding.reviewBtn) {

            val data = Bundle()
            val ids = arrayListOf<String>()
            list.forEach { item ->
                ids.add(item.word.uid)
            }
            data.putStringArrayList("key_kp_id", ArrayList(ids))
            data.putString("key_flash_card_type", "manual-word")
            data.putInt("intent_next_activity_code", 5)
            StreakGuardManager.routeByIntent(payload = data)
        }

        setGone(binding.noContentIndicates)
        // With locked words, the footer decoration is dropped and the locked group is appended as
        // the last adapter item. The empty indicator stays hidden even if no unlocked word
        // matched.
        if (lockedList != null) {
            // 更换样式
            binding.rv.removeItemDecoration(itemDecoration)
            val newList = list + lockedList
            adapter.setData(newList)
            binding.frameLayout.setBackgroundColor(getThemeColor(binding.rv.context, R.attr.colorThemePrimaryHolo).withAlpha(0.4F))
            setGone(binding.bottomGradient)
        }
        else {
            // Removing before adding keeps the footer from being added twice over repeated
            // renders.
            binding.rv.removeItemDecoration(itemDecoration)
            binding.rv.addItemDecoration(itemDecoration)
            adapter.setData(list)
            binding.frameLayout.setBackgroundColor(getThemeColor(binding.rv.context, R.attr.colorAppBackground))
            show(binding.bottomGradient)
            // The no-words text appears only when neither unlocked nor locked words matched.
            if (list.isEmpty()) {
                show(binding.noContentIndicates)
                binding.noContentIndicates.text = binding.noContentIndicates.context.getString(R.string.no_words)
            }

        }

    }


}
