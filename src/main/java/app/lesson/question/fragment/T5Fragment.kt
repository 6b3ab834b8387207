/*
 * Shows a spelling question in which the learner fills the blanks of a word's kana reading by
 * tapping keys on a custom keypad, with an audio button and a picture whose height is fitted to
 * the leftover space. Two keyboard layouts are built up front; each display change picks one
 * through refreshQuestion, which rebuilds the keypad and blanks in populateKeyboard. Key listeners
 * are re-bound to whichever blank gains focus, so every tap writes into that blank. When the
 * answer is checked, the keys are given empty listeners, the typed string is checked by the view
 * model, and the result panel and sounds are shown.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorsara.cn.R
import com.dorsara.cn.widget.MutiplePlainInputView
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ5Binding
import app.errorreport.FuriganaRenderer
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.PictureWordQuiz
import app.japanese.words.JapaneseWord
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SpellingQuizViewModel
import app.ui.keyboard.KeyboardItem
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.shuffledCopy
import app.util.CourseManager
import app.datasync.UserSettings
import app.ui.widget.AudioButtonPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fills the blanks of a word's reading with an on-screen keypad.
 */
class T5Fragment<T: WordItem> : BaseQuestionFragment<T>() {

    /**
     * Created on first access, so the question and activity must already be set by then; the
     * question's model is cast to PictureWordQuiz.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, SpellingQuizViewModel.Factory(activity.resourceRepo, question?.model as PictureWordQuiz<T>)).get(SpellingQuizViewModel::class.java)
    }
    private lateinit var binding: FragmentQ5Binding

    /**
     * Holds three states: null before the first refresh, true when the layout with Chinese
     * characters is shown, and false for the plain kana layout. refreshQuestion uses it to skip
     * redundant view changes.
     */
    private var chineseShown: Boolean? = null

    private var chineseLayout: QuestionLayout? = null
    private var plainLayout: QuestionLayout? = null

    class QuestionLayout {
        var splitedHira: List<String> = emptyList()
        var hasChinese = false
        var blankIndices: List<Int> = emptyList()
        var keyboards: List<String> = emptyList()
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q5, container, false)
        binding.qvm = viewModel
        // Throws ClassCastException unless the host context implements LifecycleOwner.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        val context = context ?: return
        val b = binding
        b.secondaryText.text = String.format(
            context.getString(R.string.question_t5),
            FuriganaRenderer.translationOf(viewModel.question.word)
        )

        b.playBtnIcon.apply {
            defaultTintColor = context.getColorCompat(R.color.colorWhite)
            animationTintColor = context.getColorCompat(R.color.colorWhite)
            resource = viewModel.answerResource
        }

        b.semiSquareButton.setOnClickListener { onPlayClick() }

        // Both keyboard layouts are built once per question; the display setting picks one.
        val word = viewModel.question.word as JapaneseWord
        chineseLayout = KanaKeyboardHelper.buildWordKeyboard(word, true)
        plainLayout = KanaKeyboardHelper.buildWordKeyboard(word, false)

        // The fragment is the LiveData owner, so the observer stops with the fragment's lifecycle.
        // If the LiveData already holds a value, it is delivered once the fragment is active,
        // which fills the keypad for the first time.
        DisplayManager.display.observe(this) { onDisplayChanged(it) }

        b.inputLayout.onEditViewListener = object : MutiplePlainInputView.OnEditViewListener {
            override fun onInputClicked() {}
            // Re-binding on every focus change makes the shared keypad always write into the blank
            // that currently has focus.
            override fun onBlankFocused(text: EditText?, index: Int) {
                text?.let { bindKeyClicks(it) }
            }
            override fun onBlankSelected(text: EditText?, index: Int) {}
            override fun onBlankTextChanged(text: EditText?, index: Int) {
                // Lets the view model switch the button mode once every blank holds text.
                viewModel.setButtonMode(b.inputLayout.isAllFilled())
            }
        }

