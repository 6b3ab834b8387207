/*
 * Runs a single-choice reading question: it builds a ReadingQuizViewModel from the question's
 * ChoiceQuestion model, lists its options through OptionAdapter, and writes each tap into
 * viewModel.curSelect. Observing curSelect refreshes option states, redraws the list and enables
 * the button, whose click calls getStatusTone. getStatusWrong locks the question, checks the
 * answer, marks the options, attaches the result panel and plays the result sound and answer
 * audio. The view model is created on first use, so question must already be set by then.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q2003FragmentBinding
import app.lesson.adapter3.ItemActionListener
import app.lesson.adapter3.OptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ReadingQuizViewModel
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.ReadingLessonModel

class Question2003Fragment<T: WordItem> : BaseQuestionFragment<T>() {


    /**
     * Creation waits until first access; question!! throws if the question is still null, and the
     * cast throws if its model is not a ChoiceQuestion. ViewModelProvider returns the existing
     * instance for this fragment, so the factory is used only once.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy: Lazy<ReadingQuizViewModel<T>> = lazy {
        ViewModelProvider(this, ReadingQuizViewModel.Factory(activity.resourceRepo, question!!.model as ReadingLessonModel.ChoiceQuestion<T>)).get(ReadingQuizViewModel::class.java) as ReadingQuizViewModel<T>
    }
    private val viewModel: ReadingQuizViewModel<T> get() = viewModelLazy.value

    private lateinit var binding: Q2003FragmentBinding

    /**
     * The position argument is not read, because updateOptionStates takes the selection from the
     * view model. notifyDataSetChanged redraws every row rather than one position.
     */
    private fun onCurSelectChanged(curPosition: Int?) {
        viewModel.updateOptionStates()
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableButton()
    }
    override fun getStatusWrong(): AnswerState {
        // Locking first makes the click callback's isLocked check drop later taps while the result
        // is shown.
        lockState()
        binding.adapter?.itemClickable = false
        val result = viewModel.checkAnswer()

        // Passing result.isRight lets the option states reflect whether the chosen answer was
        // correct.
        viewModel.updateOptionStates(result.isRight)
        // With no context, as when detached, no panel is attached, but the sound still plays and
        // the result is still returned.
        context?.let {
            val t = viewModel.buildResult(it, result)
            attachCheckPanel(binding.main, t)
        }
        soundPoolManager?.playResult(result.isRight)

        playAnswerResource(viewModel.answerResource)

        return result

    }

    private fun onSubmitClicked(view: View) {
        getStatusTone()
    }

    override fun getAnswer(): String {
        return viewModel.getAnswer()
    }

    override fun createQuestionView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q2003,
            parent,
            false
        )
        binding.qvm = viewModel
        val context = requireContext()
        val adapter = OptionAdapter(
            context, this
        )
        adapter.setOptionClickCallback(object : ItemActionListener {
            override fun onItemAction(
                position: Int,
                holder: OptionAdapter.OptionViewHolder
            ) {
                // Once locked, taps are ignored, so the selection cannot change after checking.
                if (isLocked()) return
                viewModel.curSelect.value = position
            }
        })
        adapter.setOptions(viewModel.options)
        binding.adapter = adapter
        // Binding updates follow the host activity's lifecycle, not this fragment's. The cast
        // throws if the context is not a LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.curSelect.observe(viewLifecycleOwner) {
            onCurSelectChanged(it)
        }
        binding.lessonButton.setOnClickListener {
            onSubmitClicked(it)
        }
    }



    /**
     * Accepts every question, so a wrong model type only shows up when the view model is first
     * built.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
