/*
 * Shows a kanji component's explanation as the prompt, with a two-column grid of text options made
 * from the component's distractors plus its own id. isQuestionSupported must store the model
 * first, because onQuestionViewReady does nothing without it. A tapped cell's position goes into
 * selectedIndex and enables the button through the shared view model. Pressing the button calls
 * getStatusTone, and getStatusWrong compares the chosen cell's text with the component id.
 */
package app.lesson.question.fragment

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.FragmentQ3015Binding
import app.errorreport.AnswerViews
import app.exercise.model.ComponentOptionsItem
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import com.dorsara.cn.R

class GridChoiceFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private var questionModel: ComponentOptionsItem? = null
    private var optionAdapter: TextChoiceAdapter? = null
    private lateinit var binding: FragmentQ3015Binding
    private val viewModel = ButtonStateViewModel()
    /**
     * This sentinel in selectedIndex means no cell has been tapped, and getStatusWrong and
     * getAnswer check for it before reading the adapter.
     */
    private val noSelection = -1
    private var selectedIndex = noSelection

    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3015, group, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        val item = questionModel ?: return

        binding.question.text = item.component.explanation
        binding.question.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            24f
        )


        val context = requireContext()
        val screenHeight = getScreenSize(context).y
        val statusBarHeight = getStatusBarHeight(context)
        val buttonHeight = dpIntToPx(50)
        // The scroll area is at least the screen height minus the status bar and a 50 dp allowance
        // for the button. For example, a 2000 px screen with a 60 px status bar, where 50 dp comes
        // to 150 px, gets 1790 px.
        binding.nestedScrollView.minimumHeight = screenHeight - statusBarHeight - buttonHeight

        optionAdapter = TextChoiceAdapter(
            binding.rv.context,
            TextChoiceAdapter.Params(isCharacter = true)
        ).apply {
            // The correct answer is mixed in with the distractors
            val originList = item.options + item.component.id
            // Positions reported by later clicks index this shuffled list, not item.options, so
            // the correct answer's cell is not fixed.
            val shuffledList = shuffledCopy(originList)
            setDatas(shuffledList)
            setOnItemClickListener { position, _, _ ->
                selectedIndex = position
                // Each tap overwrites the earlier choice and switches the button state on.
                viewModel.updateState(true)
            }
        }

        binding.lessonButton.setOnClickListener {
            viewModel.markAnswering()
            getStatusTone()
        }

        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.adapter = optionAdapter
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        viewModel.postState(ButtonState())
        if (question.model is ComponentOptionsItem) {
            questionModel = question.model as ComponentOptionsItem
        }
        return questionModel != null
    }

    fun buildAnswerPanel(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentence = SentenceView(context).apply {
            questionModel?.component?.let { kanjiComponent ->
                AnswerViews.addKanjiComponent(requireContext(), kanjiComponent, this)
            }
        }

        return CheckPanelContent(
            view = sentence,
            answerState = answerState
        )
    }

    override fun getStatusWrong(): AnswerState {
        lockState()
        var answerState = AnswerState()
        if (selectedIndex != noSelection) {
            // On a match the default AnswerState is kept, and on any other text, including the
            // empty fallback, it becomes a wrong state.
            val selected = optionAdapter?.getItem(selectedIndex) ?: ""
            if (selected != questionModel?.component?.id) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }
            // The adapter gets the resulting status so it can mark the chosen cell. This only
            // happens when a cell was picked.
            optionAdapter!!.onItemUpdated(answerState.status)
        }

        context?.let {
            createCheckPanel(
                binding.answerContainer,
                buildAnswerPanel(it, answerState),
                ShowFlags(false, true, false, false)
            )
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    override fun getAnswer(): String {
        if (selectedIndex == noSelection) {
            return ""
        }
        // Returns the chosen cell's text, or an empty string when nothing was picked.
        return optionAdapter?.getItem(selectedIndex) ?: ""
    }
}