        b.lessonButton.setOnClickListener { onNextClick() }
    }

    /** Wires every keyboard item of the keypad to the given blank input. */
    private fun bindKeyClicks(text: EditText) {
        for (view in binding.keyboardLayout.children) {
            if (view !is KeyboardItem) continue
            // The key type decides the action: 0 replaces the blank with the key's content, 1 acts
            // as backspace and 2 moves focus to the next blank.
            when (view.type) {
                0 -> view.setOnClickListener { onCharKeyClick(text, view) }
                1 -> view.setOnClickListener { onBackspaceClick(text) }
                2 -> view.setOnClickListener { onInputAreaClick() }
            }
        }
    }

    private fun onCharKeyClick(editText: EditText, keyView: KeyboardItem) {
        // Deleting before inserting makes a tap replace the blank's content rather than append to
        // it.
        KanaKeyboardHelper.deleteText(editText, true)
        KanaKeyboardHelper.insertText(editText, keyView.contentForKey)
        if (!binding.inputLayout.isAllFilled()) binding.inputLayout.focusNext()
    }

    private fun onBackspaceClick(editText: EditText) {
        // On an empty blank, backspace steps back to the previous blank, except at index 0, where
        // nothing happens.
        if (editText.text.isNullOrEmpty()) {
            if (binding.inputLayout.currentFocusIndex != 0)
                binding.inputLayout.focusPrevious(true)
        } else {
            KanaKeyboardHelper.deleteText(editText, true)
        }
    }

    private fun onInputAreaClick() {
        binding.inputLayout.focusNext()
    }

    private fun adjustImageHeight() {
        binding.view.doOnGlobalLayout {
            // The measurement runs after layout so the heights are real. For example, a 1000 px
            // layout with a 300 px footer and a 60 dp buffer that converts to 150 px caps the
            // image at 550 px.
            val footerHeight = binding.view.measuredHeight
            // 填空缺少键盘高度，- dpIntToPx(60) 是buffer
            val intValue = binding.constraintLayout.measuredHeight - footerHeight - dpIntToPx(60)
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintLayout)
            constraintSet.constrainMaxHeight(
                R.id.image_view,
                intValue
            )
            // The image is shown only after its cap is applied, so it never appears at an
            // unconstrained size.
            constraintSet.applyTo(binding.constraintLayout)
            binding.imageView.show()
        }
    }

    /** Detaches the keypad from the inputs once the answer is checked. */
    private fun initKeyboard() {
        for (view in binding.keyboardLayout.children) {
            if (view !is KeyboardItem) continue
            // Replaces the input-bound listeners, so taps after checking no longer change any
            // blank.
            view.setOnClickListener { onKeyClickNoop(it) }
        }
        binding.inputLayout.reset()
    }

    private fun onKeyClickNoop(view: View) {}

    /**
     * Marks whether populateKeyboard runs for the first time: the first run binds the first blank,
     * and later runs bind the focused blank or else the first one.
     */
    private var firstLoad = true

    /**
     * Rebuilds the keypad for the given keys and binds it to the current blank.
     */
    private fun populateKeyboard(keys: List<String>, blankIndices: List<Int>) {
        val context = context
        // With no context or no keys, the old keypad stays, but the key listeners below are still
        // re-bound.
        if (context != null && keys.isNotEmpty()) {
            binding.keyboardLayout.removeAllViews()
            // Keys are shuffled on every rebuild, so their order changes with each display change.
            for (key in keys.shuffledCopy()) {
                binding.keyboardLayout.addView(KeyboardItem(context).apply {
                    layoutParams = FrameLayout.LayoutParams(dpIntToPx(56), dpIntToPx(56))
                    contentForKey = key
                    type = 0
                })
            }
            // The double-width next-blank key is added only when there is more than one blank to
            // move between. The backspace key is always added last.
            if (blankIndices.size > 1) {
                binding.keyboardLayout.addView(KeyboardItem(context).apply {
                    layoutParams = FrameLayout.LayoutParams(dpIntToPx(112), dpIntToPx(56))
                    type = 2
                })
            }
            binding.keyboardLayout.addView(KeyboardItem(context).apply {
                layoutParams = FrameLayout.LayoutParams(dpIntToPx(56), dpIntToPx(56))
                type = 1
            })
        }
        if (firstLoad) {
            firstLoad = false
            binding.inputLayout.firstEditView?.let { bindKeyClicks(it) }
        } else {
            binding.inputLayout.firstOrFocusEditView?.let { bindKeyClicks(it) }
        }
    }

    private fun onPlayClick() {
        AudioButtonPlayer.playResource(binding.playBtnIcon)
    }

    private fun onDisplayChanged(display: Int?) {
        // The passed value is not read; the setting is looked up again in isSupportedLanguage.
        // While locked, the keypad and answers are left unchanged.
        if (isLocked())
            return
        refreshQuestion()
        // Any typed answers are cleared whenever the display changes, even if the same layout
        // stays.
        binding.inputLayout.clearAnswers()
        adjustImageHeight()
    }

    fun refreshQuestion() {
        if (isSupportedLanguage()) {
            val withChinese = plainLayout
            // The Chinese layout is used only when the display setting qualifies and the plain
            // layout's hasChinese flag is set; otherwise control falls through to the plain
            // branch.
            if (withChinese != null && withChinese.hasChinese) {
                if (chineseShown == null || chineseShown == false)
                    binding.text.show()
                binding.text.text = FuriganaRenderer.textOf(viewModel.question.word)
                chineseLayout?.let {
                    populateKeyboard(it.keyboards, it.blankIndices)
                    binding.inputLayout.setSentence(it.splitedHira, it.blankIndices)
                }
                chineseShown = true
                return
            }
        }
        // The plain layout is rebuilt only when switching from the Chinese layout or on the first
        // refresh; if it is already plain, the views stay as they are.
        if (chineseShown == null || chineseShown == true) {
            binding.text.setGone()
            plainLayout?.let {
                populateKeyboard(it.keyboards, it.blankIndices)
                binding.inputLayout.setSentence(it.splitedHira, it.blankIndices)
            }
        }
        chineseShown = false
    }

    /**
     * Display settings 6, 7 and 5 of the course language use the layout with Chinese characters.
     */
    fun isSupportedLanguage(): Boolean {
        val language = CourseManager.courseLanguage
        val display = UserSettings.getInstance().getDisplaySetting(language)
        // Returns false for any other setting value, including when no setting is stored for the
        // course language.
        return display in listOf(6, 7, 5)
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        // The question audio plays automatically 1 s after the standard state is entered. The
        // delay runs off the main thread, and playback is sent back to Main, where views may be
        // touched.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1_000)
            launch(Dispatchers.Main) {
                AudioButtonPlayer.playResource(binding.playBtnIcon)
            }
        }
    }

    override fun getStatusWrong(): AnswerState {
        // The keypad is detached before the answer string is read and checked.
        initKeyboard()
        val answerState = viewModel.checkAnswer(binding.inputLayout.getAnswerString())
        context?.let {
            val panel = viewModel.buildResult(it, answerState)
            showCheckPanel(binding.main, panel)
        }
        // soundPoolManager may be null, in which case no result sound plays, but the answer audio
        // still plays.
        soundPoolManager?.playResult(answerState.isRight())
        playAudio(viewModel.answerResource)
        return answerState
    }

    override fun getAnswer(): String = viewModel.answer


    private fun onNextClick() {
        goToNext()
    }

}
