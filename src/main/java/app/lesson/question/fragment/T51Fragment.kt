/*
 * A word-input question: the view model gives key strings for the current display language, which
 * become a shuffled grid of tap keys plus one delete key that edit the input field. Typing turns
 * the check button on or off through the view model. getStatusWrong grades the field text,
 * attaches an answer panel, plays the result sound and plays the answer audio. createQuestionView
 * must run before onQuestionViewReady, because it assigns binding and first touches the lazy
 * viewModel.
 */
package app.lesson.question.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q51FragmentBinding
import app.datasync.UserSettings
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.SingleWordExercise as T51Model
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.WordInputViewModel
import app.ui.keyboard.KeyboardItem
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.shuffledCopy
import app.util.CourseManager
import app.util.PlayerCompat
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class T51Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: Q51FragmentBinding
    /**
     * Built on first access from lessonActivity and the question's model, so question must already
     * hold a T51Model by then or the cast throws.
     */
    private val viewModel: WordInputViewModel<T> by lazy {
        ViewModelProvider(
            this,
            WordInputViewModel.Factory(
                lessonActivity.lessonId,
                lessonActivity.resourceRepo,
                question?.model as T51Model<T>
            )
        )[WordInputViewModel::class.java] as WordInputViewModel<T>
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean = true

    private fun populateAnswerButtons(answers: List<String>) {
        val context = context ?: return
        // An empty list keeps the keys already shown instead of clearing them.
        if (answers.isEmpty()) return

        // Cleared first so that each rebuild after a display change replaces the keys rather than
        // adding duplicates.
        binding.keyboardFlowLayout.removeAllViews()
        // Key order is random on each rebuild; for example ["a","b","c"] may show as c, a, b,
        // while the delete key is always added last.
        val shuffledAnswers = answers.shuffledCopy()
        for (answer in shuffledAnswers) {
            val keyItem = KeyboardItem(context).apply {
                layoutParams = FrameLayout.LayoutParams(dpIntToPx(56), dpIntToPx(56))
                contentForKey = answer
                // Every content key here uses type 0, and only the delete key below uses type 1.
                type = 0
                setOnClickListener {
                    // Once the question is locked after checking, key taps no longer change the
                    // input.
                    if (!isLocked()) {
                        KanaKeyboardHelper.insertText(
                            binding.inputLayout,
                            contentForKey
                        )
                    }
                }
            }
            binding.keyboardFlowLayout.addView(keyItem)
        }

        val deleteItem = KeyboardItem(context).apply {
            layoutParams = FrameLayout.LayoutParams(dpIntToPx(56), dpIntToPx(56))
            type = 1
            setOnClickListener {
                if (!isLocked()) {
                    KanaKeyboardHelper.deleteText(binding.inputLayout)
                }
            }
        }
        binding.keyboardFlowLayout.addView(deleteItem)
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        // Waits one second off the main thread, then switches to Main because playResource touches
        // views.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000L)
            launch(Dispatchers.Main) {
                binding.playBtnIcon.playResource()
            }
        }
    }

    override fun getStatusWrong(): AnswerState {
        val result = viewModel.checkAnswer(binding.inputLayout.text.toString())
        // Hides the cursor so the graded answer reads as final.
        binding.inputLayout.isCursorVisible = false
        // The panel is attached only while a context exists, but the result sound and answer audio
        // still play.
        context?.let {
            val panel = viewModel.createAnswerPanel(it, result)
            attachCheckPanel(binding.main, panel)
        }
        soundPoolManager?.playResult(result.isRight())
        playAnswerResource(viewModel.getAnswerResource())
        return result
    }

    override fun getAnswer(): String = viewModel.getAnswerText()

    override fun createQuestionView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q51, parent, false)
        binding.qvm = viewModel
        // The host context must be a LifecycleOwner or this cast throws.
        binding.lifecycleOwner = context as LifecycleOwner

        // 设置顶部边距
        val layoutParams = binding.linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is 9% of screen height, so a 2000 px tall screen gives 180 px; with no
        // context it is 0.
        layoutParams.topMargin = (context?.getScreenSize()?.y?.times(0.09f) ?: 0.0f).roundToInt()

        return binding.root
    }

    override fun onQuestionViewReady() {
        // Runs on each display-setting change, rebuilding keys for the chosen language.
        DisplayManager.display.observe(this) {
            // 若在被锁定状态则不再更新答案板
            if (isLocked()) return@observe
            val displayLanguage = UserSettings.getInstance()
                .getDisplaySetting(CourseManager.getCourseLanguage())
            val answers = viewModel.selectKeyboard(displayLanguage)
            if (answers.isEmpty()) return@observe
            populateAnswerButtons(answers)
            // Clears the input because text typed with the previous key set may no longer match
            // the new keys.
            binding.inputLayout.setText("")
        }

        binding.inputLayout.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any non-empty text enables the check button, and clearing the field disables it
                // again.
                if (s.toString().isEmpty()) {
                    viewModel.setButtonEnabled(false)
                    return
                }
                viewModel.setButtonEnabled(true)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // 无用实现
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // 无用实现
            }
        })

        // Checking goes through getStatusTone in the base class.
        binding.lessonButton.setOnClickListener { getStatusTone() }
        binding.inputLayout.requestFocus()

        // 二级音频按钮配置
        with(binding.secondaryAudioButton) {
            defaultTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
            animationTintColor = context.getThemeColor(R.attr.colorMainOnSurface)
            defaultImageResId = R.drawable.ic_slowplay_2
            animationImageResId = R.drawable.ic_slowplay_animation
            // Both audio buttons share the same answer resource and differ only in look and
            // playback speed.
            resource = viewModel.getAnswerResource()
        }

        // 主音频按钮配置
        with(binding.playBtnIcon) {
            defaultTintColor = context.getColorCompat(R.color.colorWhite)
            animationTintColor = context.getColorCompat(R.color.colorWhite)
            resource = viewModel.getAnswerResource()
        }

        // 点击该区域播放音频
        binding.semiSquareButton.setOnClickListener {
            binding.playBtnIcon.playResource()
        }
        // Below Marshmallow the slow-play button is hidden, though its click listener is still
        // set.
        if (!PlayerCompat.isMarshmallowOrLater()) {
            binding.secondaryButton.visibility = View.GONE
        }
        binding.secondaryButton.setOnClickListener {
            // Replays the answer at PlayerCompat.slowPlayRatio.
            binding.secondaryAudioButton.playResource(PlayerCompat.slowPlayRatio)
        }
    }
}
