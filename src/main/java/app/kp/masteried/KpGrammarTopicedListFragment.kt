/*
 * Shows grammar knowledge points grouped by topic in an expandable list, with a review button and
 * a select-all toggle. onCreateView inflates the layout and sets up the RecyclerView. On the first
 * resume, observers are attached to the activity-scoped PracticeViewModel: each emission of the
 * grammar map calls bindTopics, which rebuilds the groups, the adapter and the expandable item
 * manager. The button-state LiveData restyles the review button, and a click on it sends the view
 * model's pending kp and topic ids through StreakGuardManager. The loaded flag becomes true only
 * once bindTopics has run, and onDestroyView clears it.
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
import app.databinding.KpGrammarTopicedListFragmentBinding
import app.course.model.ReviewItem
import app.model.content.IdentifiedEntity
import app.data.state.ButtonState
import app.course.download.PracticeViewModel
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setHookIcon
import app.ui.util.setOnClickBlock
import app.util.ActivityStack
import app.util.CourseManager
import app.util.StreakGuardManager
import app.ui.decor.FooterDecoration
import app.review.kp.TopicExpandableAdapter
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.review.KpGrammarActivity

class KpGrammarTopicedListFragment : Fragment() {
    private lateinit var binding: KpGrammarTopicedListFragmentBinding
    private lateinit var itemManager: RecyclerViewExpandableItemManager
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Scoped to the host activity, so every ViewModelProvider lookup on that activity gets this
     * same instance, and it outlives this fragment's view.
     */
    private val viewModel: PracticeViewModel by lazy {
        ViewModelProvider(requireActivity())[PracticeViewModel::class.java]
    }

    /**
     * Holds the groups last built by bindTopics; the select-all handler flips isSelect on each of
     * them.
     */
    var dataItems: List<TopicExpandableAdapter.TopicGroup>? = emptyList()
    /**
     * Decides whether onResume only refreshes the adapter or registers the observers and the click
     * handler.
     */
    private var loaded: Boolean = false
    private var allSelected: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.kp_grammar_topiced_list_fragment,
            container,
            false
        )
        // Starts as an empty manager so bindTopics can always release it before creating the real
        // one.
        itemManager = RecyclerViewExpandableItemManager(null)
        context?.let { ctx ->
            binding.recyclerView.layoutManager = LinearLayoutManager(ctx)
            // 禁用 RecyclerView 的默认动画
            binding.recyclerView.itemAnimator = null
            // Adds a 65 dp footer gap, converted to pixels, below the list content.
            binding.recyclerView.addItemDecoration(FooterDecoration(dpIntToPx(65)))
            binding.recyclerView.setHasFixedSize(false)
        }
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    override fun onResume() {
        super.onResume()

        // Observers and the review click are registered once per view. Later resumes just refresh the
        // wrapped adapter, so the view-scoped observers are not added twice.
        if (loaded) {
            // adapter is the wrapped adapter, so this refresh also redraws the expandable groups
            // and children.
            adapter?.notifyDataSetChanged()
        } else {
            context?.let { ctx ->
                viewModel.uidsToIResourceGrammars.observe(
                    viewLifecycleOwner
                ) {
                    // Each new grammar map rebuilds the whole list; the two LiveData objects are
                    // passed as they are, so the adapter reads their values itself.
                    bindTopics(viewModel.onResumeFlag, viewModel.uidsToSRSModelMap, it)
                }

                viewModel.buttonState.observe(viewLifecycleOwner) { buttonState ->
                    buttonState?.also {
                        val reviewBtn = binding.reviewBtn
                        // A ButtonState with no literal text falls back to its string resource id.
                        if (it.text == null) {
                            reviewBtn.setText(reviewBtn.context.getText(it.textResId))
                        } else {
                            reviewBtn.text = it.text
                        }
                        if (it.state == ButtonState.STATE_ENABLE) {
                            reviewBtn.setBackgroundResource(R.drawable.bg_main_btn)
                            reviewBtn.setTextColor(reviewBtn.context.getColorCompat(R.color.colorWhite))
                            reviewBtn.elevation = dpIntToPx(2).toFloat()
                            reviewBtn.isClickable = true
                            reviewBtn.isEnabled = true
                        } else if (it.state == ButtonState.STATE_DISABLE) {
                            reviewBtn.setBackgroundResource(R.drawable.bg_main_btn_disable)
                            reviewBtn.setTextColor(reviewBtn.context.getThemeColor(R.attr.colorTextForth))
                            reviewBtn.elevation = 0f
                            reviewBtn.isClickable = false
                            reviewBtn.isEnabled = false
                        }
                        // Runs after the styling above, so op can override anything set here.
                        it.op.apply(reviewBtn)
                    }
                }

                binding.reviewBtn.setOnClickBlock {
                    // The ids are read when the button is clicked, not when the handler is
                    // registered, so they reflect the latest selections.
                    val list = viewModel.needReviewKpids
                    val topics = viewModel.needReviewTopicids
                    val bundle = Bundle()
                    bundle.putStringArrayList(
                        "key_kp_id",
                        ArrayList<String>(list.toList())
                    )
                    bundle.putStringArrayList(
                        "key_topic_id",
                        ArrayList<String>(topics.toList())
                    )
                    bundle.putString("key_flash_card_type", "manual-grammar")
                    bundle.putInt("intent_next_activity_code", 5)

                    StreakGuardManager.routeByIntent(
                        payload = bundle
                    )
                }
            }
        }
    }

    private fun bindTopics(
        onResumeFlag: MutableLiveData<Boolean>,
        uidsToSRSModelMap: MutableLiveData<Map<String, ReviewItem>>,
        uidsToIResources: Map<String, IdentifiedEntity>,
    ) {
        context?.let {
            // Built fresh on every call, so the callbacks below are attached to the new instance
            // only.
            val adapter = TopicExpandableAdapter(it as LifecycleOwner, onResumeFlag, uidsToSRSModelMap)
            viewModel.apply {
                val topicGroups = mutableListOf<TopicExpandableAdapter.TopicGroup>()
                // Example: topics [A, B] with topicToUids only containing A → [u1, u2] gives one
                // group A with children at flatIndex 0 and 1, and B is skipped. A uid missing from
                // uidsToIResources gets a null grammar.
                topics.forEach { topic ->
                    topicToUids[topic]?.also {
                        val topicGroup = TopicExpandableAdapter.TopicGroup(topic)
                        topicGroup.type = 2
                        val list = it.withIndex().map {
                            val data = TopicExpandableAdapter.ChildItem()
                            data.flatIndex = it.index
                            data.grammar = uidsToIResources[it.value]
                            data
                        }
                        topicGroup.children = list
                        topicGroups.add(topicGroup)
                    }
                }
                adapter.setItems(topicGroups)
                dataItems = topicGroups
            }

            // Both views share the same toggle logic and flip the single allSelected field, but
            // each receives its own lambda instance.
            binding.selectAllBtn.setOnClickBlock(onSelectAllClicked(it))
            binding.topicSelect.setOnClickBlock(onSelectAllClicked(it))

            adapter.onKpCollectCallback = { uid, isCollected ->
                viewModel.toggleDifficultKp(it, uid)
            }
            adapter.onKpItemClickCallback = { uid: String ->
                ActivityStack.startActivityWithParams(
                    KpGrammarActivity::class.java, mapOf(
                        "key_course_id" to CourseManager.getCurrentCourseId(),
                        "key_kp_id" to uid
                    )
                )
            }
            // Only syncs the select-all flag and icon with the view model's answer, treating null
            // as false; the groups' isSelect flags are not touched.
            adapter.onTopicSelectCallback = { data ->
                applySelectAll(viewModel.toggleTopicReview(it, data) ?: false)
            }
            // Expands the group when data.isExpanded is true and collapses it otherwise, so the
            // item manager follows the flag on the data.
            adapter.onTopicClickCallback = { position, data ->
                if (data.isExpanded) {
                    itemManager.expandGroup(position)
                } else {
                    itemManager.collapseGroup(position)
                }
            }

            // Releases the previous manager before a new one wraps the new adapter and attaches to
            // the same RecyclerView.
            itemManager.release()
            itemManager = RecyclerViewExpandableItemManager(null)
            this.adapter = itemManager.createWrappedAdapter(adapter)
            binding.recyclerView.adapter = this.adapter

            itemManager.attachRecyclerView(binding.recyclerView)

            // Scrolls to index groups.size - 1; with three groups that is position 2.
            dataItems?.let { groups ->
                if (groups.isNotEmpty()) {
                    // 滚动到最后一个分组
                    binding.recyclerView.smoothScrollToPosition(groups.size - 1)
                }
            }
        }
        // Set even when context is null, so later resumes only refresh and do not bind again.
        loaded = true
    }

    /**
     * Keeps the field and the checkbox icon on topicSelect in step.
     */
    private fun applySelectAll(selectAll: Boolean) {
        allSelected = selectAll
        setHookIcon(binding.topicSelect, selectAll)
    }

    /**
     * Example: with allSelected false, a click sets it to true, calls refreshNeedReview, shows the
     * hook icon and marks every group as selected. A second click resets the pending reviews and
     * clears all the marks.
     */
    private fun onSelectAllClicked(context: Context): (View) -> Unit = { view: View ->
        allSelected = !allSelected
        if (allSelected) {
            viewModel.refreshNeedReview(context)
        } else {
            viewModel.resetNeedReview(context)
        }
        applySelectAll(allSelected)
        dataItems?.forEach {
            it.isSelect = allSelected
        }
        adapter?.notifyDataSetChanged()
    }
}
