/*
 * Shows the grammar points whose mastery matches a mastery type passed in the arguments, with a
 * review button that practises the matching unlocked points. onCreateView reads that type and sets
 * up the list and its callbacks. onResume then observes three LiveData of the activity-scoped
 * PracticeViewModel. The list is rebuilt only once both the resource map and the review-item map
 * have values. bindLessons filters and sorts the points, fills the adapter and switches the layout
 * between a locked and an unlocked style.
 */
package app.kp.masteried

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
import app.course.model.ReviewItem
import app.model.content.IdentifiedEntity
import app.databinding.KpMasteriedGrammarListFragmentBinding
import app.util.ActivityStack
import app.util.CourseManager
import app.util.StreakGuardManager
import app.course.download.PracticeButtonViewModel
import app.course.download.PracticeViewModel
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.withAlpha
import app.theme.MasteryLevel
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.review.kp.KpGrammarsAdapter
import com.dorsara.cn.R
import com.dorsara.cn.ui.review.KpGrammarActivity

class MasteredGrammarFragment : Fragment() {

    /**
     * Scoped to the activity, so the data is shared with whatever else uses this activity's
     * PracticeViewModel. Being lazy, requireActivity runs only on first use, after the fragment is
     * attached.
     */
    private val viewModel: PracticeViewModel by lazy {
        ViewModelProvider(requireActivity())[PracticeViewModel::class.java]
    }
    private val adapter = KpGrammarsAdapter()
    private lateinit var binding: KpMasteriedGrammarListFragmentBinding
    /**
     * Mastery type passed to MasteryLevel.matches. It is 1 when no argument is given.
     */
    private var masteryType = 1
    /**
     * Scoped to this fragment and bound into the layout as vm. It holds the review button state.
     */
    private val sharedViewModel: PracticeButtonViewModel by viewModels()
    /**
     * Kept as one instance so bindLessons can remove it and add it again; it adds 135 dp of footer
     * space.
     */
    private val spacingDecoration = FooterDecoration(135.dpIntToPx())
    /**
     * Marks the data as loaded even when there is no context to bind into, so onResume does not
     * register the observers again for the current view.
     */
    private val onGrammarsLoaded = { lessons: List<String>, modelMap: Map<String, ReviewItem>, iResourceGrammarMap: Map<String, IdentifiedEntity>, lessonLockedKps: List<String> ->
        if (context != null) {
            bindLessons(lessons, modelMap, iResourceGrammarMap, lessonLockedKps)
        }
        dataLoaded = true
    }
    /**
     * The list needs both maps. When the resource map has no value yet, this waits for
     * onResourceGrammarsChanged to do the binding. The lesson lists are copied with toList before
     * use.
     */
    private val onSrsModelsChanged: (map: Map<String, ReviewItem>) -> Unit = { modelMap ->
        val iResourceGrammarMap = viewModel.uidsToIResourceGrammars.value
        if (iResourceGrammarMap != null) {
            val lessons = viewModel.orderedLessonedUids.toList()
            onGrammarsLoaded(lessons, modelMap, iResourceGrammarMap, viewModel.orderedLessonLockedUids.toList())
        }
    }
    /**
     * Mirror of onSrsModelsChanged: it binds only if the review-item map already has a value.
     */
    private val onResourceGrammarsChanged: (map: Map<String, IdentifiedEntity>) -> Unit = { iResourceGrammarMap ->
        val modelMap = viewModel.uidsToSRSModelMap.value
        if (modelMap != null) {
            val lessons = viewModel.orderedLessonedUids.toList()
            onGrammarsLoaded(lessons, modelMap, iResourceGrammarMap, viewModel.orderedLessonLockedUids.toList())
        }
    }

    /**
     * Reset in onCreateView, so every new view registers its own observers in onResume.
     */
    private var dataLoaded = false
    /**
     * The flag value is ignored; any change only refreshes the difficult marks in the adapter.
     */
    private val onResumeFlagChanged = { _: Boolean? ->
        adapter.refreshDifficultKps()
    }

