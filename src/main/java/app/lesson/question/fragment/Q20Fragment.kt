/*
 * Shows a whole-sentence question that the learner answers either by typing or by tapping word
 * blocks, and grades the answer in whichever mode is active. The mode is a flag held by
 * InputAnswerChecker, not by this fragment, so toggling it here also decides the mode that
 * `getAnswer`, grading and later visibility refreshes read. `createQuestionView` must run first,
 * because it assigns the lateinit binding and creates the view model on first access.
 * `onQuestionViewReady` then wires the title, the audio button, both answer views and the button
 * callbacks. `getStatusWrong` locks the views, grades the answer, attaches the result panel and
 * plays the sounds.
 */
package app.lesson.question.fragment

import android.text.Editable
import android.text.TextWatcher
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
import app.databinding.FragmentQ20Binding
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.SentenceChoice
import app.data.state.AnswerState
import app.quiz.viewmodel.SentenceAnswerViewModel
import app.ui.util.getColorCompat
import app.ui.util.gone
import app.ui.util.setVisibleOrGone
import app.ui.widget.AudioResourceHost
import app.lesson.question.typing.InputAnswerChecker
import app.util.CourseManager
import app.util.SoftKeyboardWatcher
import app.util.TextPatterns
import app.errorreport.FuriganaRenderer
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView

