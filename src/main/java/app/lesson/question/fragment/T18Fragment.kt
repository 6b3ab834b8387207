/*
 * Shows a sentence-choice question: a translated sentence with furigana, an audio button and a
 * list of sentence options the learner picks from and submits. The view model is built lazily from
 * the question's model and holds the selection in curSelect. Option clicks write to curSelect, and
 * its observer refreshes option states, the list and the submit button. createQuestionView must
 * run before onQuestionViewReady, which uses the binding it creates. On submit, getStatusWrong
 * locks input, checks the answer, marks the options and shows a result panel with sound.
 */
package app.lesson.question.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.course.model.WordItem
import app.databinding.Q18FragmentBinding
import app.errorreport.FuriganaRenderer
import app.exercise.model.SentenceGroupChoice as T18Model
import app.lesson.adapter3.OptionClickCallback
import app.lesson.adapter3.SentenceOptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.OrderQuestionViewModel
import app.ui.util.getColorCompat
import app.util.CourseManager
import com.dorsara.cn.R

class T18Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    /**
     * Built on first access, so question and activity must already be set by then; the casts throw
     * if question is null or its model is another type.
     */
    private val viewModel by lazy {
        val factory =
            OrderQuestionViewModel.OrderViewModelFactory(
                activity.resourceRepo,
                question?.model as T18Model<T>,
            )

        ViewModelProvider(
            this,
            factory,
        ).get(OrderQuestionViewModel::class.java) as OrderQuestionViewModel<T>
    }

    private lateinit var binding: Q18FragmentBinding

    /**
     * Runs once, after the next layout pass, when heights are known. If the frame is taller than
     * sentence_layout's minimum height, the title is pinned top-left; otherwise it is centred
     * vertically. For example, a minimum of 200 and a measured 260 gives TOP or LEFT, while 180
     * gives CENTER_VERTICAL.
     */
    private fun adjustGravity() {
        binding.frameLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听器以避免重复调用
                binding.frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 获取目标View的最小高度
                val set = ConstraintSet()
                set.clone(binding.constraintLayout)
                val minHeight = set.getConstraint(R.id.sentence_layout).layout.heightMin
                // 获取目标View的实际测量高度
                val measuredHeight = binding.frameLayout.measuredHeight

                // 根据实际高度是否大于最小高度来调整gravity属性
                if (measuredHeight > minHeight) {
                    // 如果实际高度大于最小高度，则设置为靠上方显示
                    val params: FrameLayout.LayoutParams =
                        binding.titleText.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.TOP or Gravity.LEFT
                    binding.titleText.layoutParams = params
                } else {
                    val params: FrameLayout.LayoutParams =
                        binding.titleText.layoutParams as FrameLayout.LayoutParams
                    // 否则，设置为垂直居中显示
                    params.gravity = Gravity.CENTER_VERTICAL
                    binding.titleText.layoutParams = params
                }
            }
        })
    }

    private fun onPlayButtonClick(v: View) {
        binding.playBtnIcon.playResource()
    }

    /**
     * A null selection takes the same path, so option states and the button are recomputed on
     * every change.
     */
    private fun onSelectionChanged(value: Int?) {
        viewModel.updateOptionStates()
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableButton()
    }

    private fun onActionClick(view: View) {
        submitAnswer()
    }

    /**
     * Locking and disabling item clicks come before checking, so taps cannot change curSelect
     * while the result is shown. updateOptionStates then gets the verdict to mark each option. The
     * panel is attached only when a context exists, but the sounds play either way.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        binding.adapter?.itemClickable = false
        val answerState = viewModel.checkAnswer()
        viewModel.updateOptionStates(answerState.isRight)
        // 显示底部面板
        context?.let {
            val panel = viewModel.getResult(it, answerState)

            attachPanel(binding.main, panel)
        }
        soundPoolManager?.playResult(answerState.isRight)

        playAudio(viewModel.answerResource)
        return answerState
    }

    override fun getAnswer(): String {
        return viewModel.getAnswer()
    }

    // 问题视图创建方法
    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q18,
            container,
            false,
        )
        // Assigning qvm here creates the view model, so question must be set before this view is
        // created.
        binding.qvm = viewModel
        requireContext().let {
            val adapter =
                SentenceOptionAdapter<T>(
                    it,
                    this@T18Fragment,
                )

            adapter.setOptionClickCallback(
                object : OptionClickCallback {
                    override fun onOptionClick(p: Int, item: SentenceOptionAdapter.SentenceViewHolder) {
                        // Once locked, taps are ignored; otherwise setting curSelect fires the
                        // observer registered in onQuestionViewReady.
                        if (isLocked()) return

                        viewModel.curSelect.value = p
                    }
                },
            )

            adapter.setOptions(viewModel.getOptions())
            binding.adapter = adapter
            // Casting context throws if the host is not a LifecycleOwner.
            binding.lifecycleOwner = context as LifecycleOwner
        }
        return binding.root
    }

    // 绑定视图组件
    override fun onQuestionViewReady() {
        context?.let {
            // The title shows the answer's translation; a null translation or tag list falls back
            // to empty.
            binding.titleText.text = FuriganaRenderer.renderSentence(
                it,
                CourseManager.getCurrentCourseId(),
                viewModel.answer.trans ?: "",
                viewModel.answer.tags ?: listOf(),
                true,
            )
        }
        binding.playBtnIcon.let { btn ->
            btn.defaultTintColor = btn.context.getColorCompat(R.color.colorWhite)
            btn.animationTintColor = btn.context.getColorCompat(R.color.colorWhite)
            btn.resource = viewModel.answerResource
        }
        binding.semiSquareButton.setOnClickListener {
            onPlayButtonClick(it)
        }

        // 设置选中监听
        viewModel.curSelect.observe(viewLifecycleOwner) {
            onSelectionChanged(it)
        }

        // 设置提交按钮监听
        binding.lessonButton.setOnClickListener(this::onActionClick)
        // Called last, after the title text is set, so the measured height reflects the rendered
        // sentence.
        adjustGravity()
    }

    /**
     * This fragment accepts every question it is given.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
