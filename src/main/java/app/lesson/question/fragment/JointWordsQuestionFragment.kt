/*
 * Presents a sentence with blanks that the learner answers either by filling word tags in the
 * joint-words view or by typing into a text input, with the choice between the two held by
 * InputAnswerChecker. A lazily built view model supplies the sentence, split words, blank indices
 * and style maps, which onQuestionViewReady binds and rebinds whenever the grammar-review percent
 * changes while the question is unlocked. The answer button's icon, label and input callbacks
 * switch modes or submit, and checkInInputMode records which path submitted. getStatusWrong reads
 * that flag to grade, then locks the question, shows a result panel linking to KpGrammarActivity,
 * and plays sounds.
 */
package app.lesson.question.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ1004Binding
import app.errorreport.FuriganaRenderer
import app.exercise.model.SentenceBlanks
import app.lesson.model.BelvoLiaQuestion
import app.lesson.question.typing.InputAnswerChecker
import lesson.question.view.QuestionView
import app.quiz.viewmodel.FillBlankViewModel3
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.ActivityStack
import app.util.CourseManager
import app.util.SoftKeyboardWatcher
import app.util.TextPatterns
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.core.ui.CoreMutilpleJointWordsInputView
import com.dorsara.cn.ui.review.KpGrammarActivity

class JointWordsQuestionFragment<T : WordItem> : BaseQuestionFragment<T>() {
    /**
     * Built on first access, so the question must already be set; the factory reads its model as
     * SentenceBlanks and its first primary kp, falling back to "" when there is none. Scoping to
     * this fragment keeps one instance per fragment.
     */
    private val viewModel: FillBlankViewModel3<T> by lazy {
        val factory = FillBlankViewModel3.FillBlankViewModelFactory(
            activity.resourceRepo,
            question?.model as SentenceBlanks<T>,
            question?.primaryKps?.firstOrNull() ?: "",
        )
        ViewModelProvider(this, factory)[FillBlankViewModel3::class.java] as FillBlankViewModel3<T>
    }

    /**
     * Enables the button only when the typed text has something left after whitespace removal,
     * e.g. "  " gives an empty string and setState(true, false). A null result from
     * removeWhitespace makes the check false, so it falls to the enabled branch.
     */
    private val answerWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (TextPatterns.removeWhitespace(editable.toString())?.isEmpty() == true) {
                binding.button.setState(true, false)
            } else {
                binding.button.setState(true, true)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean = true

    lateinit var binding: FragmentQ1004Binding

    /**
     * Read at bind time and on every rebind, so it must be set before the view is ready to affect
     * the translation line and the joint view.
     */
    var hideTrans = false

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q1004, container, false)
        binding.qvm = viewModel
        // The hosting context must implement LifecycleOwner or this cast throws.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.jointView.repo = viewModel.repo
        binding.jointView.allowShowBubble = allowShowWordBubble
        binding.jointView.bind(
            hideTrans,
            viewModel.sentence,
            viewModel.splitWords,
            viewModel.blankIndices,
            viewModel.keysStyleWords,
            viewModel.tagsStyleWords,
            viewModel.key2WordLabelMap
        )
        // In tag mode the button follows whether every tag is filled; the first argument is false
        // here and true from the text watcher.
        binding.jointView.setTagItemsFilledCallback(object :
            CoreMutilpleJointWordsInputView.TagItemsFilledCallback {
            override fun onFilledChanged(isTagsFilled: Boolean) {
                binding.button.setState(false, isTagsFilled)
            }

        })
        binding.jointView.setScrollView(binding.scrollView)

        // Both observers use the view lifecycle, so they stop when the view is destroyed.
        DisplayManager.display.observe(viewLifecycleOwner) { onDisplayChanged(it) }
        DisplayManager.grammarReviewPercent.observe(viewLifecycleOwner) {
            onGrammarReviewPercentChanged(it)
        }
        if (hideTrans) {
            binding.trans.setGone()
        } else {
            // Missing translation text or tags are rendered as empty rather than skipped.
            if (context != null) {
                binding.trans.show()

                binding.trans.text = FuriganaRenderer.renderSentence(
                    context!!, CourseManager.getCurrentCourseId(), viewModel.sentence.trans ?: "",
                    viewModel.sentence.tags ?: emptyList()
                )

            }
        }


        // Applies the current mode's visibility and keyboard state before the input watcher is
        // attached.
        updateInputMode()

        binding.inputView.addInputWatcher(answerWatcher) {
            SoftKeyboardWatcher.hideKeyboardFromView(binding.inputView)
        }