/**
 * Q20 题目 Fragment
 *
 * 整句题，两种作答模式：
 * - 输入模式：用户打字作答（InputViewInLabelQuestion）
 * - 选择模式：用户点词块拼答（CoreJointView）
 *
 * 两种模式通过 InputAnswerChecker.isInputQuestionEnabled() 动态切换。
 *
 * @param <T> 句子题的词条类型，扩展 WordItem
*/
class Q20Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    // ViewBinding 实例，用于访问布局中的视图
    private lateinit var binding: FragmentQ20Binding

    // 通过 lazy 初始化 SentenceAnswerViewModel
    private val viewModelLazy = lazy {
        // 使用 ViewModelProvider 和 SentenceAnswerViewModel.Factory 来创建 ViewModel 实例
        ViewModelProvider(
            this,
            SentenceAnswerViewModel.SentenceAnswerViewModelFactory(
                lessonActivity.resourceRepo,
                question?.model as SentenceChoice<T>
            ) // 创建 ViewModel
        )[SentenceAnswerViewModel::class.java]
    }

    // 文本监听器，监听输入框的文本变化
    private val textWatcher = object : TextWatcher {
        /**
         * 文本变化监听器，用于检测用户输入的变化。
         *
         * 功能描述：
         * 该监听器检测输入框文本的变化，并在用户输入内容时调整结果按钮的状态。
         * 逻辑描述：
         * - 检测输入框的文本变化，调用 `removeWhitespace` 工具方法处理文本。
         * - 判断处理后的文本是否为空：
         *   - 如果处理后的文本为空，禁用结果按钮（setState(true, false)）。
         *   - 否则启用结果按钮（setState(true, true)）。
         */
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // 在文本变化前不做任何处理
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // 在文本变化时不做任何处理
        }

        // `== true` treats a whitespace-only input such as "  " as empty and disables the button;
        // a null result from `removeWhitespace` enables it. This watcher passes `true` as the
        // first argument, while the word-block count callback passes `false`.
        override fun afterTextChanged(editable: Editable) {
            // 检查 EditText 的内容并更新按钮的状态
            if (TextPatterns.removeWhitespace(editable.toString())?.isEmpty() == true) {
                binding.funcBtn.setState(true, false)

            } else {
                binding.funcBtn.setState(true, true)
            }
        }
    }

    /**
     * The first call creates the view model, so `question` must already hold a `SentenceChoice`
     * model by then. Otherwise the factory's cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getViewModel(): SentenceAnswerViewModel<T> =
        viewModelLazy.value as SentenceAnswerViewModel<T>

    /**
     * 设置答案视图是否锁定
     *
     * 功能描述：
     * 根据传入的参数 `locked`，切换 step/title 与 step2 的可见性。
     * 逻辑描述：
     * - 当 `locked` 为 true 时，隐藏 step 和 title，显示 step2；
     * - 当 `locked` 为 false 时，显示 step 和 title，隐藏 step2。
     */
    override fun setAnswerLocked(locked: Boolean) {
        // 根据 `locked` 状态设置视图的可见性
        binding.step.setVisibleOrGone(!locked) // 未锁定时显示
        binding.title.setVisibleOrGone(!locked) // 同上

        binding.step2.setVisibleOrGone(locked) // 锁定时显示
    }

    /**
     * 获取用户当前的作答内容
     */
    override fun getAnswer(): String {
        // The source is chosen by the mode at call time, and the content of the view not in use is
        // ignored.
        return if (InputAnswerChecker.isInputQuestionEnabled()) {
            binding.inputView.getInputTrimed()
        } else {
            getViewModel().getAnswer()
        }
    }

    /**
     * 创建题目主体视图
     */
    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // The inflated view is not attached to `container` here; it is only returned.
        val viewBinding = DataBindingUtil.inflate<FragmentQ20Binding>(
            inflater,
            R.layout.fragment_q20,
            container,
            false
        )
        // This is normally the first `getViewModel()` call, so the view model is created at this
        // point.
        viewBinding.qvm = getViewModel()
        // The host context must implement `LifecycleOwner`, or this cast throws. The layout's
        // bound data then follows that owner's lifecycle.
        viewBinding.lifecycleOwner = context as LifecycleOwner
        // Every other method reads `binding`, so none of them may run before this assignment.
        binding = viewBinding
        return viewBinding.root
    }

    /**
     * 题目视图就绪后的初始化：翻译文本、音频按钮、拼词视图、输入视图与按钮回调
     */
    override fun onQuestionViewReady() {
        // If there is no context, the title is left unset. A null translation or null tags fall
        // back to "" or an empty list.
        context?.let { ctx ->
            binding.titleText.text = FuriganaRenderer.renderSentence(
                ctx,
                CourseManager.getCurrentCourseId(),
                getViewModel().sentence.trans ?: "",
                getViewModel().sentence.tags ?: emptyList(),
                true
            )
        }

        // Both tints are white, so the icon keeps the same colour while it animates.
        binding.playBtnIcon.also { button ->
            button.defaultTintColor = (
                getColorCompat(
                    button.context,
                    R.color.colorWhite
                )
            )
            button.animationTintColor = (
                getColorCompat(
                    button.context,
                    R.color.colorWhite
                )
            )
            button.resource = getViewModel().answerResource
        }

        // A tap on the surrounding button is forwarded as a click animation on the play icon.
        binding.semiSquareButton.setOnClickListener { AudioResourceHost.animateClick(binding.playBtnIcon) }

        // The word-block view gets the repo and the scroll view, then the key words, tag words and
        // label map from the view model.
        binding.jointView.setRepo(getViewModel().repo)
        binding.jointView.setScrollView(binding.scrollView)
        binding.jointView.bindData(
            true,
            getViewModel().keysStyleWords,
            getViewModel().tagsStyleWords,
            getViewModel().key2WordLabelMap
        )
        // The button is enabled for any nonzero count of placed blocks, such as 3, and disabled at
        // 0.
        binding.jointView.setTagItemsCountChangeCallback(object : CoreJointView.OnTagCountChangedListener {
            override fun onCountChanged(count: Int) {
                binding.funcBtn.setState(false, count != 0)
            }
        })

        // The gravity is only decided after the first global layout, once the heights are
        // measured.
        adjustMessageGravity()

        // Applies the stored mode before the watchers are attached. In input mode this also
        // focuses the field and shows the keyboard.
        updateInputVisibility()
        // The second argument is a callback that hides the soft keyboard from the input view.
        binding.inputView.addInputWatcher(textWatcher) {
            SoftKeyboardWatcher.hideKeyboardFromView(binding.inputView)
        }

        // This flips the shared mode flag, so the new mode persists beyond this fragment.
        // Visibility is then refreshed to match.
        binding.funcBtn.iconCallback = {
            InputAnswerChecker.toggleInputQuestionMode()
            updateInputVisibility()
            binding.funcBtn.setLabelMode()
        }
        // `modeLock` is set before the tone step so the mode cannot change while grading starts.
        binding.funcBtn.labelButtonCallback = {
            binding.funcBtn.modeLock = true
            getStatusTone()
        }
        // Only a processed state of 0 goes on to `getStatusTone()`. Any other state clears
        // `modeLock`, leaving the learner free to edit and submit again.
        binding.funcBtn.inputButtonCallback = {
            binding.funcBtn.modeLock = true
            val inputText = binding.inputView.getInputTrimed()
            val processedResult =
                InputAnswerChecker.processAnswer(context, inputText)
            if (processedResult.state == 0) {
                getStatusTone()
            } else {
                binding.funcBtn.modeLock = false
            }
        }
    }

    /**
     * 判题：锁定作答视图，按当前模式判定答案，展示结果面板并播放音效与答案音频
     */
    override fun getStatusWrong(): AnswerState {
        // Blocks further taps so the assembled answer stays fixed once it is judged.
        binding.jointView.setLockClick(true)

        binding.funcBtn.gone()
        binding.inputView.hideMask()

        // In input mode the method returns from inside the branch, so the word-block check after
        // it never runs.
        val resultIntent: AnswerState
        if (InputAnswerChecker.isInputQuestionEnabled()) {
            SoftKeyboardWatcher.hideKeyboardFromView(binding.inputView)
            resultIntent = InputAnswerChecker.checkAnswer(
                getViewModel().sentence,
                binding.inputView.getInputTrimed()
            )
            // Without a context no panel is attached, but the result sound and the answer audio
            // still play.
            context?.let {
                val checkResult = InputAnswerChecker.buildAnswerView(
                    it,
                    resultIntent,
                    getViewModel().sentence,
                    getViewModel().answerResource
                )
                attachCheckPanel(binding.main, checkResult)
            }
            soundPoolManager?.playResult(resultIntent.isRight)
            playAudio(getViewModel().answerResource)
            return resultIntent
        }
        // Word-block mode is judged by the view model from the blocks currently placed in the
        // joint view.
        val resultIntentB =
            getViewModel().checkAnswer(binding.jointView.answer)
        context?.let {
            val checkResult = getViewModel().buildResult(it, resultIntentB)
            attachCheckPanel(binding.main, checkResult)
        }
        soundPoolManager?.playResult(resultIntentB.isRight)
        playAudio(getViewModel().answerResource)
        return resultIntentB
    }

    /**
     * 刷新题目模式可见性（输入/选择视图切换 + 键盘显示/隐藏）
     */
    private fun updateInputVisibility() {
        // The mode is read fresh on each call, so this method serves both the initial setup and
        // every toggle.
        val isInputMode = InputAnswerChecker.isInputQuestionEnabled()
        binding.inputView.setVisibleOrGone(isInputMode)
        binding.jointView.setVisibleOrGone(!isInputMode)
        if (isInputMode) {
            binding.inputView.focusInput()
            SoftKeyboardWatcher.showKeyboard(binding.inputView)
        } else {
            // The joint view re-measures after becoming visible again; the keyboard is hidden
            // because typing is unused.
            binding.jointView.refreshLayoutOnMeasure()
            SoftKeyboardWatcher.hideKeyboardFromView(binding.inputView)
        }
    }

    /**
     * Accepts any question without inspecting it.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    /**
     * 调整翻译文本的重力设置。
     *
     * 功能描述：
     * 该方法通过 `ViewTreeObserver` 监听首次全局布局，调整 `titleText` 的重力设置。
     * 逻辑描述：
     * - 通过 `ConstraintSet` 读取 `sentence_layout` 的最小高度 (`heightMin`)。
     * - 如果 `frameLayout` 的测量高度超过了 `heightMin`，则设置 `titleText` 的重力为左上对齐。
     * - 否则将文本的重力设置为垂直居中。
     * - 监听器在首次回调时即被移除，确保只执行一次布局调整。
     */
    private fun adjustMessageGravity() {
        // 添加视图树观察者监听器
        binding.frameLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听器，避免多次触发
                binding.frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // `heightMin` comes from a clone of the layout's declared constraints, not from a
                // measurement. For example, with a `heightMin` of 200 px, a frame measured at 260
                // aligns the text top-left, while a frame of exactly 200 centres it, since the
                // test is strictly greater.
                val constraintSet = ConstraintSet()
                // 克隆当前布局的约束集
                constraintSet.clone(binding.constraintLayout)
                val layoutHeight =
                    constraintSet.getConstraint(R.id.sentence_layout).layout.heightMin

                // 判断 frameLayout 的高度是否超过了 sentence_layout 的 heightMin
                if (binding.frameLayout.measuredHeight > layoutHeight) {
                    // 设置文本的重力为左上
                    val params = binding.titleText.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.TOP or Gravity.LEFT
                    // The params are assigned back so the view picks up the new gravity and lays
                    // out again.
                    binding.titleText.layoutParams = params
                } else {
                    // 设置文本的重力为垂直居中
                    val params = binding.titleText.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER_VERTICAL
                    binding.titleText.layoutParams = params
                }
            }
        })
    }
}
