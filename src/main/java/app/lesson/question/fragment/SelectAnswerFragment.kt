/*
 * Runs a multi-select choice question: the correct answers are mixed with shuffled distractor
 * options in a two-column grid, and tapping a card toggles its selection. isQuestionSupported must
 * run before onQuestionViewReady, since it stores the model the grid and the check read, and
 * createQuestionView must set the binding first. The adapter callback, the submit-button state and
 * getStatusWrong all share the selectedAnswers map. getStatusWrong locks the grid, compares the
 * selection with the answers, and shows the correct answers in a check panel when they differ.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.LanguagePunctuation
import app.lesson.adapter.ChoiceAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import com.dorsara.cn.R
import app.exercise.model.ComponentQuestion as T3017Model
import app.databinding.Q3017FragmentBinding
class SelectAnswerFragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: Q3017FragmentBinding
    private var questionModel: T3017Model? = null
    private var adapter: ChoiceAdapter? = null
    private val viewModel = ButtonStateViewModel()
    /**
     * Keyed by choice text, with 1 for selected and 0 for deselected; entries are never removed,
     * so readers filter on value > 0, and choices with equal text share one entry.
     */
    private val selectedAnswers = mutableMapOf<String, Int>()

    override fun getAnswer(): String {
        return ""
    }

    override fun getStatusWrong(): AnswerState {
        // Only replaced when a model is present and the sets differ; otherwise this default state
        // is returned.
        var answerState = AnswerState()

        lockState()
        adapter?.lockClick = true
        adapter?.chekcAnswer = true
        adapter?.notifyDataSetChanged()
        val selectedWords = selectedAnswers.filter { it.value > 0 }.map { it.key }
        questionModel?.let {
            // Both set differences must be empty: with answers [a, b], selecting [a, b, c] leaves
            // [c] and selecting [a] leaves [b], so both are wrong, while order never matters.
            if (it.answers.minus(selectedWords).isNotEmpty() || selectedWords.minus(it.answers).isNotEmpty()) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }
        }

        context?.let {
            val panel = buildAnswerResult(it, answerState)
            showCheckPanel(binding.answerContainer, panel, ShowFlags(showFeedBack = true))
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    fun buildAnswerResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)
        questionModel?.answers?.let { answers ->
            if (!answerState.isRight) {
                // The correct answers appear only after a wrong check, joined with the comma
                // LanguagePunctuation gives for "ja".
                AnswerViews.addTextLine(answers.joinToString(LanguagePunctuation.comma("ja")), sentenceView)
            }
        }
        return CheckPanelContent(view = sentenceView, answerState = answerState)
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Resets the button state every time a question is offered to this fragment.
        viewModel.postState(ButtonState())
        if (question.model is T3017Model) {
            questionModel = question.model as T3017Model
        }
        return questionModel != null
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3017, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        val question = questionModel ?: return

        binding.title.text = String.format(binding.title.context.getString(R.string.question_3017), question.component.explanation)
        val answers = question.answers.map { ChoiceAdapter.ChoiceItem(it).apply { setAnswer(true) } }

        // Fill up to six choices with random distractors
        val count = 6 - answers.size
        // With 2 answers, count is 4 and four shuffled options are added; take returns fewer if
        // fewer options exist, and six or more answers add none.
        val errors = if (count > 0) {
            question.options.shuffled().take(count).map { ChoiceAdapter.ChoiceItem(it) }
        } else {
            listOf()
        }

        val list = answers.plus(errors)


        // shuffledCopy mixes answers and distractors so the correct cards are not always placed
        // first.
        adapter = ChoiceAdapter(binding.rv.context, list.shuffledCopy()).apply {
            callback = { item ->
                item.setSelect(!item.isSelected())
                if (item.isSelected()) {
                    selectedAnswers[item.text] = 1
                } else {
                    selectedAnswers[item.text] = 0
                }
                updateSubmitEnabled()
                this@SelectAnswerFragment.adapter?.notifyDataSetChanged()
            }
        }
        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.adapter = adapter
        binding.lessonButton.setOnClickListener {
            onRetryClick(it)
        }
    }

    private fun onRetryClick(it: View) {
        viewModel.markAnswering()
        getStatusTone()
    }

    private fun updateSubmitEnabled() {
        val selectedWords = selectedAnswers.filter { it.value > 0 }
        val hasSelected = selectedWords.isNotEmpty()
        // After lockState, selection changes no longer change the submit button.
        if (!isLocked()) {
            viewModel.updateState(hasSelected)
        }
    }
}
