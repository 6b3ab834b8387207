/*
 * Runs a sentence question where the learner picks one of SentenceQuiz2's options, backed by
 * FillBlankViewModel4. The view model is created lazily from the current question on first access
 * in createQuestionView, so question and lessonActivity must already be set by then. Option taps
 * write curSelect, whose observer refreshes option states, redraws the list and enables the action
 * button. The action button calls submitAnswer, and getStatusWrong then grades, locks the options
 * and shows the result.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorsara.cn.R
import app.data.state.AnswerState
import app.databinding.FragmentQ60Binding
import app.course.model.WordItem
import app.exercise.model.SentenceQuiz2
import app.lesson.model.BelvoLiaQuestion
import app.lesson.adapter3.SentenceOptionAdapter
import app.lesson.adapter3.OptionClickCallback
import app.quiz.viewmodel.FillBlankViewModel4
import app.theme.ViewEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Question60Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ60Binding

    /**
     * Throws if question is null or its model is not a SentenceQuiz2; ViewModelProvider keyed to
     * this fragment returns the same instance on later lookups.
     */
    private val viewModelLazy = lazy {
        val resourceRepo = lessonActivity.resourceRepo
        val question = question
        val model = question!!.model as SentenceQuiz2<T>
        ViewModelProvider(this,
            FillBlankViewModel4.FillBlankFactory<T>(
                resourceRepo,
                model)).get(
            FillBlankViewModel4::class.java) as FillBlankViewModel4<T>
    }

    private val viewModel: FillBlankViewModel4<T> by viewModelLazy

    /**
     * Options are made unclickable before grading so the selection cannot change after checking;
     * the result panel is built only when a context is attached, while the result sound and answer
     * audio play regardless.
     */
    override fun getStatusWrong(): AnswerState {
        beforeCheck()
        binding.adapter?.itemClickable = false
        val answerState = viewModel.checkAnswer()
        viewModel.updateOptionStates(answerState.isRight)
        context?.let {
            val ans = viewModel.buildResult(it, answerState)
            createCheckPanel(binding.main, ans)
        }
        soundPoolManager?.playResult(answerState.isRight)
        playAnswerAudio(viewModel.getAnswerResource())
        return answerState
    }

    override fun getAnswer(): String = viewModel.getAnswerText()

    override fun getStatusStandard() {
        super.getStatusStandard()
        // play the sentence audio once, one second after the question is shown
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            launch(Dispatchers.Main) {
                binding.audioView.playResource()
            }
        }
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q60, container, false)
        binding.qvm = viewModel
        binding.adapter = SentenceOptionAdapter<T>(requireContext(), this).apply {
            setOptionClickCallback(object : OptionClickCallback {
                override fun onOptionClick(
                    index: Int, holder: SentenceOptionAdapter.SentenceViewHolder
                ) {
                    // Taps are ignored while the question is locked; otherwise the index is stored
                    // and the curSelect observer does the rest.
                    if (isLocked()) return
                    viewModel.curSelect.value = index
                }
            })
            setOptions(viewModel.options)
        }
        // Uses the hosting context as lifecycle owner, so the cast fails if that context is not a
        // LifecycleOwner; the curSelect observer below is tied to it the same way.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.dialogView.applyToAudioCard(ViewEffect.ClickEffect())
        binding.dialogView.dialogBind.avatarView.setAssetAvatar("avatar/b.png")
        binding.audioView.setAudioResource(viewModel.sentence.requireResource(viewModel.repo, false).firstOrNull())
        viewModel.curSelect.observe(context as LifecycleOwner, Observer<Int?> {
            viewModel.updateOptionStates()
            binding.adapter?.notifyDataSetChanged()
            viewModel.enableButton()
        })
        binding.actionButton.setOnClickListener { submitAnswer() }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
