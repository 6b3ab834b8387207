/*
 * A sentence question screen where the user fills blanks using a custom on-screen keyboard built
 * from keys the view model supplies. createQuestionView inflates the layout and attaches the view
 * model. onQuestionViewReady then loads the sentence and its blanks, and starts observing display
 * settings. Each display change rebuilds the keyboard and binds its keys to one edit field, and
 * focusing another blank rebinds them to that field. getStatusWrong checks the joined answer,
 * locks input, colours the returned blank positions and shows the result panel with sound.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.DisplayManager
import app.data.state.AnswerState
import app.databinding.FragmentQ52Binding
import app.errorreport.FuriganaRenderer
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.SentenceBlankQuestion
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.FillBlankViewModel2
import app.ui.keyboard.KeyboardItem
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.shuffledCopy
import app.util.CourseManager
import app.course.model.WordItem
import app.datasync.UserSettings
import com.dorsara.cn.R
import com.dorsara.cn.widget.MutipleInputView

class Q52Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ52Binding

    /**
     * Built lazily on first access, so activity and question must already be set; the question
     * model is cast to SentenceBlankQuestion.
     */
    private val viewModel: FillBlankViewModel2<T> by lazy {
        ViewModelProvider(
            this, FillBlankViewModel2.FillBlankFactory(
                activity.lessonId,
                activity.resourceRepo, question?.model as SentenceBlankQuestion<T>
            )
        ).get(
            FillBlankViewModel2::class.java
        ) as FillBlankViewModel2<T>
    }

    /**
     * Stays true until the first renderKeys call, which uses it to bind keys to the first field
     * rather than the focused one.
     */
    private var firstLayout = true

    /**
     * Replaces every KeyboardItem child's click listener, so only the most recently passed field
     * receives key, delete and next-blank input.
     */
    private fun bindKeyboardToEdit(et: EditText) {
        binding.keyboardLayout.children.forEach {
            if (it is KeyboardItem) {
                when (it.type) {
                    // key
                    0 -> {
                        it.setOnClickListener { clickedView ->
                            fillKey(et, clickedView, it)
                        }
                    }

                    // delete
                    1 -> {
                        it.setOnClickListener { v ->
                            clearEditText(et, v)
                        }
                    }

                    // next blank
                    2 -> {

                        it.setOnClickListener {
                            onNextBlankClick(it)
                        }
                    }
                }
            }
        }
    }

    private fun fillKey(et: EditText, clickedView: View?, keyView: KeyboardItem) {
        KanaKeyboardHelper.insertText(et, keyView.contentForKey)
    }

    private fun clearEditText(et: EditText, v: View?) {
        KanaKeyboardHelper.deleteText(et)
    }


    private fun onNextBlankClick(v: View) {
        binding.mutipleInputView.focusNextBlank()
    }

    /**
     * Swaps every key's listener for a no-op, so after checking, taps no longer change the answer.
     */
    private fun bindIgnoredKeys() {
        binding.keyboardLayout.children.forEach {
            if (it is KeyboardItem) {
                it.setOnClickListener { v ->
                    ignoreClick(v)
                }
            }
        }
    }

    private fun ignoreClick(v: View?) {
    }

    /**
     * For keys ["a","b","c"] and two blanks, the layout gets three shuffled 56dp keys, one 112dp
     * next key and a delete key, five children in all. With no context or no keys, the old
     * keyboard stays but is still rebound.
     */
    private fun renderKeys(keys: List<String>) {
        val ctx = context

        if (ctx != null && keys.isNotEmpty()) {
            binding.keyboardLayout.removeAllViews()
            val shuffeldKeys = keys.shuffledCopy()
            shuffeldKeys.forEach {
                val keyItem = KeyboardItem(ctx)
                keyItem.layoutParams =
                    FrameLayout.LayoutParams(56.dpIntToPx(), 56.dpIntToPx())
                keyItem.contentForKey = it
                keyItem.type = 0
                binding.keyboardLayout.addView(keyItem)
            }
            // A next-blank key appears only when there is more than one blank to move between.
            if (viewModel.blankIndices.size > 1) {
                val nextItem = KeyboardItem(ctx)
                nextItem.layoutParams =
                    FrameLayout.LayoutParams(112.dpIntToPx(), 56.dpIntToPx())
                nextItem.type = 2
                binding.keyboardLayout.addView(nextItem)
            }
            val delItem = KeyboardItem(ctx)
            delItem.layoutParams =
                FrameLayout.LayoutParams(56.dpIntToPx(), 56.dpIntToPx())
            delItem.type = 1
            binding.keyboardLayout.addView(delItem)
        }
        // The first render binds to the first field; later renders bind to the focused field, or
        // the first if none is focused.
        if (firstLayout) {
            firstLayout = false
            binding.mutipleInputView.firstEditView?.let {
                bindKeyboardToEdit(it)
            }
        } else {
            binding.mutipleInputView.firstOrFocusEditView?.let {
                bindKeyboardToEdit(it)
            }
        }
    }

    private fun onDisplayChanged(it: Int?) {
        // Skipped while locked, so a display change after answering does not rebuild keys with
        // live listeners.
        if (isLocked()) return
        val sessionSetting = UserSettings.instance.getDisplaySetting(CourseManager.getCourseLanguage())
        val keys = viewModel.getKeyboardForBlank(sessionSetting)
        // An empty key list leaves the current keyboard and focus untouched.
        if (keys.isEmpty()) return
        renderKeys(keys)
        // Rebuilding the keys drops focus handling, so the current blank is focused again.
        binding.mutipleInputView.focusCurrentBlank()
    }

    /**
     * Hands off to the base class's getStatusTone.
     */
    private fun onLessonButtonClick() {
        getStatusTone()
    }

    override fun getStatusWrong(): AnswerState {
        val checkResult = viewModel.checkAnswer(binding.mutipleInputView.getAnswerString())
        // Editing is disabled and keys muted before the result is shown, so the checked answer
        // cannot change.
        binding.mutipleInputView.disableEditing()
        bindIgnoredKeys()
        try {
            // The check payload is read as the indices of blanks to colour red; if it is not a
            // list of Int, colouring is skipped and the rest still runs.
            val blankPositions = checkResult.payload as List<Int>
            context?.let {
                binding.mutipleInputView.setBlankTextColor(
                    blankPositions,
                    it.getThemeColor(R.attr.colorQuestionRed)
                )
            }

        } catch (e: Exception) {
        }
        context?.let {
            val panel = viewModel.buildAnswerResult(it, checkResult)
            showPanel(binding.main, panel)
        }
        // No sound plays when soundPoolManager is null.
        soundPoolManager?.playResult(checkResult.isRight)
        playAudio(viewModel.getAnswerResource())
        return checkResult
    }

    override fun getAnswer(): String {
        return viewModel.getAnswerText()
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_q52,
            container, false
        )
        binding.qvm = viewModel
        // The context must be a LifecycleOwner, else this cast throws.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        // Observed with the fragment as owner, so updates stop once the fragment's lifecycle is
        // destroyed.
        DisplayManager.display.observe(this) { onDisplayChanged(it) }
        context?.let {
            // The secondary line shows the answer's translation rendered with its tags, using
            // empty values when either is null.
            binding.ysTextViewSecondary.text = FuriganaRenderer.renderSentence(
                it,
                CourseManager.getCurrentCourseId(),
                viewModel.answer.trans.orEmpty(),
                viewModel.answer.tags.orEmpty()
            )
        }
        binding.mutipleInputView.allowShowBubble = allowShowWordBubble
        // The sentence and blank indices are set before the listener, so fields exist when focus
        // events start.
        binding.mutipleInputView.setSentence(viewModel.answer, viewModel.blankIndices)
        binding.mutipleInputView.setOnEditViewListener(object : MutipleInputView.OnEditViewListener {
            override fun onEditClicked() {
            }

            override fun onEditFocused(editText: EditText?, index: Int) {
                editText?.let { bindKeyboardToEdit(it) }
            }

            override fun onFocusLost(editText: EditText?, index: Int) {}

            override fun onTextChanged2(editText: EditText?, position: Int) {
                // The button state follows whether every blank has text, on each change.
                viewModel.updateButtonState(binding.mutipleInputView.isAllFilled())
            }
        })
        binding.lessonButton.setOnClickListener {
            onLessonButtonClick()
        }
    }

    /**
     * Accepts any question.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
