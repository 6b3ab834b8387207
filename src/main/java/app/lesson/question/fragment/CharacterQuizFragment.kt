/*
 * Runs a quiz in which the learner sees a character, drawn by a web-based character view, with its
 * meaning, and picks one text option from a list. `isQuestionSupported` stores the question model,
 * `createQuestionView` inflates the binding, and `onQuestionViewReady` fills the list, the meaning
 * line and the character view from that model. A row tap records `selectedIndex` and enables the
 * lesson button. The button's handler calls `getStatusTone()`. `getStatusWrong` then colours the
 * stroke groups, grades the pick against the answer and shows a check panel.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.course.model.StrokeGraph
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.data.repository.ColorStyle
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q3010FragmentBinding
import app.db.helper.CharacterGraphicLoader
import app.lesson.download.LearnBookManager
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.util.buildStyledText
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import com.dorsara.cn.R
import app.exercise.model.CharIndicesQuestion as T3011Model
import com.dorsara.cn.widget.CharacterView

class CharacterQuizFragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: Q3010FragmentBinding
    /**
     * Returns the text of the picked row, or "" when nothing is picked. With options "a","b" and
     * answer "c", the three strings are shuffled, and a tap on position 1 makes this return the
     * adapter's item 1.
     */
    override fun getAnswer(): String {
            return if (selectedIndex == noSelection) {
                ""
            } else {
                adapter?.getItem(selectedIndex) ?: ""
            }
        }

    private var questionModel: T3011Model? = null
    private var adapter: TextChoiceAdapter? = null

    var graph: StrokeGraph? = null
    private val viewModel = ButtonStateViewModel()

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3010, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    /**
     * Sentinel meaning no row has been tapped yet; `selectedIndex` starts here and is only changed
     * by the row click listener.
     */
    private val noSelection = -1
    private var selectedIndex = noSelection

    override fun onQuestionViewReady() {
        // Everything below needs the model, so nothing is set up when `isQuestionSupported` found
        // no suitable question.
        questionModel?.let { stringQuestion ->
            binding.scrollView.minimumHeight =
                requireContext().getScreenSize().y - requireContext().getStatusBarHeight() - 50.dpIntToPx()
            adapter =
                TextChoiceAdapter(
                    binding.rv.context,
                    TextChoiceAdapter.Params(
                        false, 24,
                        false,
                        true
                    )
                ).apply {
                    // The correct answer is appended to the distractors and the combined list is
                    // shuffled, so its position varies from question to question.
                    setDatas(stringQuestion.options.plus(stringQuestion.answer).shuffledCopy())
                    setOnItemClickListener { position, _, _ ->
                        selectedIndex = position
                        // Enables the lesson button only after a choice exists.
                        viewModel.updateState(true)
                    }
                }
            binding.lessonButton.setOnClickListener {
                getStatusTone()
            }

            binding.rv.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    context
                )
            binding.rv.adapter = adapter
            context?.let {
                binding.captionView.text = it.getString(R.string.question_3011)
                binding.meaning.text =
                    "${it.getString(R.string.meaning)} <hl>${stringQuestion.char.trans}</hl>".buildStyledText(
                        it.getThemeColor(com.dorsara.cn.R.attr.colorTextPrimary), ColorStyle().apply {
                            bold = true
                        })
            }

            graph =
                CharacterGraphicLoader().getCharacterGraphic(
                    stringQuestion.char.text,
                    LearnBookManager.getCharCode(stringQuestion.char.text)
                )

            graph?.let {
                binding.charView.setGraphDatum(it)
                // Clearing listeners and resetting the stroke index before attaching a new page
                // listener keeps callbacks from an earlier setup out of this question.
                binding.charView.clearListeners()
                binding.charView.resetStrokeIndex()
                binding.charView.setPageListener(object : CharacterView.PageListener {
                    override fun onPageFinished2(view: WebView?, url: String?) {
                        // Once the canvas page has loaded, all strokes are shown and handwriting
                        // is turned off, so the character is for display only.
                        binding.charView.highlightAllStrokes()
                        binding.charView.enableHandwriting(false)
                    }

                    override fun onDemonstrateFinished(view: CharacterView?) {}
                })
                binding.charView.loadCanvasPage()
            }
            // This handler replaces the one set above, because a view keeps only its last click
            // listener. It detaches the character view's listeners before grading.
            binding.lessonButton.setOnClickListener {
                viewModel.markAnswering()
                binding.charView.clearListeners()
                getStatusTone()
            }
        }
    }

    /**
     * When the answer is right, the sentence view stays empty. When it is wrong, it holds one line
     * with the correct answer in the error colour.
     */
    fun buildAnswerPanel(context: Context, answerState: AnswerState): CheckPanelContent {
        val view =
            SentenceView(context).apply {
                if (!answerState.isRight()) {
                    addTextLine(
                        isQuestionTitle = false,
                        leftGravity = false,
                        text = questionModel?.answer ?: "",
                        formattedText = null,
                        textStyleConfig = TextStyleConfig(
                            20f,
                            com.dorsara.cn.R.attr.colorCheckPanelErrorTextDark,
                            TextStyle.NormalStyle(),
                            ViewEffect.PressEffect(),
                            false
                        ),
                        margins = intArrayOf(0, 0, 0, 0)
                    )
                }
            }
        return CheckPanelContent(
            view = view, answerState = answerState
        )
    }

    override fun getStatusWrong(): AnswerState {
        lockState()
        questionModel?.let {
            // Each group in `strokeIndices` gets its own colour by group position. For example,
            // [[0,1],[2]] paints strokes 0 and 1 with colour 0 and stroke 2 with colour 1.
            it.strokeIndices?.forEachIndexed { index, ids ->
                val color = LearnBookManager.getColorForIndex(binding.charView.context, index)
                for (strokeIndex in ids) {
                    binding.charView.drawStroke(strokeIndex, color)
                }
            }
        }
        // Starts from the default state and only switches to wrong when a pick exists and differs
        // from the model's answer. Without a pick, the default is returned unchanged.
        var answerState = AnswerState()
        if (selectedIndex != noSelection) {
            val answer = adapter?.getItem(selectedIndex) ?: ""
            if (answer != questionModel?.answer) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }
            // Lets the adapter restyle the picked row for the graded status.
            adapter!!.onItemUpdated(answerState.status)
        }
        context?.let {
            val buildAnswerPanel = buildAnswerPanel(
                it,
                answerState
            )
            createCheckPanel(
                binding.answerContainer,
                buildAnswerPanel,
                ShowFlags(showFeedBack = true)
            )
        }

        soundPoolManager?.playResult(answerState.isRight())
        return answerState
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Resets the button state before each new question is checked.
        viewModel.postState(ButtonState())
        if (question.model is T3011Model) {
            questionModel = question.model as T3011Model
        }
        // The question counts as supported only when a model of the expected type is stored.
        return questionModel != null
    }

    override fun onDestroy() {
        // The binding is lateinit and may never have been inflated, so the web view is released
        // only when it exists.
        if (::binding.isInitialized)
            binding.charView.releaseWebView()
        super.onDestroy()
    }

}
