/*
 * Shows one word-choice question whose options come from a WordChoice2 model held in a view model
 * and are drawn by a WordAdapter2 list. createQuestionView must run before onQuestionViewReady,
 * because both use the lateinit binding and the adapter built there. The adapter shares the view
 * model's curSelect, and its observer redraws the list and enables the check button. Checking
 * through getStatusWrong and skipping through the skip button both end in showFeedback.
 * showFeedback builds a check panel whose entry area opens the word's detail screen.
 */
package app.ui.lesson.core.fragments

import androidx.lifecycle.MutableLiveData
import app.lesson.question.fragment.BaseQuestionFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q1003Binding
import app.exercise.model.WordChoice2 as T8Model
import app.lesson.adapter3.WordAdapter2
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.QuestionViewModel2
import app.theme.LoadState
import app.ui.util.setGone
import app.util.ActivityStack
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.review.KpWordActivity
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class T1003Fragment<T:WordItem>: BaseQuestionFragment<T>() {
    /**
     * Built on first access by a factory that gets the lesson's resource repository and the
     * question model cast to WordChoice2. The cast throws if question is null or holds another
     * model type.
     */
    private val viewModel: QuestionViewModel2<T> by lazy {
        val factory = QuestionViewModel2.Factory(lessonActivity.resourceRepo, question?.model as T8Model<T>)
        ViewModelProvider(this, factory)[QuestionViewModel2::class.java] as QuestionViewModel2<T>
    }

    private lateinit var binding: Q1003Binding

    private var audioPlayer: LifeCycleObserverableAudioPlayer? = null

    /**
     * Needs the fragment to be attached: with no context it returns and shows no panel. The entry
     * click opens the detail screen only when the question word has a uid, and it passes that uid
     * together with the current course id.
     */
    fun showFeedback(answerState: AnswerState) {
        val context = context ?: return
        val feedback = viewModel.buildAnswerPanel(context, answerState)
        val checkPanel = createCheckPanel(binding.main, feedback)
        checkPanel?.binding?.kpEntryLayout?.setOnClickListener {
            viewModel.question.word.uid?.let {
                ActivityStack.startActivityWithParams(
                    KpWordActivity::class.java, mapOf(
                        "key_course_id" to CourseManager.getCurrentCourseId(),
                        "key_kp_id" to it
                    )
                )
            }
        }
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q1003,
            container,
            false
        )

        binding.qvm = viewModel
        binding.adapter =
            WordAdapter2<T>(false,context = requireContext(), curSelect = viewModel.curSelect as MutableLiveData<Int>, owner = this@T1003Fragment).apply {
                resRepo = lessonActivity.resourceRepo
                setData(viewModel.options)
            }

        // The host activity, not the fragment, is the lifecycle owner of the binding. The cast
        // fails if the context is not a LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner
        context?.let { this.audioPlayer = LifeCycleObserverableAudioPlayer(it) }
        return binding.root
    }

    override fun onQuestionViewReady() {
        setGuidelineBegin(guideline = binding.guideline)
        // A value of -1 means nothing is selected, so the button is enabled only after an option
        // is picked. Every change, including -1, redraws the whole list.
        viewModel.curSelect.observe(this) {
            binding.adapter?.notifyDataSetChanged()
            if (it != -1) {
                viewModel.enableButton()
            }
        }

        binding.lessonButton.setOnClickListener {
            getStatusTone()
        }

        // Skipping hides this button and locks the adapter against further taps. It also resets
        // the adapter's select state to idle before the feedback panel is shown and the skipped
        // state is handed to the lesson activity.
        binding.dontKnowBtn.setOnClickListener {
            val skipedFilling: AnswerState = viewModel.skipAnswer()
            setGone(binding.dontKnowBtn)
            binding.adapter?.run {
                lockClick = true
                selectState = LoadState.IdleState
                notifyDataSetChanged()
            }

            showFeedback(skipedFilling)
            lessonActivity.bindState(skipedFilling)
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    /**
     * Gets the verdict from the view model and hides the skip button. It then pushes the verdict
     * into the adapter's answerRight so the list can mark options. After that it shows the panel
     * and plays the result sound if a sound manager exists.
     */
    override fun getStatusWrong(): AnswerState {
        val answerState = viewModel.checkAnswer()
        setGone(binding.dontKnowBtn)
        binding.adapter?.answerRight?.value = answerState.isRight()
        showFeedback(answerState)
        soundPoolManager?.playResult(answerState.isRight())
        return answerState
    }

    override fun getAnswer(): String {
        return viewModel.getAnswerText()
    }
}
