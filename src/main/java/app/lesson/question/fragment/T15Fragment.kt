/*
 * Shows a sentence-choice question with normal and slow audio playback of the answer resource. The
 * lazily built ChoiceQuestionViewModel holds the options and the current selection, and the
 * OptionAdapter is bound to the layout next to it. A click on an option writes its position to
 * curSelect. The curSelect observer then resets the option states, redraws the list and enables
 * the button. When the answer is checked, option clicks are locked, the result panel is attached
 * and the result sound and answer audio play. createQuestionView must run first, because every
 * later method reads binding.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q15Binding
import app.exercise.model.SentenceChoiceExercise
import app.lesson.adapter3.ItemActionListener
import app.lesson.adapter3.OptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ChoiceQuestionViewModel
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.widget.ViewAnimator
import app.util.PlayerCompat
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * T15 question fragment
 */
class T15Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: Q15Binding
    /**
     * The view model is created on first access. That access throws if question is null or its
     * model is not a SentenceChoiceExercise.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ChoiceQuestionViewModel.Factory(
                activity.resourceRepo,
                question?.model as SentenceChoiceExercise<T>
            )
        ).get(ChoiceQuestionViewModel::class.java) as ChoiceQuestionViewModel<T>
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        // This waits one second off the main thread, then hops back to Main, because animating the
        // play button touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            launch(Dispatchers.Main) {
                ViewAnimator.playAudio(binding.playBtnIcon)
            }
        }
    }

    override fun getStatusWrong(): AnswerState {
        // Clicks are disabled before checking, so the selection cannot change while the result is
        // shown.
        binding.adapter?.itemClickable = false
        val answerState = viewModel.checkAnswer()
        viewModel.updateOptionStates(answerState.isRight())
        // The result panel is attached only while a context exists, but the sounds play either
        // way.
        context?.let {
            val checkPanel = viewModel.buildResult(it, answerState)
            attachCheckPanel(binding.main, checkPanel)
        }
        soundPoolManager?.playResult(answerState.isRight())
        playAudio(viewModel.getAnswerResource())
        return answerState
    }

    override fun getAnswer(): String {
        return viewModel.getAnswerText()
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q15, container, false)
        binding.qvm = viewModel
        binding.adapter = OptionAdapter(requireContext(), this, true).apply {
            setOptionClickCallback(object : ItemActionListener {
                override fun onItemAction(position: Int, holder: OptionAdapter.OptionViewHolder) {
                    // Clicks are ignored once the question is locked. Otherwise the stored
                    // position triggers the curSelect observer below.
                    if (isLocked()) return
                    viewModel.curSelect.value = position
                }

            })
            setOptions(viewModel.options)
        }

        // This cast throws if the hosting context is not a LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner



        return binding.root
    }

    override fun onQuestionViewReady() {

        binding.secondAudioButton.apply {
            defaultTintColor = getThemeColor(context, R.attr.colorMainOnSurface)
            animationTintColor = getThemeColor(context, R.attr.colorMainOnSurface)
            defaultImageResId = R.drawable.ic_slowplay_2
            animationImageResId = R.drawable.ic_slowplay_animation

            resource = viewModel.getAnswerResource()
        }

        binding.playBtnIcon.apply {
            defaultTintColor = context.getColorCompat(R.color.colorWhite)
            animationTintColor = context.getColorCompat(R.color.colorWhite)
            resource = viewModel.getAnswerResource()
        }

        binding.firstButton.setOnClickListener {
            ViewAnimator.playAudio(binding.playBtnIcon)

        }

        if (!PlayerCompat.isMarshmallowOrLater()) {
            // Before Marshmallow the slow-play button is hidden, though its click listener is
            // still set below.
            binding.secondButton.visibility = View.GONE
        }

        binding.secondButton.setOnClickListener {
            binding.secondAudioButton.playResource(PlayerCompat.slowPlayRatio)
        }

        // 观察选择变化并更新数据
        viewModel.curSelect.observe(viewLifecycleOwner) {
            // 清除状态
            viewModel.updateOptionStates()
            // A full refresh is used because changing the selection may restyle every option.
            binding.adapter?.notifyDataSetChanged()
            viewModel.enableButton()
        }

        binding.lessonButton.setOnClickListener {
            // The lesson button hands control to the base class's getStatusTone.
            getStatusTone()
        }
    }

}
