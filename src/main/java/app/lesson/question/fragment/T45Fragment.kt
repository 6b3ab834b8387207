/*
 * Shows a missing-sentence question whose selection, option states, checking and result panel live
 * in a SentenceChoiceViewModel. The view model is built lazily from the activity's resourceRepo
 * and the question's MissingSentenceExercise, so the question must be set before
 * createQuestionView first touches it. Option clicks write curSelect unless the question is
 * locked. The observer set in onQuestionViewReady then refreshes the option states, redraws the
 * list and enables the check button. getStatusWrong locks the question and asks the view model for
 * the verdict, the result panel and the answer sound, and getStatusStandard also stops the video.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.databinding.FragmentQ45Binding
import app.data.state.AnswerState
import app.exercise.model.MissingSentenceExercise
import app.lesson.adapter3.OptionClickCallback
import app.lesson.adapter3.SentenceOptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceChoiceViewModel
import com.dorsara.cn.R

class T45Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: FragmentQ45Binding

    /**
     * The cast fails if the question's model is not a MissingSentenceExercise or is null. Scoping
     * the provider to this fragment returns the same instance on later lookups.
     */
    private val viewModel by lazy {
        val dao = lessonActivity.resourceRepo
        val model = question?.model as MissingSentenceExercise<T>
        val viewmodelFactory = SentenceChoiceViewModel.SentenceChoiceViewModelFactory(dao, model)
        ViewModelProvider(this, viewmodelFactory).get(SentenceChoiceViewModel::class.java) as SentenceChoiceViewModel<T>
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        binding.videoView.stop()
    }

    /**
     * Item clicks are turned off before checking, so the selection cannot change while the result
     * is shown.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        binding.adapter?.itemClickable = false
        val answerState = viewModel.checkAnswer()
        viewModel.updateOptionStates(answerState.isRight)
        context?.let {
            val checkPanelContent = viewModel.buildResult(it, answerState)
            getStatusPopup(binding.main, checkPanelContent)
        }
        soundPoolManager?.playResult(answerState.isRight)
        playAnswerSound(viewModel.answerResource)
        return answerState
    }

    override fun getAnswer(): String {
        return viewModel.answerText
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q45, container, false)
        binding.qvm = viewModel
        val adapter = SentenceOptionAdapter<T>(requireContext(), this)
        adapter.setOptionClickCallback(object : OptionClickCallback {
            override fun onOptionClick(position: Int, holder: SentenceOptionAdapter.SentenceViewHolder) {
                // Taps after the question is locked leave the selection unchanged.
                if (isLocked()) {
                    return
                }
                viewModel.curSelect.value = position
            }
        })
        adapter.setOptions(viewModel.options)
        binding.adapter = adapter
        // The host context must be a LifecycleOwner, or this cast throws.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        // The observer follows the host context's lifecycle rather than the fragment's view.
        viewModel.curSelect.observe(context as LifecycleOwner) {
            viewModel.updateOptionStates()
            binding.adapter?.notifyDataSetChanged()
            viewModel.enableCheckButton()
        }
        binding.lessonButton.setOnClickListener {
            getStatusTone()
        }
    }

    /**
     * Accepts every question, so a model of the wrong type only surfaces when the view model is
     * built.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
