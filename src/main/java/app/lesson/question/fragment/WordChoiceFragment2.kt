/*
 * Runs a word-choice question: the Japanese word is shown bold and centred, and the learner picks
 * its translation from a shuffled list of the question's options plus the correct translation.
 * isQuestionSupported has to run first, because it stores the WordOptionsQuestion that
 * onQuestionViewReady needs; without it, setup returns early and nothing is shown. Tapping an item
 * records selectedIndex and enables the button through ButtonStateViewModel. The button marks the
 * view model as answering and calls getStatusTone. getStatusWrong compares the chosen text with
 * the word's translation, restyles the item, adds a check panel and plays the result sound.
 */
package app.lesson.question.fragment

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsara.cn.R
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.FragmentQ3015Binding
import app.errorreport.AnswerViews
import app.exercise.model.WordOptionsQuestion
import app.lesson.adapter.CacheViewHolder
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.RemoteFile
import app.ui.belvolia.KanjiAnswerView
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setTextLocaleJapan
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags

class WordChoiceFragment2<T : WordItem> : BaseQuestionFragment<T> () {

    private var hasComponent  = false
    private val viewModel = ButtonStateViewModel()

    private lateinit var binding: FragmentQ3015Binding
    private var questionModel: WordOptionsQuestion? = null

    /**
     * The value -1 means no option has been chosen yet; getAnswer then returns an empty string,
     * and getStatusWrong leaves the adapter untouched.
     */
    private val emptyIndex = -1
    private var selectedIndex = emptyIndex
    private var choiceAdapter: TextChoiceAdapter? = null

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3015, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        val question = this.questionModel ?: return
        binding.ysTextView.text = binding.ysTextView.context.getText(R.string.question_3029)
        binding.question.text = question.word!!.text
        binding.question.setTextLocaleJapan()
        binding.question.typeface = Typeface.DEFAULT_BOLD
        binding.question.gravity = Gravity.CENTER


        // Minimum height is the screen height minus the status bar minus 50 dp; for example, a
        // 2000 px screen with an 80 px bar at 3x density gives 2000 - 80 - 150 = 1770 px.
        binding.nestedScrollView.minimumHeight =
            requireContext().getScreenSize().y - requireContext().getStatusBarHeight() - 50.dpIntToPx()

        val params =
            TextChoiceAdapter.Params(isBold = false, textSizeInDp = 18, isSquare = false)
        choiceAdapter = TextChoiceAdapter(
            binding.rv.context, params
        )
        // The correct translation is appended to the options before shuffling, so three options
        // become four entries in random order; click positions and selectedIndex index into this
        // shuffled list.
        choiceAdapter!!.setDatas((question.options + question.word!!.trans).shuffledCopy())
        choiceAdapter!!.setOnItemClickListener { position, itemView, holder ->
            onItemClick(position, itemView, holder)

        }

        binding.lessonButton.setOnClickListener {
            onNextClick(it)
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = choiceAdapter
        hasComponent = question.word!!.checkComponent()
    }

    private fun onPronounceClick(view: View) {
        questionModel?.word?.uid?.let {
            LearnBookManager.openLessonDetail(it)
        }
    }

    private fun onItemClick(position: Int, view: View, holder: CacheViewHolder) {
        // Only the position is stored and the button enabled; a later tap overwrites it, so the
        // last choice is the one graded.
        selectedIndex = position
        viewModel.updateState(true)
    }

    private fun onNextClick(view: View) {
        viewModel.markAnswering()
        getStatusTone()
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The button state is reset before the model is checked; the result is true whenever
        // questionModel is non-null after the check.
        viewModel.postState(ButtonState())
        if (question.model is WordOptionsQuestion) {
            this.questionModel = question.model as WordOptionsQuestion
        }
        return this.questionModel != null
    }

    override fun getAnswer(): String {
        if (selectedIndex == emptyIndex) return ""
        return choiceAdapter?.getItem(selectedIndex) ?: ""
    }

    override fun getStatusWrong(): AnswerState {
        lockState()
        // The default AnswerState stays when nothing was chosen or the chosen text equals
        // word.trans; only a differing text switches it to STATUS_WRONG.
        var answerState = AnswerState()
        if (selectedIndex != emptyIndex) {
            val answer = choiceAdapter?.getItem(selectedIndex) ?: ""
            if (answer != questionModel?.word?.trans) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }
            // The adapter receives the final status so it can restyle the chosen item; this step
            // is skipped when nothing was selected.
            choiceAdapter!!.onItemUpdated(answerState.status)
        }

        context?.let {
            val content = buildAnswerState(it, answerState)
            // The speaker is shown unless checkComponent returns true, matching the audio lookup
            // in buildAnswerState.
            val view = createCheckPanel(binding.answerContainer, content, ShowFlags(
                showSpeaker = questionModel?.word?.checkComponent() != true,
                showFeedBack = true,
                showKpEntry = true
            ))
            view?.binding?.audioLayout?.setOnClickListener {
                onPronounceClick(it)
            }
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }
    fun buildAnswerState(
        context: Context, answerState: AnswerState
    ): CheckPanelContent {
        val view = SentenceView(context)
        var url : RemoteFile? = null
        questionModel?.word?.let { item ->
            val hasComponent = item.checkComponent()
            // Words without a component get audio from the first kana resource built from romaji,
            // or null if that list is empty; their hiragana is also shown as the second line.
            if (!hasComponent) {
                val resourceRepo = LearnBookManager.getResourceRepo()
                val resource =
                    resourceRepo.createKanaItems(item.romaji)
                url = resource.firstOrNull()
            }
            AnswerViews.addWordModel(requireContext(), KanjiAnswerView.AnswerText().apply {
                line1 = item.text
                line2 = if (hasComponent) null else item.hiragana
                line3 = item.trans
            }, view)
        }

        // audio is null for words with a component or when no kana resource exists.
        return CheckPanelContent(view = view, answerState = answerState, audio = url)
    }
}
