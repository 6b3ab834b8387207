/*
 * Shows a video question whose answer is given either by picking word labels or by typing, with
 * the mode held in a global flag on InputAnswerChecker. createQuestionView inflates the layout,
 * builds a T44QuestionView and wires the check-button callbacks; valid submissions lock the mode
 * and the view, then call getStatusTone. getStatusWrong checks the answer in the current mode,
 * shows a check panel with feedback and a replay button, plays the result sound and starts the
 * video. WordPickViewModel is built lazily from the question's model, so the question must be set
 * before its first use.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.lesson.model.BelvoLiaQuestion
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ44aBinding
import app.exercise.model.SentenceOptionsExercise
import app.lesson.question.typing.InputAnswerChecker
import app.lesson.question.typing.T44QuestionView
import app.quiz.viewmodel.VideoViewModel
import app.quiz.viewmodel.WordPickViewModel
import app.ui.util.setVisibleOrGone
import app.ui.widget.ShowFlags
import app.wordlabel.WordLabelSpec
import app.util.SoftKeyboardWatcher
import com.dorsara.cn.R

class Q44aFragment<T : WordItem> : BaseQuestionFragment<T>() {
    /**
     * The factory reads the activity's repo and the question model only on first access. The cast
     * requires the question to be set and its model to be a SentenceOptionsExercise, or the first
     * access throws.
     */
    private val viewModelLazy = lazy {
        val resourceRepo = this@Q44aFragment.activity.resourceRepo
        val model = question?.model as SentenceOptionsExercise<T>
        val repoFactory = WordPickViewModel.WordPickViewModelFactory(resourceRepo, model)
        ViewModelProvider(
            this@Q44aFragment,
            repoFactory
        )[WordPickViewModel::class.java] as WordPickViewModel<T>
    }
    private val viewModel: WordPickViewModel<T> by viewModelLazy

    /**
     * Scoped to this fragment; the repo and video are filled in by isQuestionSupported.
     */
    private val videoViewModelLazy = viewModels<VideoViewModel>()
    private val videoViewModel: VideoViewModel by videoViewModelLazy
    private lateinit var binding: FragmentQ44aBinding

    private var questionView: T44QuestionView<T>? = null
    
    /**
     * While the answer is locked the step view is hidden, and the lock state is passed on to the
     * question view's title.
     */
    override fun setAnswerLocked(value: Boolean) {
        super.setAnswerLocked(value)
        binding.step.setVisibleOrGone(!value)
        questionView?.updateTitleVisibility(value)
    }

    /**
     * Returns true for every question. It also stores the repo and the first video item for
     * viewModel.videoFileName, or null if there is none. Reading viewModel here triggers its lazy
     * creation.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        videoViewModel.repo = activity.resourceRepo
        videoViewModel.video = activity.resourceRepo.createVideoItems(
            viewModel.videoFileName
        ).firstOrNull()

        return true
    }

    /**
     * Calls the base reset first, then clears the video question view's state.
     */
    override fun getStatusStandard() {
        super.getStatusStandard()
        binding.videoQuestionView.resetState()
    }

    /**
     * Checks the answer in both modes and returns the resulting state, not only a wrong one.
     */
    override fun getStatusWrong(): AnswerState {
        binding.videoQuestionView.setAnswerChecked(true)
        questionView?.getInputView()?.hideMask()
        
        // The flag is read when the answer is checked, so a toggle through iconCallback changes
        // which branch runs.
        return if (InputAnswerChecker.isInputQuestionEnabled()) {
            // Hides the keyboard, then reads the trimmed input, falling back to an empty string
            // when there is no question view.
            val answer = questionView?.getInputView()?.let { editText ->
                SoftKeyboardWatcher.hideKeyboardFromView(editText)
                editText.getInputTrimed()
            } ?: ""
            
            // 使用 InputAnswerChecker 检查答案
            val answerState = InputAnswerChecker.checkAnswer(viewModel.sentence, answer)
            
            // The panel is built only while a context exists; the sound and the video still run
            // without it.
            context?.let { ctx ->
                val answerView = InputAnswerChecker.buildAnswerView(
                    ctx,
                    answerState,
                    viewModel.sentence,
                    viewModel.answerResource
                )
                val flag = ShowFlags(showFeedBack = true, showVideoPlay = true)
                val checkPanelView = createCheckPanel(binding.main, answerView, flag)
                // The panel's replay button restarts the question video.
                checkPanelView?.binding?.videoplayLayout?.setOnClickListener {
                    binding.videoQuestionView.startVideo()
                }
            }
            
            // 播放结果音效
            soundPoolManager?.playResult(answerState.isRight())
            binding.videoQuestionView.startVideo()
            
            answerState
        } else {
            // In label mode the answer comes from the question view and is checked by the view
            // model.
            val answer = questionView?.getAnswer() ?: ""
            
            val answerState = viewModel.checkAnswer(answer)
            
            context?.let { ctx ->
                val answerView = viewModel.buildResultView(ctx, answerState)
                val flag = ShowFlags(showFeedBack = true, showVideoPlay = true)
                val checkPanelView = createCheckPanel(binding.main, answerView, flag)
                checkPanelView?.binding?.videoplayLayout?.setOnClickListener {
                    binding.videoQuestionView.startVideo()
                }
            }
            
            // 播放结果音效
            soundPoolManager?.playResult(answerState.isRight())
            binding.videoQuestionView.startVideo()
            
            answerState
        }
    }

    override fun onQuestionViewReady() {
    }

    /**
     * Uses the same mode split as getStatusWrong, but in label mode it returns viewModel.answer,
     * not the question view's answer.
     */
    override fun getAnswer(): String {
        return if (InputAnswerChecker.isInputQuestionEnabled()) {
            questionView?.getInputView()?.getInputTrimed() ?: ""
        } else {
            viewModel.answer
        }
    }

    override fun createQuestionView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // The binding is assigned here, so setAnswerLocked, getStatusStandard and getStatusWrong
        // must run after this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q44a, parent, false)
        binding.videoQuestionView.setLifecycleOwner(this)
        // When the video completes, the result is reported as true.
        binding.videoQuestionView.setOnCompleteCallback {
            notifyAnswerResult(true)
        }
        // Without a context no question view is made, and every questionView?. call elsewhere is
        // skipped.
        context?.let { ctx ->
            val questionView = T44QuestionView<T>(ctx)
            questionView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The casts require the view model's style maps to be LinkedHashMap instances.
            questionView.initJointView(
                activity.resourceRepo,
                viewModel.keysStyleWords as LinkedHashMap<WordLabelSpec, Int>,
                viewModel.tagsStyleWords as LinkedHashMap<WordLabelSpec, Int>,
                viewModel.key2WordLabelMap
            )
            // Passes the question view's lock state and button on to the check button.
            questionView.mutilpleFuncButtonCallback = { isLocked, button ->
                binding.videoQuestionView.inputCheckButton.setState(isLocked, button)
            }
            questionView.mainCb = {

            }
            // Kept in the field so the answer, lock and input methods can reach the view.
            this.questionView = questionView
            binding.videoQuestionView.setQuestionView(questionView)
            
            // 设置输入模式切换回调
            binding.videoQuestionView.inputCheckButton.iconCallback = {
                // 切换输入模式
                InputAnswerChecker.toggleInputQuestionMode()
                
                // 更新UI显示
                questionView.updateInputMode()
                binding.videoQuestionView.inputCheckButton.setLabelMode()
            }
            
            // Labels模式按钮回调
            binding.videoQuestionView.inputCheckButton.labelButtonCallback = {
                binding.videoQuestionView.inputCheckButton.modeLock = true
                binding.videoQuestionView.hideQuestionIfShown()
                binding.videoQuestionView.setCheckButtonVisible(false)
                questionView.lockClick()
                getStatusTone()
            }
            
            // Input模式按钮回调
            binding.videoQuestionView.inputCheckButton.inputButtonCallback = {
                binding.videoQuestionView.inputCheckButton.modeLock = true
                
                // 获取输入内容
                val answer = questionView.getInputView().getInputTrimed()
                
                // 使用 InputAnswerChecker 处理答案
                val answerState = InputAnswerChecker.processAnswer(context, answer)
                
                // 只有答案有效才进入锁定模式
                if (answerState.state == 0) {
                    // Input state 0 counts as valid. It gets the same steps as the label callback:
                    // hide the question, hide the check button, lock clicks, then getStatusTone.
                    // Any other state clears modeLock so the user can submit again.
                    binding.videoQuestionView.hideQuestionIfShown()
                    binding.videoQuestionView.setCheckButtonVisible(false)
                    questionView.lockClick()
                    getStatusTone()
                } else {
                    // 如果输入无效，解除模式锁定
                    binding.videoQuestionView.inputCheckButton.modeLock = false
                }
            }
        }
        
        // The keyboard is hidden only when input mode is enabled and the display switches to
        // labels. The button and answer-mode changes are skipped while the answer is locked.
        binding.videoQuestionView.questionViewChangeDisplayCallback = { isInputMode ->
            // 当切换到 Label 模式时隐藏键盘
            if (InputAnswerChecker.isInputQuestionEnabled() && !isInputMode) {
                questionView?.getInputView()?.let { inputView ->
                    SoftKeyboardWatcher.hideKeyboardFromView(inputView)
                }
            }
            if (isLocked().not()) {
                // The check button shows only in the input display.
                binding.videoQuestionView.setCheckButtonVisible(isInputMode)
                viewModel.setAnswerMode(isInputMode)
            }
        }
        // Binds the fragment's VideoViewModel, whose video item is set in isQuestionSupported.
        binding.videoQuestionView.setVideoResource(videoViewModel)
        return binding.root
    }
}
