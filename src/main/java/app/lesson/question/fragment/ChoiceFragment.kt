/*
 * Shows a word choice question. The view model is built from the question's WordChoice2 model and
 * supplies the options and a selected position that the adapter writes directly. Each selection
 * change redraws the list and enables the button. Checking passes the result to the adapter, shows
 * an answer panel and plays a result sound.
 */
package app.lesson.question.fragment

import androidx.lifecycle.MutableLiveData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ8Binding
import app.exercise.model.WordChoice2
import app.lesson.adapter3.WordAdapter2
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.QuestionViewModel2
import com.dorsara.cn.R

class ChoiceFragment<T : WordItem> : BaseQuestionFragment<T>() {
    /**
     * Built lazily, so the question is only read on first use; ViewModelProvider keeps one
     * instance per fragment store.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: QuestionViewModel2<T> by lazy { ViewModelProvider(this, QuestionViewModel2.Factory(lessonActivity.resourceRepo, question?.model as WordChoice2<T>)).get(QuestionViewModel2::class.java) as QuestionViewModel2<T> }

    private lateinit var binding: FragmentQ8Binding
    private fun onCurSelectChanged(new: Int?) {
        // The whole list is redrawn, so both the old and the new selection update.
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableButton()
    }

    private fun onNextClick(v: View) {
       goNext()
    }

    override fun getStatusWrong(): AnswerState {
        val state = viewModel.checkAnswer()
        // The adapter's answerRight value receives whether the answer was right, so its rows can
        // show the outcome; nothing is set if the adapter is null.
        binding.adapter?.answerRight?.value = state.isRight()
        // Without a context the panel is skipped, but the sound still plays and the state is still
        // returned.
        context?.let {
            val resultView = viewModel.buildAnswerPanel(it, state)
            showResultView(binding.main, resultView)
        }
        soundPoolManager?.playResult(state.isRight())
        return state
    }

    override fun getAnswer(): String {
        return viewModel.getAnswerText()
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q8, container, false)

        binding.qvm = viewModel

        // The adapter writes taps straight into the view model's curSelect, cast to
        // MutableLiveData. No lock check happens in this fragment, and taps are not disabled after
        // checking.
        val adapter = WordAdapter2<T>(false, requireContext(), viewModel.curSelect as MutableLiveData<Int>, this)
        adapter.resRepo = lessonActivity.resourceRepo
        adapter.setData(viewModel.options)
        binding.adapter = adapter
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        // Both hooks are attached here, after createQuestionView has set binding.
        viewModel.curSelect.observe(this, this::onCurSelectChanged)
        binding.lessonButton.setOnClickListener(this::onNextClick)
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
