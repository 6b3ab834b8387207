/*
 * Shows a single-choice word question built from the view model's keysStyleWords map, whose values
 * hold each word's display state and drive one StyleWordLayout per entry. Clicking a word sets it
 * to state 6 and resets any other state-6 word to state 1, in both view and map, then enables
 * submit. getStatusWrong grades the words returned by getWords, shows a result panel and plays
 * sounds.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dorsara.cn.R
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q40FragmentBinding
import app.exercise.model.MultiAnswerQuestion
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceWordsViewModel
import app.ui.widget.StyleWordLayout

class Q40Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: Q40FragmentBinding

    /**
     * Lazy so the factory reads question and activity only on first access, in createQuestionView;
     * the cast to a non-null type throws if question or its model is null or of another type.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            SentenceWordsViewModel.Factory(
                activity.resourceRepo,
                question?.model as MultiAnswerQuestion<T>
            )
        )[SentenceWordsViewModel::class.java] as SentenceWordsViewModel<T>
    }

    private val viewModel by viewModelLazy

    private var isDirty = false

    private fun bindWordViews() {
        val ctx = context ?: return
        val keysStyleWords = viewModel.keysStyleWords ?: return
        binding.powerFlowLayout.removeAllViews()
        for ((index, entry) in keysStyleWords.entries.withIndex()) {
            val (key, state) = entry
            // Each view's tag is its entry's position, which onWordClicked reads back and
            // selectWord uses as the child index; bgContainer ends up tagged with the last index.
            val layout = StyleWordLayout(ctx).setType(1).applyState(state).apply {
                bindModel(key)
                setTag(index)
                binding.bgContainer.setTag(index)
                // Entries in state 64 get no listener, so they can never be selected.
                if (state != 64) {
                    setOnClickListener(::onWordClicked)
                }
            }
            binding.powerFlowLayout.addView(layout)
        }
    }

    private fun onWordClicked(v: View) {
        if (isLocked()) {
            return
        }
        val index = v.tag as Int
        selectWord(index)
        viewModel.updateButtonState(true)
    }

    private fun onSubmitClicked(v: View) {
        getStatusTone()
    }

    /**
     * 选择 index 词，取消其它词
     */
    private fun selectWord(index: Int) {
        context ?: return
        val keysStyleWords = viewModel.keysStyleWords ?: return
        // Relies on the flow layout's children being in map iteration order, as bindWordViews adds
        // them. Example: states [1, 6, 1] and index 2 give [1, 1, 6]; the old selection is reset
        // and index 0 is untouched.
        for ((i, entry) in keysStyleWords.entries.withIndex()) {
            val (key, state) = entry
            if (i == index) {
                val child = binding.powerFlowLayout.getChildAt(i)
                if (child is StyleWordLayout) {
                    child.applyState(6)
                    keysStyleWords[key] = 6
                }
            } else if (state == 6) {
                val child = binding.powerFlowLayout.getChildAt(i)
                if (child is StyleWordLayout) {
                    child.applyState(1)
                    keysStyleWords[key] = 1
                }
            }
        }
    }

    /**
     * The list follows the map's iteration order and holds only entries whose state is exactly 1;
     * state 6 and other states are left out.
     */
    private fun getWords(): List<WordItem> {
        val list = mutableListOf<WordItem>()
        // Throws if keysStyleWords is null. Entries with no word in key2WordLabelMap are skipped.
        val keysStyleWords = viewModel.keysStyleWords!!
        val it = keysStyleWords.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if (entry.value == 1) {
                viewModel.key2WordLabelMap[entry.key]?.let(list::add)
            }
        }
        return list
    }

    override fun getStatusWrong(): AnswerState {
        val result = viewModel.checkAnswer(getWords())
        context?.let { ctx ->
            val panel = viewModel.buildResultView(ctx, result)
            attachCheckPanel(binding.main, panel)
        }
        soundPoolManager?.playResult(result.isRight)
        playAnswerResource(viewModel.getAnswerResource())
        return result
    }

    override fun getAnswer(): String {
        return viewModel.getAnswer()
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q40, container, false)
        binding.qvm = viewModel
        // The binding observes the host's lifecycle; the cast throws if the context is null or not
        // a LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.lessonButton.setOnClickListener(::onSubmitClicked)
        bindWordViews()
    }

}