        // Flips the mode stored in InputAnswerChecker, re-applies visibility, and marks the answer
        // with AnswerTag(3).
        binding.button.iconCallback = {
            InputAnswerChecker.toggleInputQuestionMode()
            updateInputMode()
            binding.button.setLabelMode()
            activity.setAnswerTag(QuestionView.AnswerTag(3))
        }
        binding.button.labelButtonCallback = {
            if (!isLocked()) {
                // Clearing the flag routes grading to the tag path in getStatusWrong.
                checkInInputMode = false
                binding.button.modeLock = true
                getStatusTone()
            }

        }
        binding.button.inputButtonCallback = {
            if (!isLocked()) {
                binding.button.modeLock = true
                val answer = binding.inputView.getInputTrimed()
                // Any non-zero state from processAnswer releases modeLock and stops, so the
                // learner can keep editing; only state 0 goes on to grading through the input
                // path.
                if (InputAnswerChecker.processAnswer(context, answer).state != 0) {
                    binding.button.modeLock = false
                } else {
                    checkInInputMode = true
                    getStatusTone()
                }

            }

        }

    }

    /**
     * A locked question swaps step and title for step2.
     */
    override fun setAnswerLocked(lock: Boolean) {
        binding.step.setVisibleOrGone(!lock)
        binding.title.setVisibleOrGone(!lock)
        binding.step2.setVisibleOrGone(lock)
    }

    private fun onDisplayChanged(display: Int?) {
        adjustJointItemHeight()
    }

    private fun onGrammarReviewPercentChanged(it: Float) {
        // Blanks are regenerated only before the answer is locked; the button is reset first so a
        // filled state from the old blanks does not carry over to the rebuilt ones.
        if (!isLocked()) {
            binding.button.setState(false, false)
            viewModel.regenerateBlanks(it)
            binding.jointView.bind(
                hideTrans,
                viewModel.sentence,
                viewModel.splitWords,
                viewModel.blankIndices,
                viewModel.keysStyleWords,
                viewModel.tagsStyleWords,
                viewModel.key2WordLabelMap
            )
        }
    }

    /**
     * Registers a one-shot listener that removes itself on the first layout pass, then uses the
     * first tag item's measured height as the layout's default item height. It runs on each
     * display change and each switch to tag mode.
     */
    private fun adjustJointItemHeight() {
        binding.jointView.binding.tagLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.jointView.binding.tagLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    // 获取第一个ItemView的实际高度
                    val firstChild =
                        binding.jointView.binding.tagLayout.getChildAt(0)
                    val itemHeight = firstChild.measuredHeight // 获取itemView的高度
                    // 更新默认项高度
                    binding.jointView.binding.tagLayout.defaultItemHeight =
                        itemHeight
                }
            })
    }

    private fun updateInputMode() {
        val isInputQuestion = InputAnswerChecker.isInputQuestionEnabled()
        binding.inputContainer.setVisibleOrGone(isInputQuestion)
        binding.jointView.setVisibleOrGone(!isInputQuestion)
        if (isInputQuestion) {
            // Switching to input mode focuses the field and raises the keyboard; tag mode
            // re-measures item height and hides it.
            binding.inputView.focusInput()
            SoftKeyboardWatcher.showKeyboard(binding.inputView)
        } else {
            adjustJointItemHeight()
            SoftKeyboardWatcher.hideKeyboardFromView(binding.inputView)
        }
    }

    /**
     * Grades the submission whether right or wrong and returns the state; the returned isRight
     * picks the result sound. Locking, hiding the button and disabling tag clicks come first, so
     * the answer cannot change during grading.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        binding.button.setGone()
        binding.inputView.hideMask()
        binding.jointView.lockClick = true
        if (checkInInputMode) {
            SoftKeyboardWatcher.hideKeyboardFromView(binding.inputView)
            // Typed text is checked against the sentence, and the answer card is built from that
            // result.
            val result = InputAnswerChecker.checkAnswer(
                viewModel.sentence,
                binding.inputView.getInputTrimed()
            )
            context?.let {
                val card = InputAnswerChecker.buildAnswerView(
                    it,
                    result,
                    viewModel.sentence,
                    viewModel.answerResource
                )
                createCheckPanel(binding.main, card)?.apply {
                    binding.kpEntryLayout.setOnClickListener {
                        openKpGrammarFromNext(it)
                    }
                }
            }

            soundPoolManager?.playResult(result.isRight)
            playAudio(viewModel.answerResource)
            return result
        } else {
            // In tag mode the joint view's current scope is parsed by the view model into the
            // answer state.
            val buildResult = binding.jointView.getScope()
            val state = viewModel.parseAnswerState(buildResult)
            context?.let {
                val card = viewModel.createAnswerView(it, state)
                createCheckPanel(binding.main, card)?.apply {
                    binding.kpEntryLayout.setOnClickListener {
                        openKpGrammarFromCheck(it)
                    }
                }
            }

            soundPoolManager?.playResult(state.isRight)
            playAudio(viewModel.answerResource)
            return state
        }
    }
    /**
     * Set by the label and input callbacks just before grading; getStatusWrong reads it to choose
     * the typed or tag path.
     */
    var checkInInputMode = false

    // 跳转 KpGrammar
    private fun openKpGrammarFromCheck(view: View) {
        // Does nothing when the view model has no kpid; otherwise opens KpGrammarActivity with the
        // current course and that kp.
        val kpid = viewModel.kpid ?: return
        ActivityStack.startActivityWithParams(
            KpGrammarActivity::class.java, mapOf(
                "key_course_id" to CourseManager.getCurrentCourseId(),
                "key_kp_id" to kpid
            )
        )
    }

    private fun openKpGrammarFromNext(view: View) {
        // Same as openKpGrammarFromCheck; this one is attached to the result panel from the input
        // path.
        val kpid = viewModel.kpid ?: return
        ActivityStack.startActivityWithParams(
            KpGrammarActivity::class.java, mapOf(
                "key_course_id" to CourseManager.getCurrentCourseId(),
                "key_kp_id" to kpid
            )
        )
    }

    override fun getAnswer(): String {
        // Chooses by the current mode in InputAnswerChecker rather than by checkInInputMode.
        return if (InputAnswerChecker.isInputQuestionEnabled()) {
            binding.inputView.getInputTrimed()
        } else {
            viewModel.getAnswer()
        }
    }
}
