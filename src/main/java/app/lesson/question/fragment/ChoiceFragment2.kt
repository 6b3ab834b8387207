/*
 * Shows a word choice question whose options are drawn by WordAdapter2, which shares the view
 * model's curSelect LiveData as the selected index. createQuestionView builds the view model,
 * adapter and binding; onQuestionViewReady then observes curSelect, so each pick redraws the list
 * and enables the check button. getStatusWrong checks the pick, hands the result to the adapter,
 * shows the result page and plays the result sound.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q54FragmentBinding
import app.exercise.model.PicWordChoice
import app.lesson.adapter3.WordAdapter2
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.WordQuizViewModel
import com.dorsara.cn.R

/**
 * Q54: a picture with word options; the learner picks the word that fits. Like ChoiceFragment
 * (Q8), with the selection kept in the view model's curSelect.
 */
class ChoiceFragment2<T : WordItem> : BaseQuestionFragment<T>() {
    @Suppress("UNCHECKED_CAST")
    private val viewModel: WordQuizViewModel<T> by lazy {
        ViewModelProvider(
            this,
            WordQuizViewModel.WordQuizViewModelFactory(lessonActivity.resourceRepo, question?.model as PicWordChoice<T>)
        ).get(WordQuizViewModel::class.java) as WordQuizViewModel<T>
    }

    private lateinit var binding: Q54FragmentBinding

    /**
     * Redraws every option so the old and the new selection both update; the new value itself is
     * not read.
     */
    private fun onCurSelectChanged(new: Int?) {
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableCheckButton()
    }

    override fun getStatusWrong(): AnswerState {
        val state = viewModel.checkAnswer()
        // Sets the adapter's answerRight LiveData to the checked result.
        binding.adapter?.answerRight?.value = state.isRight
        context?.let {
            showResultView(binding.relativeLayout, viewModel.createResultPage(it, state))
        }
        soundPoolManager?.playResult(state.isRight)
        return state
    }

    override fun getAnswer(): String {
        return viewModel.answerText
    }

    @Suppress("UNCHECKED_CAST")
    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q54, container, false)
        binding.qvm = viewModel
        // The cast lets the adapter write the selected index into the same LiveData the fragment
        // observes.
        val adapter = WordAdapter2<T>(false, requireContext(), viewModel.curSelect as MutableLiveData<Int>, this)
        adapter.resRepo = lessonActivity.resourceRepo
        adapter.setData(viewModel.options)
        binding.adapter = adapter
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        viewModel.curSelect.observe(this, this::onCurSelectChanged)
        binding.lessonButton.setOnClickListener { goNext() }
    }

    override fun isQuestionSupported(c: BelvoLiaQuestion): Boolean {
        return true
    }
}
