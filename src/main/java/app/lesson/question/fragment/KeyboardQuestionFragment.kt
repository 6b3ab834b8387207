/*
 * Presents a fill-in question answered with an on-screen kana keyboard. A SentenceQuizViewModel,
 * built lazily from a WordSentenceBlanks model, supplies the sentence, the key set and the
 * grading. Each display-mode emission rebuilds the shuffled keyboard from the keys chosen for the
 * user's display setting and clears typed answers. Key listeners capture one EditText, so they are
 * rebound whenever a blank gains focus. getStatusWrong grades the joined input, freezes editing
 * and keys, colours missing blanks red, and shows a result panel that can open the word's detail
 * screen.
 */
package app.lesson.question.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.DisplayManager
import app.course.model.Section
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ1005Binding
import app.errorreport.FuriganaRenderer
import app.errorreport.KanaKeyboardHelper
import app.datasync.UserSettings
import app.exercise.model.WordSentenceBlanks
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceQuizViewModel
import app.ui.keyboard.KeyboardItem
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.shuffledCopy
import app.util.ActivityStack
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.review.KpWordActivity
import com.dorsara.cn.widget.MutipleInputView

class KeyboardQuestionFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: FragmentQ1005Binding

    /**
     * Like the view model in JointWordsQuestionFragment2, this is created on first access, so
     * question and hostActivity must already be set, or the cast throws.
     */
    private val viewModelLazy = lazy {
        val factory =
            SentenceQuizViewModel.SentenceQuizViewModelFactory(hostActivity.resourceRepo, question?.model as WordSentenceBlanks<T>)
        ViewModelProvider(this, factory).get(SentenceQuizViewModel::class.java) as SentenceQuizViewModel<T>
    }

    private val viewModel: SentenceQuizViewModel<T> by viewModelLazy

    /**
     * Tells the first build, before any blank has focus, apart from rebuilds after display-mode
     * changes.
     */
    private var firstLoad = true


    /**
     * Each call retargets the whole keyboard at this blank; keys of other types keep their old
     * listeners.
     */
    private fun setupKeyboardFor(blank: EditText) {
        val keyboard = binding.keyboardLayout

        keyboard.children.forEach { child ->
            if (child is KeyboardItem) {
                // Key types: 0 = character key, 1 = delete, 2 = move to next blank
                when (child.type) {
                    0 -> {
                        child.setOnClickListener { insertKeyContent(blank, it) }
                    }
                    1 -> {
                        child.setOnClickListener { handleDelete(blank, it) }
                    }
                    2 -> {
                        // Only moves focus; typing follows the new blank if the input view reports
                        // it through onEditFocused.
                        child.setOnClickListener { onConfirmKey(it) }
                    }
                }
            }
        }
    }

    private fun insertKeyContent(blank: EditText, key: View) {
        val content = (key as KeyboardItem).contentForKey
        KanaKeyboardHelper.insertText(blank, content)
    }

    private fun handleDelete(blank: EditText, it: View) {
        KanaKeyboardHelper.deleteText(blank)
    }


    private fun onConfirmKey(view: View) {
        binding.inputView.focusNextBlank()
    }

    /**
     * Every key gets a no-op listener rather than none, so taps after grading no longer touch the
     * blanks.
     */
    private fun disableKeyClicks() {
        binding.keyboardLayout.children.forEach { child ->
            if (child is KeyboardItem) {
                child.setOnClickListener {
                    onIgnoredKeyClick(it)
                }
            }
        }
    }

    private fun onIgnoredKeyClick(v: View) {

    }


    /**
     * When detached or given no keys, the old keys are kept, yet listeners are still rebound
     * below. Keys are 56dp squares in shuffled order, with one delete key last; no type-2 key is
     * added here.
     */
    private fun buildKeyboard(data: List<String>) {
        val context = context
        if (context != null && data.isNotEmpty()) {
            binding.keyboardLayout.removeAllViews()
            data.shuffledCopy().forEach { kana ->
                val v = KeyboardItem(context).apply {
                    layoutParams = FrameLayout.LayoutParams(56.dpIntToPx(), 56.dpIntToPx())
                    contentForKey = kana
                    type = 0
                }
                binding.keyboardLayout.addView(v)
            }
            val deleteView = KeyboardItem(context).apply {
                layoutParams = FrameLayout.LayoutParams(56.dpIntToPx(), 56.dpIntToPx())
                type = 1
            }
            binding.keyboardLayout.addView(deleteView)
        }
        if (firstLoad) {

            firstLoad = false
            val firstBlank = binding.inputView.firstEditView
            if (firstBlank != null) {
                setupKeyboardFor(firstBlank)
            }
        } else {
            // After a rebuild the new keys must be bound again, here to firstOrFocusEditView.
            val blank = binding.inputView.firstOrFocusEditView
            if (blank != null) {
                setupKeyboardFor(blank)
            }
        }
    }

    fun showAnswerPanel(rstTag: AnswerState) {
        val context = context ?: return
        val result = viewModel.createResultPage(context, rstTag)
        // With the safe calls, the word link is attached only when a panel and its entry layout
        // exist.
        createCheckPanel(binding.main, result)?.binding?.kpEntryLayout?.setOnClickListener {
            onWordClick(it)
        }
    }

    private fun onWordClick(v: View) {
        // Nothing opens when the word has no uid.
        viewModel.question.word.uid?.let {
            ActivityStack.startActivityWithParams(
                KpWordActivity::class.java,
                mapOf(
                    "key_course_id" to CourseManager.getCurrentCourseId(),
                    "key_kp_id" to it
                )
            )
        }
    }

    override fun getAnswer(): String {
        return viewModel.getAnswer()
    }

    override fun getStatusWrong(): AnswerState {
        // Grades the current text before editing is disabled.
        val rstTag = viewModel.checkAnswer(binding.inputView.getAnswerString())
        binding.inputView.disableEditing()
        disableKeyClicks()

        // The payload should list blank indices; for example [1, 3] colours blanks 1 and 3 red. A
        // null or non-list payload throws, is caught, and the colouring is skipped.
        try {
            @Suppress("UNCHECKED_CAST")
            val missings = rstTag.payload as List<Int>
            context?.let {
                binding.inputView.setBlankTextColor(missings, it.getThemeColor(R.attr.colorQuestionRed))
            }
        } catch (e: Exception) {

        }

        showAnswerPanel(rstTag)
        soundPoolManager?.playResult(rstTag.isRight())

        playAudio(viewModel.getAnswerResource())

        return rstTag
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q1005, container, false)
        binding.qvm = this.viewModel
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        DisplayManager.display.observe(viewLifecycleOwner) { displayMode ->
            if (isLocked()) return@observe
            val usableKeys = viewModel.selectKeyboard(
                UserSettings.getInstance().getDisplaySetting(CourseManager.getCourseLanguage())
            )
            // An empty key set keeps the current keyboard and answers.
            if (usableKeys.isEmpty()) return@observe
            buildKeyboard(usableKeys)
            // Typed text is cleared because the new keys may belong to a different script.
            binding.inputView.clearAnswers()
        }
        binding.inputView.allowShowBubble = allowShowWordBubble
        binding.hintText.text = FuriganaRenderer.translationOf(viewModel.question.word)
        val sentenceInfo = viewModel.getSentenceInfo()
        // Without sentence info, a one-word Section makes the word itself the single blank at
        // index 0, centred horizontally.
        if (sentenceInfo != null) {
            binding.inputView.setSentence(sentenceInfo.first, sentenceInfo.second)
        } else {
            val section = Section<T>().apply {
                words = listOf(viewModel.question.word)
            }
            binding.inputView.setSentence(section, listOf(0))

            (binding.inputView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
        }
        binding.inputView.setOnEditViewListener(object : MutipleInputView.OnEditViewListener {
            override fun onTextChanged2(text: EditText?, start: Int) {
                // Rechecked on every edit, so the button stays disabled until all blanks hold
                // text.
                viewModel.setButtonEnabled(
                    binding.inputView.isAllFilled()
                )
            }


            override fun onFocusLost(text: EditText?, index: Int) {
            }

            override fun onEditClicked() {

            }

            // Keeps typing aimed at whichever blank was focused last.
            override fun onEditFocused(text: EditText?, index: Int) {
                text?.let { setupKeyboardFor(it) }
            }
        })
        binding.lessonButton.setOnClickListener {
            goNext()
        }
    }
}
