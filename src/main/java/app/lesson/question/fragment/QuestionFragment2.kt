/*
 * Shows a listening question: the word is displayed with its audio, and the user picks one entry
 * from an option list. Option clicks write an index into the view model's curSelect, and an
 * observer on it refreshes option states and enables checking. createQuestionView must run first,
 * because it fills the lateinit binding that every later method uses. Giving up, or grading
 * through getStatusWrong, locks the question, disables option clicks, takes an AnswerState from
 * the view model and shows a result panel.
 */
package app.lesson.question.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ1001Binding
import app.lesson.adapter3.ItemActionListener
import app.lesson.adapter3.OptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.FixedOptionsWordItem
import app.quiz.viewmodel.WordChoiceViewModel
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.widget.AudioResourceHost
import app.util.ActivityStack
import app.util.CourseManager
import app.util.WordLayouts
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.ui.review.KpWordActivity
import com.dorsara.cn.widget.WordLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuestionFragment2<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: FragmentQ1001Binding

    /**
     * The factory reads question?.model and casts it to FixedOptionsWordItem<T>, so the view model
     * must not be touched before the question is set; with a null question the cast throws.
     */
    private val viewModelLazy = lazy {
        val factory = WordChoiceViewModel.WordChoiceFactory(
            activity.resourceRepo,
            (question?.model as FixedOptionsWordItem<T>)
        )
        // ViewModelProvider keeps the instance for this fragment, so later reads reuse it instead
        // of calling the factory again.
        ViewModelProvider(this, factory)[WordChoiceViewModel::class.java] as WordChoiceViewModel<T>
    }

    private val viewModel: WordChoiceViewModel<T> by viewModelLazy

    override fun getStatusStandard() {
        super.getStatusStandard()
        // Auto-play the word audio one second after the question is shown
        lifecycleScope.launch(Dispatchers.IO) {
            // The wait runs off the main thread, then switches to Main because playAudio works on
            // a view; both are children of lifecycleScope, so they are cancelled with the
            // fragment's lifecycle.
            delay(1000)
            launch(Dispatchers.Main) {
                AudioResourceHost.playAudio(binding.playBtnIcon)
            }
        }
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val qutlinedBinding =
            DataBindingUtil.inflate<FragmentQ1001Binding>(
                inflater,
                R.layout.fragment_q1001,
                container,
                false
            )
        qutlinedBinding.qvm = viewModel
        qutlinedBinding.adapter = OptionAdapter(
            requireContext(),
            this, false
        ).apply {
            textGravity = Gravity.CENTER
            setOptionClickCallback(object : ItemActionListener {
                override fun onItemAction(
                    selected: Int,
                    holder: OptionAdapter.OptionViewHolder
                ) {
                    // Once the question is locked after grading or giving up, clicks are ignored
                    // so the shown answer can't change.
                    if (isLocked()) {
                        return
                    }
                    // Writing curSelect fires the observer set up in onQuestionViewReady.
                    viewModel.curSelect.value = selected
                }
            })
            setOptions(viewModel.options)
        }
        // The binding's lifecycle owner is the host context, not this fragment.
        qutlinedBinding.lifecycleOwner = context as LifecycleOwner
        // Stored only here; every later use of the lateinit binding throws if this hasn't run.
        binding = qutlinedBinding
        return qutlinedBinding.root
    }

    override fun onQuestionViewReady() {
        context?.let {
            // In tight mode the guideline and list top margin become 15dp and the list's vertical
            // bias becomes 0, pinning it to the top; otherwise only the guideline moves, to 60dp.
            if (MainApp.isTightMode) {
                binding.guideline.setGuidelineBegin(dpIntToPx(15))
                (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    dpIntToPx(15)
                // The set is cloned from the live layout, so applying it changes only the list's
                // bias.
                ConstraintSet().apply {
                    clone(binding.constraintLayout)
                    setVerticalBias(binding.recyclerView.id, 0f)
                }.applyTo(binding.constraintLayout)
            } else {
                binding.guideline.setGuidelineBegin(dpIntToPx(60))
            }
            // Skipped when the fragment has no context; each run adds another word view to
            // flowLayout.
            val wc = WordLayout(it).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            wc.bindModel(
                (WordLayouts.createWordComponent(
                    viewModel.getAnswer(),
                    size = 26f,
                    enSize = 16f
                )), false
            )
            binding.flowLayout.addView(wc)
        }
        // Tapping the word area or frameSecond replays the same answer audio through the play
        // button.
        binding.playBtnIcon.resource = viewModel.getAnswerResource()
        binding.flowLayout.setOnClickListener {
            AudioResourceHost.playAudio(binding.playBtnIcon)
        }
        binding.frameSecond.setOnClickListener {
            AudioResourceHost.playAudio(binding.playBtnIcon)
        }
        // The observer is tied to the fragment view's lifecycle. Every
        // change re-derives the option states and redraws the whole list.
        viewModel.curSelect.observe(viewLifecycleOwner) { itemIndex ->
            viewModel.updateOptionStates()
            binding.adapter?.notifyDataSetChanged()
            // -1 means nothing is selected, so checking is enabled only for a real index.
            if (itemIndex != -1) {
                viewModel.enableCheck()
            }
        }
        binding.actionButton.setOnClickListener {
            getStatusTone()
        }
        binding.dontKnowBtn.setOnClickListener {
            dontKnow()
        }
    }

    /**
     * Follows the same steps as getStatusWrong but uses giveUp, plays no result tone and passes
     * the state straight to the activity.
     */
    fun dontKnow() {
        lockState()
        binding.adapter?.itemClickable = false
        val answerState = viewModel.giveUp()
        binding.dontKnowBtn.setGone()
        viewModel.updateOptionStates(answerState.isRight)
        showAnswerLayout(answerState)
        playAudio(viewModel.getAnswerResource())
        activity.bindState(answerState)
    }

    override fun getAnswer(): String = viewModel.getAnswerText()

    /**
     * Accepts every question type.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    fun showAnswerLayout(answerState: AnswerState) {
        context?.let {
            // createCheckPanel may return null, and then the word-detail link is never wired.
            val lalState = viewModel.buildResult(it, answerState)
            createCheckPanel(binding.main, lalState)?.apply {
                binding.kpEntryLayout.setOnClickListener {
                    // With a null uid the tap does nothing.
                    val wordId = viewModel.question.word.uid
                    wordId?.let {
                        ActivityStack.startActivityWithParams(
                            KpWordActivity::class.java, mapOf(
                                "key_course_id" to CourseManager.currentCourseId,
                                "key_kp_id" to it
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Grades the current selection with checkAnswer and returns the state whether it is right or
     * wrong. It plays the result tone only when soundPoolManager is set, then plays the answer
     * audio.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        binding.dontKnowBtn.setGone()
        binding.adapter?.itemClickable = false
        val answerState = viewModel.checkAnswer()
        viewModel.updateOptionStates(answerState.isRight)
        showAnswerLayout(answerState)
        soundPoolManager?.playResult(answerState.isRight)
        playAudio(viewModel.getAnswerResource())
        return answerState
    }
}
