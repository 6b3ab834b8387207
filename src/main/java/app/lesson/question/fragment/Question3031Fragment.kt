/*
 * Shows a word and a two-column grid of candidate readings: the correct hiragana mixed with up to
 * three shuffled options from the model. It grades the chosen reading against that hiragana.
 * isQuestionSupported stores the model and resets the button. onQuestionViewReady then builds the
 * adapter, whose taps record selectedIndex and enable the button. The confirm button calls the
 * base checkAnswer, and getStatusWrong compares the chosen text with the hiragana and shows a
 * check panel with the word's details.
 */
package app.lesson.question.fragment

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.dorsara.cn.R
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.WordOptionsQuiz as T3031Model
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setTextLocaleJapan
import app.ui.util.shuffledCopy
import app.databinding.FragmentQ3015Binding
import app.lesson.adapter.CacheViewHolder
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
import app.quiz.viewmodel.ButtonStateViewModel
import app.errorreport.AnswerViews
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags

class Question3031Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    /**
     * Set only in isQuestionSupported; onQuestionViewReady returns early while it is null.
     */
    private var questionModel: T3031Model? = null
    private var adapter: TextChoiceAdapter? = null
    private val viewModel = ButtonStateViewModel()
    /**
     * Sentinel meaning no option has been tapped yet; getAnswer and getStatusWrong test
     * selectedIndex against it.
     */
    private val noSelection = -1
    private var selectedIndex = -1

    private lateinit var binding: FragmentQ3015Binding

    /**
     * Ignores the view and passes the word's uid to LearnBookManager.openLessonDetail, doing
     * nothing if the model, word or uid is null.
     */
    private fun playWordAudio(view: View) {
        questionModel?.word?.uid?.let {
            LearnBookManager.openLessonDetail(it)
        }
    }

    /**
     * Keeps only the position, which later indexes the adapter in getAnswer and getStatusWrong,
     * then passes true to the view model's updateState.
     */
    private fun onOptionSelected(position: Int, view: View, holder: CacheViewHolder) {
        selectedIndex = position
        viewModel.updateState(true)
    }

    /**
     * Marks the view model as answering before handing off to the base class's checkAnswer.
     */
    private fun onConfirmClick(view: View) {
        viewModel.markAnswering()
        checkAnswer()
    }

    /**
     * Builds the panel content from a SentenceView filled with the word's details. Its audio is
     * the first item createWordItems returns for the word's romaji, or null when it returns none.
     */
    fun createResultState(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)
        questionModel?.word?.let {
            AnswerViews.addWordDetail(requireContext(), it, sentenceView)
        }
        val remoteFile = lessonActivity.resourceRepo.createWordItems(questionModel?.word?.romaji).firstOrNull()

        val resultState = CheckPanelContent(view = sentenceView, answerState = answerState, audio = remoteFile)
        return resultState
    }

    /**
     * With no selection, the default AnswerState is kept and the adapter gets no status.
     * Otherwise, a mismatch becomes STATUS_WRONG and the adapter receives the status. For example,
     * if the hiragana is "b" and the item at selectedIndex is "c", the result is STATUS_WRONG.
     */
    override fun getStatusWrong(): AnswerState {
        lockQuestion()
        viewModel.markAnswering()
        var answerState = AnswerState()
        if (selectedIndex != noSelection) { // 如果有选
            val s = adapter?.getItem(selectedIndex) ?: ""
            if (s != questionModel?.word?.hiragana) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }

            adapter!!.onItemUpdated(answerState.status)
        }


        // Without a context no panel is built. The audio layout click is attached only when
        // createCheckPanel returns a panel with the speaker, feedback and showKpEntry flags on.
        context?.let {
            val resultState = createResultState(it, answerState)
            createCheckPanel(binding.answerContainer, resultState, ShowFlags(showSpeaker = true, showFeedBack = true, showKpEntry = true))?.apply {
                binding.audioLayout.setOnClickListener {
                    playWordAudio(it)
                }
            }
        }
        // The result sound plays whether or not a panel was built.
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    /**
     * Returns the tapped option's text, or an empty string when nothing is selected or the adapter
     * is missing.
     */
    override fun getAnswer(): String {
        if (selectedIndex == noSelection) {
            return ""
        }
        return adapter?.getItem(selectedIndex) ?: ""
    }

    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {
        // Inflated without attaching to the group; binding.frameLayout is what gets returned as
        // the question view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3015, group, false)

        binding.vm = viewModel
        // A lifecycle owner is needed for the binding to observe LiveData in the vm.
        binding.lifecycleOwner = this
        return binding.frameLayout
    }


    override fun onQuestionViewReady() {

        val localCurQuestion = questionModel ?: return

        binding.ysTextView.text = binding.ysTextView.context.getText(R.string.question_3031)
        binding.question.text = localCurQuestion.word.text
        binding.question.setTypeface(Typeface.DEFAULT_BOLD)
        binding.question.setTextLocaleJapan()
        binding.question.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER

        // Keeps the scroll area at least a screen tall minus the status bar and 50dp. For example,
        // a 2400px screen with a 100px status bar and 50dp at 150px gives 2150px.
        binding.nestedScrollView.minimumHeight =
            requireContext().getScreenSize().y - requireContext().getStatusBarHeight() - dpIntToPx(50)

        // A new adapter is created on each call, replacing any earlier one.
        adapter = TextChoiceAdapter(binding.rv.context, TextChoiceAdapter.Params(false, 24, true))
        // three random options plus the correct reading, in random order
        adapter?.setDatas(
            (localCurQuestion.options.map { it }.shuffledCopy()
                .take(3) + localCurQuestion.word.hiragana).shuffledCopy()
        )
        // selectedIndex indexes the shuffled list given to setDatas, not the model's options.
        adapter?.let {
            it.setOnItemClickListener { i: Int, view: View, holder: CacheViewHolder ->
                onOptionSelected(i, view, holder)
            }
        }

        binding.lessonButton.setOnClickListener {
            onConfirmClick(it)
        }
        // Two columns, so four options form a 2x2 grid; with fewer than three model options,
        // take(3) yields fewer cells.
        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.adapter = adapter
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The button is reset first. questionModel is replaced only on a type match, and the
        // result reports whether any model is held.
        viewModel.postState(ButtonState())
        if (question.model is T3031Model) {
            questionModel = question.model as T3031Model
        }
        return questionModel != null
    }
}
