/*
 * Runs a question that shows a sentence with hidden words above a list of options the learner
 * picks from. Picking an option writes its position into the view model's curSelect. The observer
 * on curSelect then recomputes option states, redraws the list and updates the submit button.
 * createQuestionView builds the binding and adapter, and onQuestionViewReady then attaches the
 * observer, the submit listener and one WordLayout per sentence word. On check, selection is
 * frozen and the result is shown in the options, a panel and a sound.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.ReadingLessonModel
import com.dorsara.cn.widget.WordLayout
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q2004FragmentBinding
import app.lesson.adapter3.OptionClickCallback
import app.lesson.adapter3.SentenceOptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.WordOrderViewModel
import app.ui.util.dpIntToPx
import app.ui.widget.ShowFlags
import app.util.WordLayouts

/**
 * Q2004
 */
class OptionSelectFragment<T : WordItem> : BaseQuestionFragment<T>() {
    /**
     * Set in createQuestionView; reads before that throw.
     */
    private lateinit var binding: Q2004FragmentBinding
    /**
     * The view model is created lazily, so the factory reads lessonActivity and question on first
     * use rather than at construction. The cast assumes the question model is a WordOrderQuestion (mid 2004).
     */
    private val viewModelLazy = lazy {
        val repo = lessonActivity.resourceRepo
        val question = question?.model as ReadingLessonModel.WordOrderQuestion<T>
        val factory = WordOrderViewModel.WordOrderFactory(
            repo, question
        )
        // The cast to WordOrderViewModel<T> is unchecked.
        ViewModelProvider(this, factory)[WordOrderViewModel::class.java] as WordOrderViewModel<T>
    }

    private val viewModel: WordOrderViewModel<T>
        get() = viewModelLazy.value

    /**
     * The posted position is ignored: each change recomputes all option states from the view model
     * and redraws every row.
     */
    private fun onSelectionChanged(integer: Int?) {
        viewModel.updateOptionStates()
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableButton()
    }

    private fun onNextClick(v: View) {
        submitAnswer()
    }

    /**
     * lockState and itemClickable = false together stop further picks before the answer is
     * checked; passing isRight lets the option states reflect the result.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        binding.adapter?.itemClickable = false
        val checkResult = viewModel.checkAnswer()
        viewModel.updateOptionStates(checkResult.isRight)
        context?.let {
            val checkPanel = viewModel.buildResult(it, checkResult)
            // Skipped when no context is attached, while the result sound below still plays.
            createCheckPanel(
                binding.main, checkPanel, ShowFlags()
            )
        }
        soundPoolManager?.playResult(checkResult.isRight)
        return checkResult
    }

    override fun getAnswer(): String {
        return viewModel.answer
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val binding = DataBindingUtil.inflate<Q2004FragmentBinding>(
            inflater, R.layout.fragment_q2004, container, false
        ).apply {
            qvm = viewModel
            adapter = SentenceOptionAdapter<T>(requireContext(), this@OptionSelectFragment).apply {
                setOptionClickCallback(object : OptionClickCallback {
                    override fun onOptionClick(position: Int, holder: SentenceOptionAdapter.SentenceViewHolder) {
                        // After lockState, clicks are dropped so that the checked selection cannot
                        // change.
                        if (isLocked()) return
                        viewModel.curSelect.value = position
                    }
                })
                setOptions(viewModel.options)
            }
            // Binding updates follow the host context's lifecycle, which must implement
            // LifecycleOwner or this cast throws.
            lifecycleOwner = context as LifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun onQuestionViewReady() {
        // The observer is bound to the fragment view's lifecycle owner.
        viewModel.curSelect.observe(viewLifecycleOwner, this::onSelectionChanged)
        binding.lessonButton.setOnClickListener(this::onNextClick)
        context?.let {
            // Each word becomes a WordLayout with 5dp top and bottom margins and is appended in
            // sentence order; hidden words get an underline and the test line.
            for (word in viewModel.titleSentence.words) {
                val wv = WordLayout(it)
                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.topMargin = 5.dpIntToPx()
                lp.bottomMargin = 5.dpIntToPx()
                wv.layoutParams = lp
                wv.bindModel(
                    WordLayouts.createWordComponent(
                        word, addLineForTest = word.isHidden
                    ), false,
                    underlineMode = word.isHidden
                )
                binding.powerFlowLayout.addView(wv)
            }
        }

    }

    /**
     * Accepts every question.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
