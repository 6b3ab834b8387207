/*
 * Shows a question where the user picks one picture-word option from a list drawn by
 * PicWordAdapter. The view model's curSelect is shared with the adapter and observed here, so
 * every change redraws the list and enables the submit button. Grading in getStatusWrong feeds the
 * result back to the adapter, attaches a result panel and plays a sound.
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
import app.databinding.Q6FragmentBinding
import app.exercise.model.PicWordSet
import app.lesson.adapter3.PicWordAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.PicWordViewModel

class Q6Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: Q6FragmentBinding

    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            PicWordViewModel.Factory(
                activity.resourceRepo,
                question?.model as PicWordSet<T>
            )
        )[PicWordViewModel::class.java] as PicWordViewModel<T>
    }

    private val viewModel by viewModelLazy

    /**
     * The position is unused; the whole list is redrawn so both the old and new selections update.
     */
    private fun onCurSelectChanged(position: Int?) {
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableButton()
    }


    private fun onSubmitClicked(v: View) {
        getStatusTone()
    }

    override fun getStatusWrong(): AnswerState {
        val answerState = viewModel.checkAnswer()
        // Passes the result to the adapter so its items can show right or wrong; skipped when the
        // adapter or its answerRight is null.
        binding.adapter?.answerRight?.value = answerState.isRight
        context?.let { ctx ->
            val panel = viewModel.buildAnswerPanel(ctx, answerState)
            attachCheckPanel(binding.main, panel)
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    override fun getAnswer(): String {
        return viewModel.getAnswerText()
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q6, container, false)
        binding.qvm = viewModel
        binding.adapter = PicWordAdapter<T>(
            requireContext(),
            viewModel.curSelect,
            this
        ).apply {
            resRepo = activity.resourceRepo
            setData(viewModel.options)
        }
        // The observer is bound to the fragment's lifecycle, while the binding uses the host
        // context's.
        viewModel.curSelect.observe(this, ::onCurSelectChanged)
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        // Fills the question_t6 string's format placeholder with the view model's title.
        binding.ysTextView.text =
            resources.getString(R.string.question_t6).format(viewModel.title)
        binding.lessonButton.setOnClickListener(::onSubmitClicked)
    }
}
