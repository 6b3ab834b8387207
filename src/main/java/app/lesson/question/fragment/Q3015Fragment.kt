/*
 * Shows a Japanese prompt taken from the component's id above a list of text choices, and checks
 * whether the tapped choice equals the component's explanation. isQuestionSupported must run first
 * so that questionModel is set; onQuestionViewReady then fills the list, and taps store an index
 * into it. getStatusWrong reads that index back from the adapter and builds the result panel from
 * the same questionModel.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.FragmentQ3015Binding
import app.exercise.model.ComponentOptionsWithWordItem
import app.lesson.adapter.CacheViewHolder
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.dpIntToPx
import app.ui.util.setTextLocaleJapan
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import app.errorreport.AnswerViews as KanjiComponentHelper
import com.dorsara.cn.R

class Q3015Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ3015Binding
    private var questionModel: ComponentOptionsWithWordItem? = null
    private var adapter: TextChoiceAdapter? = null
    private val viewModel = ButtonStateViewModel()
    /**
     * Marks that no row has been tapped; selectedIndex starts here, so getAnswer returns an empty
     * string until the user picks a row.
     */
    private val noSelection = -1
    private var selectedIndex = -1

    /**
     * The index points into the shuffled list given to the adapter, not into
     * questionModel.options; the first tap also enables the button through the view model.
     */
    private fun onOptionSelected(index: Int, v: View, holder: CacheViewHolder) {
        selectedIndex = index
        viewModel.updateState(true)
    }

    private fun onSubmitClicked(v: View) {
        viewModel.markAnswering()
        getStatusTone()
    }

    fun buildAnswerView(context: Context, answerState: AnswerState): CheckPanelContent {
        val tv = SentenceView(context)
        questionModel?.component?.let {
            KanjiComponentHelper.addKanjiComponent(requireContext(), it, tv)
        }
        return CheckPanelContent(view = tv, answerState = answerState)
    }

    /**
     * The answer starts as a default AnswerState and becomes wrong only when the selected text
     * differs from the explanation; the adapter is told the status so it can mark the chosen row.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        var answerState = AnswerState()
        if (selectedIndex != noSelection) {
            val result = adapter?.getItem(selectedIndex) ?: ""
            if (result != questionModel?.component?.explanation) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }
            // This runs only after a row was selected, which in turn needs onQuestionViewReady to
            // have created the adapter.
            adapter!!.onItemUpdated(answerState.status)
        }

        context?.let {
            val panelContent = buildAnswerView(it, answerState)
            createCheckPanel(binding.answerContainer, panelContent, showFlags = ShowFlags(showFeedBack = true))
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    override fun getAnswer(): String {
        if (selectedIndex == noSelection) {
            return ""
        }
        return adapter?.getItem(selectedIndex) ?: ""
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3015, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        // Without a model from isQuestionSupported, the view stays empty and no adapter or click
        // listeners are set.
        val questionModel = questionModel ?: return
        binding.ysTextView.text = binding.ysTextView.context.getText(R.string.question_3016)
        binding.question.text = questionModel.component.id
        binding.question.setTextLocaleJapan()
        binding.question.gravity = Gravity.CENTER
        val context = requireContext()
        val screenH = getScreenSize(context).y
        // For example, a 2000 px screen with an 80 px status bar and 50 dp equal to 100 px gives a
        // minimum height of 1820 px.
        binding.nestedScrollView.minimumHeight = screenH - getStatusBarHeight(context) - 50.dpIntToPx()

        adapter = TextChoiceAdapter(binding.rv.context, TextChoiceAdapter.Params(isBold = false, textSizeInDp = 20, isSquare = false))
        // The explanation is appended as the correct choice: options a and b plus explanation c
        // give three rows in random order.
        adapter?.setDatas(questionModel.options.plus(questionModel.component.explanation).shuffledCopy())
        adapter?.setOnItemClickListener(::onOptionSelected)
        binding.lessonButton.setOnClickListener(::onSubmitClicked)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
    }

    /**
     * The button state is reset on each call; questionModel changes only when the model has the
     * expected type.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        viewModel.postState(ButtonState())
        if (question.model is ComponentOptionsWithWordItem) {
            questionModel = question.model as ComponentOptionsWithWordItem
        }
        return questionModel != null
    }
}