    private fun bindLessons(
        lessons: List<String>,
        modelMap: Map<String, ReviewItem>,
        iResourceGrammarMap: Map<String, IdentifiedEntity>,
        lessonLockedKps: List<String>,
    ) {
        // 已完成的课
        val handledLessonGrammars = lessons.mapNotNull { uid ->
            modelMap[uid]?.getMastery()?.let { mastery ->
                if (MasteryLevel.matches(masteryType, mastery)) {
                    // A uid with no review item, no mastery or no grammar entry is dropped. The
                    // rest are sorted by ascending mastery.
                    iResourceGrammarMap[uid]?.let { grammar ->
                        KpGrammarsAdapter.GrammarData(grammar, mastery)
                    }
                } else null
            }
        }.sortedBy { it.mastery }
        // 已锁定的课
        val handledGrammarLocked: KpGrammarsAdapter.LockedGrammarData? = lessonLockedKps.mapNotNull { uid ->
            modelMap[uid]?.getMastery()?.let { mastery ->
                iResourceGrammarMap[uid]?.let { grammar ->
                    if (MasteryLevel.matches(masteryType, mastery)) {
                        // Same filter for locked points. An empty result becomes null, so the
                        // unlocked layout branch is used.
                        KpGrammarsAdapter.GrammarData(grammar, mastery)
                    } else null
                }
            }
        }.sortedBy { it.mastery }.takeIf { it.isNotEmpty() }?.let { KpGrammarsAdapter.LockedGrammarData(it) }


        // The button state counts only unlocked matches; locked points are neither counted nor
        // reviewed.
        context?.let { sharedViewModel.updateButtonState(it, handledLessonGrammars.size) }
        binding.reviewBtn.setOnClickBlock {
            val data = Bundle()
            // Uses the ids captured at this bind, so a tap reviews the list as it was last bound.
            val kpIds = handledLessonGrammars.map { it.grammar.uid }
            data.putStringArrayList("key_kp_id", ArrayList(kpIds))
            data.putString("key_flash_card_type", "manual-grammar")
            data.putInt("intent_next_activity_code", 5)
            StreakGuardManager.routeByIntent(payload = data)
        }
        // Hidden first and shown again below only when there are neither locked nor unlocked
        // matches.
        binding.noContentIndicates.setGone()
        if (handledGrammarLocked != null) {
            // With locked points the footer space is dropped, the background is a translucent
            // theme colour and the gradient is hidden.
            binding.rv.removeItemDecoration(spacingDecoration)
            adapter.setData(handledLessonGrammars + handledGrammarLocked)
            binding.frameLayout.setBackgroundColor(binding.rv.context.getThemeColor(R.attr.colorThemePrimaryHolo).withAlpha(0.4f))
            binding.bottomGradient.setGone()
        } else {
            // Removing before adding keeps a single copy of the footer decoration across rebinds,
            // so the space never stacks.
            binding.rv.removeItemDecoration(spacingDecoration)
            binding.rv.addItemDecoration(spacingDecoration)
            adapter.setData(handledLessonGrammars)

            binding.frameLayout.setBackgroundColor(binding.rv.context.getThemeColor(R.attr.colorAppBackground))
            binding.bottomGradient.show()
            // Reached only without locked points, so the empty message means nothing matched at
            // all.
            if (handledLessonGrammars.isEmpty()) {
                binding.noContentIndicates.show()
                binding.noContentIndicates.text = binding.noContentIndicates.context.getString(R.string.no_grammar)
            }
        }

    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read again for every new view. A missing bundle or key gives 1.
        masteryType = arguments?.getInt("key_mastery_type") ?: 1
        dataLoaded = false
        binding = DataBindingUtil.inflate(
            inflater, R.layout.kp_masteried_grammar_list_fragment,
            container, false
        )
        binding.vm = sharedViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        context?.let {
            binding.rv.layoutManager = LinearLayoutManager(it)
            // The adapter is a field, so it keeps its callbacks and data if the view is recreated.
            binding.rv.addItemDecoration(HeaderDecoration(20.dpIntToPx()))
            binding.rv.addItemDecoration(spacingDecoration)
            binding.rv.adapter = adapter
            // A collect tap toggles the difficult flag of that uid through the shared view model.
            adapter.setCollectCallback { uid, _ ->
                viewModel.toggleDifficultKp(it, uid)
            }
            adapter.setSelectCallback {
                ActivityStack.startActivityWithParams(KpGrammarActivity::class.java, mapOf("key_course_id" to CourseManager.getCurrentCourseId(), "key_kp_id" to it))
            }
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Once data has been bound for this view, resuming adds no more observers.
        if (!dataLoaded) {
            context?.let {
                // The observers are tied to this fragment's view lifecycle, so they are removed
                // when the view is destroyed.
                val owner = viewLifecycleOwner
                viewModel.uidsToIResourceGrammars.observe(owner, onResourceGrammarsChanged)
                viewModel.uidsToSRSModelMap.observe(owner, onSrsModelsChanged)
                viewModel.onResumeFlag.observe(owner, onResumeFlagChanged)
            }
        }
    }
}
