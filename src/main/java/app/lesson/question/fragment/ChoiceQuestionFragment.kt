/*
 * Runs a character-choice question: the prompt shows the character's translation, and a two-column
 * grid lists the options plus the correct character text in shuffled order. Tapping a cell records
 * its position and enables the check button through the shared button-state view model. When the
 * answer is evaluated, the selected text is compared with the character text, the grid is told the
 * status, and a panel with character detail and pronunciation audio is attached. The model must be
 * set by isQuestionSupported before the view is ready, since onQuestionViewReady does nothing
 * without it.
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
import app.exercise.model.CharChoice
import app.lesson.download.LearnBookManager
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R
import app.databinding.Q3003Binding
class ChoiceQuestionFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: Q3003Binding
    private var model: CharChoice? = null
    private val buttonState= ButtonStateViewModel()

    private var adapter: TextChoiceAdapter? = null
    /**
     * Sentinel position meaning no cell has been tapped yet; getAnswer returns an empty string
     * while it holds.
     */
    private val emptySelectPosition = -1
    private var selectedPosition: Int = emptySelectPosition


    fun buildAnswerView(context: Context, answerState: AnswerState): CheckPanelContent {
        val tv = SentenceView(context)
        // Pronunciation is the first word item built from the character's romaji, or null when
        // there is no model or no item, and becomes the panel's audio.
        val pron = model?.char?.let {
            LearnBookManager.getResourceRepo().createWordItems(it.romaji).firstOrNull()
        }
        model?.char?.let {
            AnswerViews.addKanjiDetail(requireContext(), it, tv)
        }
        return CheckPanelContent(view = tv, answerState = answerState, audio = pron)
    }


    override fun getAnswer(): String {
        return if (selectedPosition == emptySelectPosition) {
            ""
        } else {
            adapter?.getItem(selectedPosition) ?: ""
        }
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate<Q3003Binding>(
            inflater,
            R.layout.fragment_q3003,
            container,
            false
        )
        binding.vm = buttonState
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        val item = model ?: return
        binding.subtitleText.setText(R.string.question_3003)
        binding.titleText.text = item.char.trans

        // Screen height minus status bar minus 50dp, so the scroll content fills at least the
        // visible area under the status bar.
        val maxMinHeight = requireContext().getScreenSize().y - requireContext().getStatusBarHeight() - 50.dpIntToPx()
        binding.scrollView.setMinimumHeight(maxMinHeight)

        adapter = TextChoiceAdapter(
            binding.rv.context,
            TextChoiceAdapter.Params(
                isCharacter = true
            )
        )
        // The correct text is appended before shuffling, so three options give four cells with the
        // right one at a random position.
        adapter?.setDatas(item.options.plus(item.char.text).shuffledCopy())

        adapter?.setOnItemClickListener { position, _, _ ->
            selectedPosition = position
            buttonState.updateState(true)
        }
        binding.lessonButton.setOnClickListener {
            getStatusTone()
        }

        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.adapter = adapter
    }
    override fun getStatusWrong(): AnswerState {
        lockState()
        buttonState.markAnswering()
        // The default state is kept when nothing is selected or the selected text equals the
        // character text; only a mismatch becomes STATUS_WRONG.
        var answerState = AnswerState()
        if (selectedPosition != emptySelectPosition) {
            val answer = adapter?.getItem(selectedPosition) ?: ""
            if (answer != model?.char?.text) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }
            // The grid is updated only when a cell was selected; the adapter is created in
            // onQuestionViewReady.
            adapter!!.onItemUpdated(answerState.status)
        }

        context?.let {
            /* 检查答案后 展示详细结果 */
            attachAnswerPanel(
                binding.answerContainer,
                buildAnswerView(it, answerState)
            )
        }
        soundPoolManager?.playResult(answerState.isRight())
        return answerState
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Button state is reset for every incoming question before the model type is checked.
        buttonState.postState(ButtonState())
        if (question.model is CharChoice) {
            this.model = question.model as CharChoice
        }
        return model != null
    }
}
