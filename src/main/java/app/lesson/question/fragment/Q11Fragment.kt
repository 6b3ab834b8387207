/*
 * Shows a picture and its translation, and the learner types the word with keys built here from
 * the view model's key list. Each text change enables the check button only when the field is not
 * empty, and asks updateKeyboard for keys, which renderKeys draws in random order followed by a
 * delete key. getStatusWrong locks the page, checks the typed text, shows the result view, and
 * plays the result sound and then the answer's audio. getAnswer reports the same text.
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
import app.course.model.WordItem
import app.datasync.UserSettings
import app.util.CourseManager
import app.data.state.AnswerState
import app.databinding.Q11Binding
import app.errorreport.ImageLoader
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.PictureWordExercise
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.WordQuestionViewModel2
import app.ui.keyboard.KeyType
import app.ui.keyboard.KeyboardItem
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import com.dorsara.cn.R

/**
 * Q11: a picture and the word's translation; the learner types the word with the on-screen keys.
 * The keys follow the course's display setting (WordQuestionViewModel2.updateKeyboard).
 */
class Q11Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    @Suppress("UNCHECKED_CAST")
    private val viewModel: WordQuestionViewModel2<T> by lazy {
        ViewModelProvider(
            this,
            WordQuestionViewModel2.Factory(lessonActivity.lessonId, lessonActivity.resourceRepo, question?.model as PictureWordExercise<T>)
        ).get(WordQuestionViewModel2::class.java) as WordQuestionViewModel2<T>
    }

    private lateinit var binding: Q11Binding

    /**
     * Rebuilds the whole keyboard: one 56 dp character key per entry, then one delete key. Returns
     * early when the fragment has no context.
     */
    private fun renderKeys(keys: List<String>) {
        val ctx = context ?: return
        // An empty list means the keys did not change.
        if (keys.isEmpty()) return
        binding.keyboardLayout.removeAllViews()
        // The order of the keys is random on each rebuild; for example, keys a, b, c may show as
        // c, a, b, then delete.
        keys.shuffledCopy().forEach { key ->
            binding.keyboardLayout.addView(KeyboardItem(ctx).apply {
                layoutParams = FrameLayout.LayoutParams(56.dpIntToPx(), 56.dpIntToPx())
                contentForKey = key
                type = KeyType.TYPE_CHARACTER
                setOnClickListener {
                    // Taps are ignored once locked, so the field no longer changes after the
                    // answer is checked.
                    if (!isLocked()) KanaKeyboardHelper.insertText(binding.editText, key)
                }
            })
        }
        binding.keyboardLayout.addView(KeyboardItem(ctx).apply {
            layoutParams = FrameLayout.LayoutParams(56.dpIntToPx(), 56.dpIntToPx())
            type = KeyType.TYPE_DELETE
            setOnClickListener {
                if (!isLocked()) KanaKeyboardHelper.deleteText(binding.editText)
            }
        })
    }

    override fun getStatusWrong(): AnswerState {
        // Locked before reading the text so that key taps during the result display do not change
        // what is checked.
        lockState()
        // A null text is checked as an empty string.
        val state = viewModel.checkAnswer(binding.editText.text?.toString() ?: "")
        context?.let {
            showResultView(binding.answerLayout, viewModel.buildResult(it, state))
        }
        soundPoolManager?.playResult(state.isRight)
        playAnswerResource(viewModel.answerResource)
        return state
    }

    override fun getAnswer(): String {
        return binding.editText.text?.toString() ?: ""
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q11, container, false)
        binding.qvm = viewModel
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.titleText.text = getString(R.string.question_t11, viewModel.title)
        val picture = lessonActivity.resourceRepo.createImageItems(viewModel.picFileName).firstOrNull()
        if (picture != null) {
            ImageLoader.showOrDownloadGlide(binding.rcImageView.context, binding.rcImageView, picture.path, picture.url)
        }
        // The system keyboard stays hidden; input comes only from the keys built in renderKeys.
        binding.editText.setAllowShowKeyboard(false)
        // The key sets are keyed by display setting (KanaKeyboardHelper.buildKeyboardMap).
        val display = UserSettings.getInstance().getDisplaySetting(CourseManager.courseLanguage)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val count = s?.length ?: 0
                // For example, after the last letter is deleted the count is 0 and the button is
                // disabled.
                viewModel.setButtonEnabled(count > 0)
                renderKeys(viewModel.updateKeyboard(display))
            }
        })
        // Draws the first keys before anything is typed.
        renderKeys(viewModel.updateKeyboard(display))
        binding.backButton.setOnClickListener { goNext() }
    }

    override fun isQuestionSupported(c: BelvoLiaQuestion): Boolean {
        return true
    }
}
