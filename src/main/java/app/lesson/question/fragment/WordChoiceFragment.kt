/*
 * Runs a multiple-select question. isQuestionSupported stores the question's FillChoiceQuestion
 * model. onQuestionViewReady uses it to fill a two-column grid in which every correct answer is
 * mixed with shuffled distractors. Each tap toggles a choice, records it in selections by its
 * text, and refreshes whether submitting is allowed. getStatusWrong locks the grid, compares the
 * selected texts with the expected answers, and shows a panel that lists the answers when the
 * choice is wrong. isQuestionSupported has to run before onQuestionViewReady, because without
 * model no view is set up.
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
import app.databinding.Q3017FragmentBinding
import app.errorreport.AnswerViews
import app.errorreport.LanguagePunctuation
import app.exercise.model.FillChoiceQuestion
import app.lesson.adapter.ChoiceAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import com.dorsara.cn.R

class WordChoiceFragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var  binding: Q3017FragmentBinding
    private var model: FillChoiceQuestion? = null
    private var adapter: ChoiceAdapter? = null

    private val viewModel = ButtonStateViewModel()
    /**
     * Keys are choice texts, so two choices with the same text share one entry.
     */
    private val selections = mutableMapOf<String, Int>() // 0 / 1 选择状态

    private fun updateSubmitState() {
        val hasSelected = selections.filter { it.value > 0 }.isNotEmpty()
        // After locking, the button state no longer follows the selection.
        if (!isLocked()) {
            viewModel.updateState(hasSelected)
        }
    }

    fun buildAnswerCard(context: Context, answerState: AnswerState): CheckPanelContent {
        val layout = SentenceView(context)
        model?.also { q ->
            if (!answerState.isRight) {
                AnswerViews.addTextLine(
                    q.answers.joinToString(LanguagePunctuation.comma("ja")),
                    layout
                )
            }
        }

        return CheckPanelContent(
            view = layout,
            answerState = answerState
        )
    }

    override fun getStatusWrong(): AnswerState {
        // Stays the default AnswerState unless a mismatch is found, including when model is null.
        var answerState = AnswerState()
        lockState()
        // Clicks are blocked and answer marking is switched on before grading, so the grid cannot
        // change during the check.
        adapter?.lockClick = true
        adapter?.chekcAnswer = true
        adapter?.notifyDataSetChanged()
        val answers = selections.filter { it.value > 0 }.map { it.key }
        // 判断对错
        model?.also { q ->
            if (
                q.answers.minus(answers).isNotEmpty()
                || answers.minus(q.answers).isNotEmpty()
                ) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }
        }
        context?.also { c ->
            val card = buildAnswerCard(c, answerState)
            createCheckPanel(binding.answerContainer, card, ShowFlags(showFeedBack = true))
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3017, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        // Returns frameLayout rather than the binding root.
        return binding.frameLayout
    }

    override fun getAnswer(): String {
        // This question type reports no answer text.
        return ""
    }

    override fun onQuestionViewReady() {
        model?.also { q ->
            binding.title.also { tv ->
                tv.text = String.format(tv.context.getString(R.string.question_3018), q.component.id)
            }
            val answers = q.answers.map {
                ChoiceAdapter.ChoiceItem(it).apply {
                    setAnswer(true)
                }
            }
            // Fills up to six cells: 2 answers leave room for 4 distractors, and 6 or more answers
            // add none. take returns fewer if options runs short.
            val size = (6 - answers.size)
            val options = if (size > 0) {
                q.options.shuffled().take(size).map {
                    ChoiceAdapter.ChoiceItem(it)
                }
            } else {
                listOf()
            }
            adapter = ChoiceAdapter(
                binding.rv.context,
                (answers + options).shuffledCopy()
            ).apply {
                callback = {
                    it.setSelect(!it.isSelected())
                     if (it.isSelected()) {
                         selections[it.text] = 1
                     } else {
                         selections[it.text] = 0
                     }

                    // 更新提交按钮可用状态
                    updateSubmitState()
                    adapter?.notifyDataSetChanged()
                }
            }
            binding.rv.layoutManager = GridLayoutManager(context, 2)
            binding.rv.adapter = adapter
            binding.lessonButton.setOnClickListener {
                // The button is marked as answering before the check runs.
                viewModel.markAnswering()
                getStatusTone()
            }
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The button state is reset on every support check.
        viewModel.postState(ButtonState())
        // model is only assigned when the question's model is a FillChoiceQuestion; the result is
        // true whenever model holds a value.
        if (question.model is FillChoiceQuestion) {
            model = question.model as FillChoiceQuestion
        }
        val isSupported = model != null
        return isSupported
    }
}
