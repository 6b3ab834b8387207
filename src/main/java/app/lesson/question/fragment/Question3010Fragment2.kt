/*
 * Runs a quiz question that asks the learner to pick one text option about a character drawn in a
 * CharacterView. isQuestionSupported stores the CharQuestion and createQuestionView inflates and
 * binds the layout. onQuestionViewReady then fills the option list, caption, meaning and character
 * drawing from that stored model, so it relies on both having run first. Tapping an option records
 * selectedIndex, and the lesson button clears the character view's listeners and calls
 * submitAnswer. getStatusWrong compares the selected text with the answer, marks the list, shows a
 * feedback panel and plays the result sound.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.model.StrokeGraph
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.data.repository.ColorStyle
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.db.helper.CharacterGraphicLoader
import app.databinding.Q3010FragmentBinding
import app.exercise.model.CharQuestion
import app.lesson.adapter.CacheViewHolder
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.formatHighlightedText
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import app.util.ThemeColors2
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class Question3010Fragment2<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: Q3010FragmentBinding
    
    private var questionModel: CharQuestion? = null
    
    private var adapter: TextChoiceAdapter? = null
    
    private val viewModel = ButtonStateViewModel()
    
    /**
     * Sentinel for selectedIndex: adapter positions start at 0, so -1 means no option has been
     * tapped yet.
     */
    private val noSelection = -1
    
    private var selectedIndex = noSelection
    
    /**
     * Set in onQuestionViewReady from CharacterGraphicLoader; while it is null the character view
     * is not configured or loaded.
     */
    var graphic: StrokeGraph? = null
    
    fun createAnswerPanel(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)
        val view = sentenceView
        val status = answerState
        // A line showing the correct answer is added only for a wrong result, so a right result
        // gets an empty SentenceView; a null model gives an empty line.
        if (!status.isRight) {
            view.addTextLine(
                false,
                text = questionModel?.answer ?: "",
                textStyleConfig = TextStyleConfig(
                    textSize = 20f,
                    textColor = R.attr.colorCheckPanelErrorTextDark,
                    font = TextStyle.NormalStyle(),
                    defaultOp = ViewEffect.PressEffect(),
                    false
                ),
                margins = intArrayOf(0, 0, 0, 0)
            )
        }
        val view1 = view
        return CheckPanelContent(view = view1, answerState = status)
    }

    override fun getStatusWrong(): AnswerState {
        lockState()
        // Every stroke index listed in the model is redrawn in the writing-finish color, whatever
        // the learner chose.
        questionModel?.strokeIndices?.forEach {
            binding.charView.drawStroke(it, ThemeColors2.getWritingFinishColor())
        }
        
        // Starts from the default AnswerState; only a selection whose text differs from the answer
        // switches it to STATUS_WRONG, so with no selection the default is returned unchanged.
        var newStatus = AnswerState()

        if (selectedIndex != noSelection) {
            val selectedContent = adapter?.getItem(selectedIndex).orEmpty()
            if (selectedContent != questionModel?.answer) {
                newStatus = AnswerState(false, status = AnswerState.STATUS_WRONG)
            }
            // selectedIndex changes only through onOptionClicked, which is registered on this
            // adapter, so a selection implies the adapter exists.
            adapter!!.onItemUpdated(newStatus.status)
        }

        
        // With no context, no panel is shown, but the sound still plays and the status is still
        // returned.
        context?.let {
            val answerPanel = createAnswerPanel(it, newStatus)
            createCheckPanel(binding.answerContainer, answerPanel, ShowFlags(showFeedBack = true))
        }
        soundPoolManager?.playResult(newStatus.isRight)
        return newStatus
    }

    override fun getAnswer(): String {
        return if (selectedIndex == noSelection) {
            ""
        } else {
            adapter?.getItem(selectedIndex).orEmpty()
        }
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3010, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        questionModel?.let { question->
            binding.scrollView.apply {
                // For example, a 2000 px screen, an 80 px status bar and 150 px from
                // 50.dpIntToPx() give a minimum height of 1770.
                val screenHeight = requireContext().getScreenSize().y
                val statusBarHeight = requireContext().getStatusBarHeight()
                minimumHeight = screenHeight - statusBarHeight - 50.dpIntToPx()    // 占满一屏
            }

            adapter = TextChoiceAdapter(binding.rv.context, TextChoiceAdapter.Params(false, 24, false)).apply {
                // The answer is appended to the distractors before shuffling, so options [x, y]
                // and answer z give three rows in random order.
                setDatas(question.options.plus(question.answer).shuffledCopy())
                setOnItemClickListener(::onOptionClicked)
            }
            
            binding.rv.apply {
                layoutManager = LinearLayoutManager(this@Question3010Fragment2.context)
                adapter = this@Question3010Fragment2.adapter
            }

            context?.let {
                binding.captionView.text = it.getString(R.string.question_3010).format(question.stroke.text)
                // The <hl> tags mark the translation for formatHighlightedText, which renders it
                // in the primary text color and bold.
                binding.meaning.text = (it.getString(R.string.meaning) + " <hl>${question.char.trans}</hl>")
                    .formatHighlightedText(it.getThemeColor(R.attr.colorTextPrimary), ColorStyle().apply { bold = true })
            }

            graphic = CharacterGraphicLoader().getCharacterGraphic(question.char.text, code = LearnBookManager.getCharCode(question.char.text))
            graphic?.let {
                binding.charView.apply {
                    graphDatum = it
                    // Clearing listeners and resetting the stroke index first leaves only the
                    // listener assigned below.
                    clearListeners()
                    resetStrokeIndex()
                    pageListener = object : CharacterView.PageListener {
                        override fun onDemonstrateFinished(
                            characterView: CharacterView?,
                        ) {
                        }

                        // Once the canvas page has loaded, all strokes are highlighted and
                        // handwriting is turned off, so the character is display-only.
                        override fun onPageFinished2(view: WebView?, url: String?) {
                            binding.charView.highlightAllStrokes()
                            binding.charView.enableHandwriting(false)
                        }

                    }
                    // The page is loaded only after pageListener is assigned, so onPageFinished2
                    // can reach it.
                    loadCanvasPage()
                }
            }

            binding.lessonButton.setOnClickListener { onSubmitClicked(it) }
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        viewModel.postState(ButtonState())
        if (question.model is CharQuestion) {
            // questionModel is only assigned when the model is a CharQuestion. The result is true
            // only when questionModel is non-null.
            questionModel = question.model as CharQuestion
        }
        return questionModel != null
    }

    /**
     * 选项点击
     */
    private fun onOptionClicked(position: Int, view: View, viewHolder: CacheViewHolder) {
        // Stores the adapter position and passes true to updateState; getAnswer and getStatusWrong
        // read the text at this position.
        selectedIndex = position
        viewModel.updateState(true)
    }

    private fun onSubmitClicked(view: View) {
        // The view model is marked as answering before listeners are cleared and the answer is
        // submitted.
        viewModel.markAnswering()
        binding.charView.clearListeners()
        submitAnswer()
    }

    override fun onDestroy() {
        // binding is lateinit and set only in createQuestionView, so the check avoids an
        // UninitializedPropertyAccessException when the fragment is destroyed before its view was
        // created.
        if (this::binding.isInitialized) {
            binding.charView.releaseWebView()
        }
        super.onDestroy()
    }

}
