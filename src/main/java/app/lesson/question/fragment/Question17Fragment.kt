/*
 * Presents a choice question. The answer's words are laid out as word views in a flow layout, with
 * highlighted words drawn in the highlight color, and the view model's options go into an option
 * adapter. Tapping an option stores its position in the view model's selection; the observer on
 * that selection refreshes option states, redraws the list and enables the button. getStatusWrong
 * locks the question, checks the answer, shows the result panel and plays the feedback sounds.
 * createQuestionView must run first, because it assigns the binding that every other method reads.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ17Binding
import app.exercise.model.OptionsQuestion
import app.ui.widget.AudioPlayHelper
import app.lesson.adapter3.ItemActionListener
import app.lesson.adapter3.OptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ChoiceViewModel
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.util.StuffAccessGate
import app.util.WordLayouts
import com.dorsara.cn.R
import com.dorsara.cn.widget.WordLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Question17Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ17Binding
    /**
     * Built on first access from the activity's resource repo and the question model. The cast is
     * to a non-null OptionsQuestion, so question must already hold a model of that type when the
     * view model is first read.
     */
    private val viewModel: ChoiceViewModel<T> by lazy {
        ViewModelProvider(
            this,
            ChoiceViewModel.Factory(activity.resourceRepo, question?.model as OptionsQuestion<T>)
        ).get(ChoiceViewModel::class.java) as ChoiceViewModel<T>
    }

    /**
     * Waits for the next layout pass, so the flow layout's line count reflects the words actually
     * added.
     */
    fun adjustLayoutConstraints() {
        binding.flowLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听器，以防止回调被多次触发
                binding.flowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val constraintLayout = binding.constraintContainer
                ConstraintSet().apply {
                    clone(constraintLayout)


                    // 判断 FlowLayout 是否为一行
                    if (binding.flowLayout.lineNumber == 1) {
                        // 如果是一行，底部对齐到 play_btn_holder
                        connect(R.id.fl_layout, ConstraintSet.BOTTOM, R.id.play_btn_holder, ConstraintSet.BOTTOM)
                        applyTo(constraintLayout)
                    } else {
                        // 否则，清除底部约束
                        clear(R.id.fl_layout, ConstraintSet.BOTTOM)
                        applyTo(constraintLayout)
                    }
                }
            }
        })
    }


    override fun getStatusStandard() {
        super.getStatusStandard()
        // Waits one second off the main thread, then plays the prompt audio on the main thread.
        // Both steps run in lifecycleScope, so they are cancelled if the fragment's lifecycle ends
        // first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            launch(Dispatchers.Main) {
                AudioPlayHelper.play(binding.playBtnIcon)
            }

        }
    }

    override fun getStatusWrong(): AnswerState {
        // Locking first makes the click callback in createQuestionView ignore later taps.
        // Disabling the adapter's clicks stops them at the list as well.
        lockState()
        binding.adapter?.itemClickable = false
        // answer
        val answerState = viewModel.checkAnswer()
        // Passes the result so the option states can show right or wrong.
        viewModel.updateOptionStates(answerState.isRight)

        // The result panel is only built while the fragment still has a context.
        context?.let {
            val result = viewModel.buildResult(it, answerState)
            createCheckPanel(binding.main, result)
        }

        answerState.let {
            soundPoolManager?.playResult(it.isRight)
        }
        playAudio(viewModel.getAnswerResource())
        return answerState
    }

    override fun getAnswer(): String = viewModel.generateAnswerText()

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // This local binding shadows the field. The field is assigned only after the view model
        // and adapter are attached.
        val binding: FragmentQ17Binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_q17, container, false)
        binding.qvm = viewModel
        val adapter =
            OptionAdapter(requireContext(), this, true).apply {
                setOptionClickCallback(object :
                    ItemActionListener {
                    override fun onItemAction(
                        position: Int,
                        holder: OptionAdapter.OptionViewHolder
                    ) {
                        if (isLocked()) return
                        // 更新 ViewModel 中的选中状态
                        viewModel.curSelect.value = position
                    }
                })
                // 传递数据给 Adapter
                setOptions(viewModel.options)
            }
        binding.adapter = adapter
        // Requires the host context to be a LifecycleOwner, or the cast throws.
        binding.lifecycleOwner = context as LifecycleOwner
        this@Question17Fragment.binding = binding
        return binding.root
    }

    override fun onQuestionViewReady() {
        // Holds the largest bubble type across all words, or stays -1 when no word has one. For
        // example, bubble types 2, none and 5 give 5.
        var guideWordIndex = -1
        var guideView: View? = null
        // A guide target is picked only when this gate returns true.
        val word17Guide = StuffAccessGate.isLocked("core_lesson_guide")
        if (context != null) {
            val context = context!!
            viewModel.answer.words.forEach { word ->
                getWordBubbleType(word)?.let {
                    if (it > guideWordIndex) {
                        guideWordIndex = it
                    }
                }

                WordLayout(
                    context
                ).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = dpIntToPx(5)
                        bottomMargin = dpIntToPx(5)
                    }
                    if (word.isHighlighted) {
                        // Only the first highlighted word becomes the guide target. With words A
                        // (plain), B (highlighted) and C (highlighted), B is chosen.
                        if (word17Guide)  if (guideView == null) guideView = this
                        val layout =
                            WordLayouts.createWordModel(
                                word,
                                true,
                                R.color.colorHighlight,
                                R.color.colorHighlight,
                                R.color.colorHighlight
                            )
                        bindModel(layout, allowShowWordBubble)
                    } else {
                        val layout =
                            WordLayouts.createWordModel(
                                word,
                                false
                            )
                        bindModel(layout, allowShowWordBubble)
                    }
                }.also {
                    binding.flowLayout.addView(it)
                }
            }
            notifyLessonEvent(guideWordIndex)
        }

        val targetView = guideView
        // The guide waits for the target's layout so its on-screen position is known. The status
        // bar height is passed along with the target view.
        if (targetView != null) targetView.doOnGlobalLayout {
            val context = context ?: return@doOnGlobalLayout
            val index = getStatusBarHeight(context)
            viewModel.showGuide(index, activity, targetView)
        }

        with(binding.playBtnIcon) {
            // Inside this block, context is the play icon view's own context, not the fragment's
            // nullable one.
            defaultTintColor = context.getColorCompat(R.color.colorWhite)
            animationTintColor = context.getColorCompat(R.color.colorWhite)
            resource = viewModel.getAnswerResource()
        }

        binding.semiSquareButton.setOnClickListener {
            AudioPlayHelper.play(binding.playBtnIcon)
        }

        // Each new selection recomputes every option's state and redraws the whole list.
        viewModel.curSelect.observe(this) {
            viewModel.updateOptionStates()
            binding.adapter?.notifyDataSetChanged()
            viewModel.enableButton()
        }
        binding.lessonButton.setOnClickListener {
            getStatusTone()
        }
        // Each emission of the display observable re-runs the bottom-constraint adjustment.
        DisplayManager.display.observe(this) {
            adjustLayoutConstraints()
        }
    }

    /**
     * Accepts every question type.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion) = true
}
