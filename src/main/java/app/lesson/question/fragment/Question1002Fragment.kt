/*
 * Shows a question that plays an audio prompt and asks the learner to pick one option from a list.
 * The layout is inflated with data binding and tied to an OptionsViewModel, which holds the
 * options, the current selection and the answer checks. Option taps go into the view model's
 * curSelect, and an observer refreshes the option states and enables the button. A wrong or
 * given-up answer locks the fragment, hides the answer controls, shows the answer panel and plays
 * the answer audio. createQuestionView must run before any other method that touches binding.
 */
package app.lesson.question.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.course.model.WordItem
import app.exercise.model.WordListChoice as T1002Model
import app.lesson.model.BelvoLiaQuestion
import app.data.state.AnswerState
import app.databinding.Q1002FragmentBinding
import app.quiz.viewmodel.OptionsViewModel
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.util.ActivityStack
import app.util.CourseManager
import app.ui.widget.AudioResourceHost.ViewAnimator as AudioPlayer
import app.lesson.adapter3.ItemActionListener
import app.lesson.adapter3.OptionAdapter
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.ui.review.KpWordActivity

class Question1002Fragment<T>: BaseQuestionFragment<T>() where T: WordItem {

    private lateinit var binding: Q1002FragmentBinding

    /**
     * Built on first use, so question must already be set, and its model must be a WordListChoice
     * or the cast fails.
     */
    private val viewModel: OptionsViewModel<T> by lazy {
        ViewModelProvider(this,
            OptionsViewModel.Factory(lessonActivity.resourceRepo, question?.model as T1002Model<T>)
        ).get(OptionsViewModel::class.java) as OptionsViewModel<T>
    }

    override fun getAnswer(): String {
        return viewModel.getAnswerText()
    }

    /**
     * Locks first so the option callback ignores later taps, then marks the option states using
     * the checked result, shows the panel, and plays the result sound and the answer audio before
     * returning the state.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        binding.dontKnowBtn.setGone()
        binding.bottomLayout2.setGone()
        binding.adapter?.itemClickable = false
        // 找到正确答案
        val a = viewModel.checkAnswer()
        // 设置正确答案按钮状态
        viewModel.updateOptionStates(a.isRight)
        // 展示答案查看面板
        showAnswerPanel(a)
        // 播放回答结果音效
        soundPoolManager?.playResult(a.isRight)
        playAudio(viewModel.getAnswerResource())
        return a
    }
    /**
     * Waits 1000 ms off the main thread, then plays the prompt on Main. Because it runs in
     * lifecycleScope, it is cancelled if the fragment's lifecycle ends during the delay.
     */
    override fun getStatusStandard() {
        super.getStatusStandard()
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000L)
            launch(Dispatchers.Main) {
                AudioPlayer.playResource(binding.playBtnIcon)
            }
        }

    }

    /**
     * Does nothing when the fragment has no context. Tapping the panel's entry opens
     * KpWordActivity with the current course id and the word's uid. A null uid makes the tap a
     * no-op.
     */
    fun showAnswerPanel(a: AnswerState) {
        context?.let {
            val content = viewModel.createAnswerPanel(it, a)
            createCheckPanel(binding.main, content)?.let {
                it.binding.kpEntryLayout.setOnClickListener(OnClickListener {
                    viewModel.question.word.uid?.let { uid ->
                        ActivityStack.startActivityWithParams(KpWordActivity::class.java, mapOf(
                            "key_course_id" to CourseManager.getCurrentCourseId(),
                            "key_kp_id" to uid
                        ))
                    }

                })
            }

        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    /**
     * Assigns the lateinit binding. The host context must be a LifecycleOwner, or the cast below
     * fails.
     */
    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q1002, container,false)
        binding.qvm = viewModel;
        val adapter = OptionAdapter(requireContext(), this)
        adapter.textGravity = Gravity.CENTER

        adapter.setOptionClickCallback(object: ItemActionListener {
            override fun onItemAction(position: Int, itemViewHolder: OptionAdapter.OptionViewHolder) {
                // Taps after lockState are dropped, so the selection cannot change once the answer
                // is shown.
                if (isLocked()) {
                    return
                }
                // Setting curSelect triggers the observer registered in onQuestionViewReady.
                viewModel.curSelect.value = position
            }
        })
        adapter.setOptions(viewModel.options)
        binding.adapter = adapter
        // 让 livedata 起作用
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        // Tight mode uses a 15 dp guideline instead of 60 dp and adds a 15 dp top margin to the
        // list.
        if (MainApp.isTightMode) {
            binding.guideline.setGuidelineBegin(dpIntToPx(15))
            // 通过设置 margin 增加 top间距
            val recyclerViewLayoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            recyclerViewLayoutParams.topMargin = dpIntToPx(15)
            // 通过 constraintSet 更新 verticalBias
            val constraintSet = ConstraintSet()
            // Cloning copies the current constraints, so applyTo changes only the list's bias; a
            // bias of 0 pins the list to the top.
            constraintSet.clone(binding.constraintLayout)
            constraintSet.setVerticalBias(binding.recyclerView.id, 0f)
            constraintSet.applyTo(binding.constraintLayout)


        } else {
            binding.guideline.setGuidelineBegin(dpIntToPx(60))
        }
        binding.playBtnIcon.apply {
            defaultTintColor = context.getColorCompat(R.color.colorWhite)
            animationTintColor = context.getColorCompat(R.color.colorWhite)
            // The overlay and the semi-square button both replay this resource.
            resource = viewModel.getAnswerResource()
        }
        binding.overlayFrame.setBackgroundResource(pickByTheme(R.drawable.bg_speaker_holo_white, R.drawable.bg_speaker_holo_dark))

        binding.audioButton.apply {
            defaultTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
            animationTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
        }
        binding.overlayFrame.setOnClickListener(OnClickListener {
            AudioPlayer.playResource(binding.playBtnIcon)
        })
        binding.semiSquareButton.setOnClickListener(OnClickListener {
            AudioPlayer.playResource(binding.playBtnIcon)
        })

        // 当选项被点击后， 会 设置viewModel 中的 curSelect 值， curSelect 发生变化时被调用
        viewModel.curSelect.observe(viewLifecycleOwner) { index: Int? ->
            viewModel.updateOptionStates()
            binding.adapter?.notifyDataSetChanged()
            // Any index other than -1, including null, enables the button. For example, tapping
            // option 2 sets curSelect to 2, refreshes the states, redraws the list and enables the
            // button.
            if (index == null || index != -1) {
                viewModel.enableButton()
            }
        }

        binding.lessonButton.setOnClickListener(OnClickListener {
            getStatusTone()
        })

        // Follows the same path as getStatusWrong, but uses giveUpAnswer, plays no result sound,
        // and passes the state to the lesson activity itself instead of returning it.
        binding.dontKnowBtn.setOnClickListener(OnClickListener {
            lockState()
            binding.adapter?.itemClickable = false
            val checkAnswer = viewModel.giveUpAnswer()
            binding.dontKnowBtn.setGone()
            binding.bottomLayout2.setGone()
            showAnswerPanel(checkAnswer)

            playAudio(viewModel.getAnswerResource())
            lessonActivity.bindState(checkAnswer)

        })

    }

}
