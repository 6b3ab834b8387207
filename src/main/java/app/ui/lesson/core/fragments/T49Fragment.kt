/*
 * Shows a word-choice question in which the subtitle carries the answer text and the option list
 * runs in audio mode. The options and selection state live in a WordQuestionViewModel.
 * createQuestionView must run before onQuestionViewReady, because both use the lateinit binding.
 * Checking marks the list, shows a feedback panel when attached, plays the result sound and then
 * plays the answer audio.
 */
package app.ui.lesson.core.fragments

import app.lesson.question.fragment.BaseQuestionFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ49Binding
import app.exercise.model.WordChoice as T49Model
import app.lesson.adapter3.WordAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.WordQuestionViewModel
import app.errorreport.FuriganaRenderer
import com.dorsara.cn.R

class T49Fragment<T:WordItem> : BaseQuestionFragment<T>() {
    /**
     * Created lazily with the question model cast to WordChoice. A null question or another model
     * type makes the cast throw.
     */
    private val viewModel: WordQuestionViewModel<T> by lazy {
        val factory = WordQuestionViewModel.Factory(lessonActivity.resourceRepo, question?.model as T49Model<T>)
        ViewModelProvider(this, factory)[WordQuestionViewModel::class.java] as WordQuestionViewModel<T>
    }

    private lateinit var binding: FragmentQ49Binding

    override fun getStatusWrong(): AnswerState {
        val answerState = viewModel.checkAnswer()
        // The verdict goes into the adapter before the panel is built, so the options are marked
        // whether or not a panel can be shown.
        binding.adapter?.answerRight?.value = answerState.isRight()
        // When the fragment is detached, no panel is created, but the sounds below still play.
        val context = context
        if (context != null) {
            val panelStyle = viewModel.createFeedback(context, answerState)
            this.createCheckPanel(binding.main, panelStyle)
        }
        soundPoolManager?.playResult(
            answerState.isRight()
        )
        playAnswerAudio(viewModel.answerResource)
        return answerState
    }

    override fun getAnswer(): String {
        // Returns the plain text of the view model's answer as produced by FuriganaRenderer.
        return FuriganaRenderer.textOf(viewModel.answer)
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q49,
            container,
            false
        )

        binding.qvm = viewModel
        binding.adapter =
            WordAdapter<T>(context = requireContext(), curSelect = viewModel.curSelect, owner = this@T49Fragment).apply {
                resRepo = lessonActivity.resourceRepo
                audioMode = true
                setData(viewModel.options)
            }

        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        context?.let {
            binding.subtitleText.text = FuriganaRenderer.textOf(viewModel.answer)
            // This observer does not check for -1 and enables the button on every change. It and
            // the button listener are registered only while a context exists.
            viewModel.curSelect.observe(this) {
                binding.adapter?.notifyDataSetChanged()
                viewModel.enableButton()
            }

            binding.lessonButton.setOnClickListener {
                getStatusTone()
            }
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

}
