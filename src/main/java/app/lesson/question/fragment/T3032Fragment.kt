/*
 * Runs a fill-in-the-blank question in which a word's text is split into kana tokens and the
 * learner fills the blank tokens from shuffled options. isQuestionSupported stores the quiz model,
 * createQuestionView inflates the binding and attaches the button view model, and
 * onQuestionViewReady builds the token lists and configures the input view. The input view's
 * filled callback updates the view model that the layout binds to. getStatusWrong grades the
 * input, shows a check panel built by buildState and plays the result sound, so it relies on both
 * the binding and the model being set first.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.course.model.WordItem
import app.exercise.model.WordChoiceQuiz as T3032Model
import app.lesson.model.BelvoLiaQuestion
import app.databinding.FragmentQ3032Binding
import app.theme.RemoteFile
import app.lesson.download.LearnBookManager
import app.ui.belvolia.KanjiAnswerView
import app.quiz.viewmodel.ButtonStateViewModel
import app.errorreport.AnswerViews
import app.errorreport.KanaKeyboardHelper
import app.kana.KanaClassifier
import app.kana.TokenType
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.core.ui.CoreMutilpleJointWordsInputView
import com.dorsara.cn.ui.lesson.core.ui.MutipleJointTextInputView.StatedText

class T3032Fragment<T: WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ3032Binding

    /**
     * Stays null until isQuestionSupported receives a WordChoiceQuiz; every use goes through a
     * null check, so the question setup and the answer panel's word view are skipped while it is
     * null.
     */
    private var model: T3032Model? = null

    /**
     * Bound to the layout as qvm; its state follows whether every blank is filled.
     */
    private val viewModel: ButtonStateViewModel = ButtonStateViewModel()

    private fun playWordAudio(v: View) {
        // Acts only when the model, its word and the word's uid are all non-null.
        model?.word?.uid?.let {
            LearnBookManager.openLessonDetail(it)
        }
    }

    private fun onNextClicked(v: View) {
        viewModel.initButton
        statusTone()
    }

    /**
     * 设置条目高度为正确的高度。
     */
    private fun setupItemHeight() {
        // The listener removes itself on its first call, so it runs once, after the tag layout has
        // laid out its children and the first child has a measured height.
        binding.inputView.binding.tagLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.inputView.binding.tagLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val child = binding.inputView.binding.tagLayout.getChildAt(0)
                binding.inputView.binding.tagLayout.defaultItemHeight = child.measuredHeight
            }


        })
    }


    /**
     * Builds the word view shown in the answer panel; with no model, the panel gets an empty
     * SentenceView and no audio.
     */
    fun buildState(context: Context, status: AnswerState): CheckPanelContent {
        val wordItemView = SentenceView(context)
        var remoteFile: RemoteFile? = null
        model?.word?.let { word ->
            val isComponent = word.checkComponent()
            // Component words get no audio and no hiragana line; other words use the first
            // RemoteFile created from the romaji, or null if none is created.
            if (!isComponent) {
                remoteFile =
                    LearnBookManager.getResourceRepo().createKanaItems(word.romaji).firstOrNull()
            }
            AnswerViews.addWordModel(
                requireContext(),
                KanjiAnswerView.AnswerText().apply {
                    line1 = word.text
                    line2 = if (isComponent) null else word.hiragana
                    line3 = word.trans
                }, wordItemView
            )
        }
        return CheckPanelContent(
            view = wordItemView,
            answerState = status,
            audio = remoteFile
        )
    }

    override fun getStatusWrong(): AnswerState {
        val result = binding.inputView.evaluateAnswers()
        // Stays wrong when evaluateAnswers returns null.
        var status = AnswerState(false, AnswerState.STATUS_WRONG)
        try {
            result?.let {
                // Both STATUS_STANDARD and STATUS_POSSIBLE count as right; for example, a result
                // whose first value is STATUS_POSSIBLE gives isRight true with that status and the
                // second value, while any other status also carries the third value.
                status = if (it.first == AnswerState.STATUS_STANDARD || it.first == AnswerState.STATUS_POSSIBLE) {
                    AnswerState(true, it.first, it.second)
                } else {
                    AnswerState(false, it.first, it.second, it.third)
                }
            }
        } catch (e: Exception) {
        }

        // The panel is only built while the fragment has a context, but the result sound below
        // still plays.
        context?.let {
            val state = buildState(it, status)
            // The first ShowFlags value is false for component words.
            val isComponent = model?.word?.checkComponent() ?: false
            val panel = createCheckPanel(
                binding.main,
                state,
                ShowFlags(!isComponent, showFeedBack = true, showKpEntry = true)
            )
            panel?.binding?.kpEntryLayout?.setOnClickListener {
                playWordAudio(it)
            }
        }
        soundPoolManager?.playResult(status.isRight)
        return status
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q3032,
            parent,
            false
        )
        binding.qvm = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onQuestionViewReady() {
        model?.let {
            binding.lessonButton.setOnClickListener(this::onNextClicked)
            val splits = KanaKeyboardHelper.splitKana(it.word.text)
            val tokens = splits.map {
                KanaClassifier.classify(it)
            }
            val blanks = mutableListOf<Int>()
            val items = mutableListOf<StatedText>()
            val displayItems = mutableListOf<StatedText>()
            val std = mutableListOf<StatedText>()
            // For tokens [a, blank, c], blanks becomes [1], items and std get the values 64, 24
            // and 64, and every displayItems entry gets 1.
            tokens.forEachIndexed { ind, it ->
                when (it.type) {
                    is TokenType.BlankType -> {
                        blanks.add(ind)
                        items.add(StatedText(it.text, 24))
                        std.add(StatedText(it.text, 24))
                    }

                    else -> {
                        items.add(StatedText(it.text, 64))
                        std.add(StatedText(it.text, 64))
                    }
                }
                displayItems.add(StatedText(it.text, 1))
            }
            binding.inputView.repo = LearnBookManager.getResourceRepo()
            binding.inputView.allowShowBubble = false
            // The options are shuffled on each setup, so their order changes between showings.
            binding.inputView.setupQuestion(
                it.word.trans,
                displayItems, blanks, it.options.map {
                    StatedText(it, 1)
                }.shuffled(), items, std
            )
            binding.inputView.setTagItemsFilledCallback(
                object : CoreMutilpleJointWordsInputView.TagItemsFilledCallback {
                    override fun onFilledChanged(isFilled: Boolean) {
                        viewModel.updateState(isFilled)
                    }
                })
            val scrollView = binding.scrollView
            binding.inputView.setScrollView(scrollView)
            // Called after setupQuestion so that the tag layout has items to measure.
            setupItemHeight()
            // The component check comes before the character check, so a word that passes both
            // gets the first prompt.
            if (it.word.checkComponent()) {
                binding.textView.setText(R.string.question_3032_1)
            } else if (it.word.checkCharacter()) {
                binding.textView.setText(R.string.question_3032_2)
            } else {
                binding.textView.setText(R.string.question_3032_3)
            }
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Resets the button state on every call; model is only replaced by a WordChoiceQuiz, so an
        // earlier model stays in place and the result is true whenever any model has been stored.
        viewModel.postState(ButtonState())
        if (question.model is T3032Model) {
            model = question.model as T3032Model
        }
        return model != null

    }

    override fun getAnswer(): String {
        return ""
    }
}
