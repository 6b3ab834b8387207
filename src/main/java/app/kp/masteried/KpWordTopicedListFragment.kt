/*
 * Shows the words due for review grouped by topic in an expandable list, and drives the review
 * button below it. The first resume of each view subscribes to the activity-scoped
 * ReviewViewModel. Each emission of its word map calls bindTopics, which builds TopicGroup and
 * ChildItem rows from vm.topics and vm.topicToUids and wraps a new TopicExpandableAdapter for the
 * RecyclerView. Adapter callbacks and the select-all controls write selection and difficulty
 * changes back to the view model. The loaded flag links bindTopics, onResume and onDestroyView, so
 * observers are added once per view.
 */
package app.kp.masteried

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.review.KpWordActivity

import app.course.model.ReviewItem
import app.model.content.ConvertibleItem
import app.data.state.ButtonState
import app.databinding.WordTopicListFragmentBinding
import app.course.download.ReviewViewModel
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setHookIcon
import app.ui.util.setOnClickBlock
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.StreakGuardManager
import app.ui.decor.FooterDecoration
import app.review.kp.TopicExpandableAdapter
import app.review.kp.TopicExpandableAdapter.ChildItem
import app.review.kp.TopicExpandableAdapter.TopicGroup

class KpWordTopicedListFragment : Fragment() {
    private lateinit var binding: WordTopicListFragmentBinding
    private var adapter: RecyclerView.Adapter<*>? = null
    private lateinit var itemManager: RecyclerViewExpandableItemManager
    /**
     * Set to true at the end of bindTopics and cleared in onDestroyView; onResume uses it to
     * choose between refreshing rows and registering observers.
     */
    private var loaded = false
    /**
     * Mirrors the select-all icon; both toggleSelectAll and the topic-select callback write it
     * through updateSelectIcon.
     */
    private var allSelected: Boolean = false
    /**
     * Scoped to the hosting activity, so this fragment shares the instance with the activity
     * rather than owning its own.
     */
    private val viewModel: ReviewViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ReviewViewModel::class.java)
    }
    /**
     * Holds the groups last built by bindTopics; toggleSelectAll changes their isSelect flags in
     * place.
     */
    var dataItems: List<TopicGroup>? = emptyList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<WordTopicListFragmentBinding>(
            inflater, R.layout.kp_word_topiced_list_fragment, container, false
        )
        context?.let {
            // Spacing of 65 dp, converted to pixels, passed to the footer decoration.
            val divider = FooterDecoration(65.dpIntToPx())

            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            // With no item animator, the notifyDataSetChanged calls below redraw rows without
            // change animations.
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.addItemDecoration(divider)
            binding.recyclerView.setHasFixedSize(false)
        }
        return binding.root
    }


    /**
     * Rebuilds the whole list from the latest uid-to-word map, then replaces the adapter and
     * expandable manager; it runs again on every emission of that map.
     */
    private fun bindTopics(
        onResumeFlag: MutableLiveData<Boolean>,
        uidsToSrsModelMap: MutableLiveData<Map<String, ReviewItem>>,
        map: Map<String, ConvertibleItem>
    ) {
        context?.let { context ->
            val adp = TopicExpandableAdapter(context as LifecycleOwner, onResumeFlag, uidsToSrsModelMap)
            viewModel?.let { vm ->
                val topics = vm.topics
                // Topics with no entry in topicToUids are dropped, so topics [a, b] with only a
                // mapped yield one group.
                val list = topics.mapNotNull { topic ->
                    val uids = vm.topicToUids[topic]
                    uids?.let {
                        TopicGroup(topic).apply {
                            children = uids.mapIndexed { idx, uid ->
                                ChildItem().apply {
                                    // The index restarts at 0 in each topic; word is null when the
                                    // uid is missing from map.
                                    flatIndex = idx
                                    word = map[uid]
                                }
                            }
                        }
                    }
                }
                adp.setItems(list)
                dataItems = list
            }

            binding.selectAllBtn.setOnClickBlock {
                toggleSelectAll(context)
            }
            binding.topicSelect.setOnClickBlock {
                toggleSelectAll(context)
            }
            adp.onKpCollectCallback = {uid,_->
                viewModel?.toggleDifficult(context,uid)
            }
            adp.onKpItemClickCallback = { uid ->
                ActivityNavigator.startActivityWithParams(KpWordActivity::class.java, mapOf("key_course_id" to CourseManager.getCurrentCourseId(), "key_kp_id" to uid))
            }
            adp.onTopicSelectCallback = { topic ->
                val result=viewModel?.toggleTopicReview(context,topic)
                updateSelectIcon(result ?: false)
            }
            // Expands or collapses the group to match the topic's isExpanded value.
            adp.onTopicClickCallback = { topicId, topic ->
                if (topic.isExpanded) {
                    itemManager.expandGroup(topicId)
                } else {
                    itemManager.collapseGroup(topicId)
                }
            }
            // Each rebuild makes a new manager, so the previous one is released before the new one
            // attaches to the same RecyclerView.
            if (::itemManager.isInitialized) {
                itemManager.release()
            }
            itemManager = RecyclerViewExpandableItemManager(null)
            // The RecyclerView holds this wrapper, so later notifyDataSetChanged calls through
            // adapter reach the wrapped rows.
            adapter = itemManager.createWrappedAdapter(adp) // wrap for expanding

            binding.recyclerView.adapter = adapter
            itemManager.attachRecyclerView(binding.recyclerView)
            // Scrolls to the last position after binding; with 5 groups it scrolls to position 4.
            dataItems?.let {
                if (it.isNotEmpty()) {
                    binding.recyclerView.scrollToPosition(it.size-1)
                }
            }
        }
        loaded = true
    }

    private fun updateSelectIcon(selectedAll: Boolean) {
        allSelected = selectedAll
        binding.topicSelect.setHookIcon(selectedAll)
    }

    /**
     * Flips the local flag, then marks every item for review or resets the selection in the view
     * model before repainting.
     */
    private fun toggleSelectAll(context: Context) {
        allSelected = !allSelected
        if (allSelected) {
            viewModel?.markAllForReview(context)
        } else {
            viewModel?.resetReviewSelection(context)
        }
        updateSelectIcon(allSelected)

        // Only group flags change here; the rows pick up the new state on the full refresh below.
        dataItems?.forEach {
            it.isSelect = allSelected
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the next view's first resume registers observers against its new
        // viewLifecycleOwner.
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        // Observers are registered only on the first resume of each view. Later resumes just refresh rows, so
        // returning from KpWordActivity shows updated state without binding duplicate observers.
        if (loaded) {
            // A full refresh shows state changed elsewhere, such as in KpWordActivity, without
            // rebuilding the adapter.
            adapter?.notifyDataSetChanged()
        } else {
            context?.let {c ->

                viewModel?.let {vm->
                    vm.uidsToIResourceWords.observe(viewLifecycleOwner) { map->
                        val onResumeFlag = vm.onResumeFlag
                        val uidsToSrsModelMap = vm.uidsToSRSModelMap
                        bindTopics(onResumeFlag, uidsToSrsModelMap, map)
                    }

                    vm.buttonState.observe(viewLifecycleOwner) { bs->
                        binding.reviewBtn.apply {
                            if (bs != null) {
                                // A null text falls back to the string resource id.
                                if (bs.text == null) {
                                    text = context.getText(bs.textResId)
                                } else {
                                    text = bs.text
                                }
                                if (bs.state == ButtonState.STATE_ENABLE) {
                                    setBackgroundResource(R.drawable.bg_main_btn)
                                    setTextColor(context.getColorCompat(R.color.colorWhite))
                                    elevation = 2.dpIntToPx().toFloat()
                                    isClickable = true
                                    isEnabled = true
                                } else if (bs.state == ButtonState.STATE_DISABLE) {
                                    setBackgroundResource(R.drawable.bg_main_btn_disable)
                                    setTextColor(context.getThemeColor(R.attr.colorTextForth))
                                    elevation = 0f
                                    isClickable = false
                                    isEnabled = false
                                }
                                // Runs after the styling above, whatever the state, so op can
                                // override it.
                                bs.op.apply(this)
                            }
                        }
                    }

                    binding.reviewBtn.setOnClickBlock {
                        // Snapshots of the current selections are copied into ArrayLists for the
                        // bundle when the button is tapped.
                        val list=vm.needReviewKpids.toList()
                        val topics=vm.needReviewTopicids.toList()
                        val bundle=Bundle().apply {
                            putStringArrayList("key_kp_id", ArrayList(list))
                            putStringArrayList("key_topic_id", ArrayList(topics))
                            putString("key_flash_card_type", "manual-word")
                            putInt("intent_next_activity_code", 5)
                        }
                        StreakGuardManager.routeByIntent(payload=bundle)
                    }
                }



            }
        }
    }

}
