/*
 * Shows a single-character multiple-choice question: the character's text and components are
 * displayed, and its correct translation is shuffled in among the distractor options.
 * isQuestionSupported must run first to store the model, because onQuestionViewReady returns early
 * without it. Tapping an option records its index and enables submit, and submitting goes through
 * checkAnswer. getStatusWrong then compares the picked text with the translation, marks the list
 * and shows an answer panel with kanji details and audio.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q3006Binding
import app.errorreport.AnswerViews
import app.exercise.model.CharOptions as T3006Model
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.course.model.WordItem
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class CharacterQuestionFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: Q3006Binding

    private var questionModel: T3006Model? = null
    private var optionAdapter: TextChoiceAdapter? = null
    private val viewModel = ButtonStateViewModel()
    /**
     * 选项索引
     */
    private val unselectedIndex = -1
    /**
     * Adapter position of the tapped option; it stays at unselectedIndex until a tap, which
     * getAnswer and getStatusWrong both treat as no answer.
     */
    private var selectedIndex = -1


    /**
     * Builds the result panel: kanji details go into a SentenceView, and the audio is the first
     * item the resource repo creates for the character's romaji. With no character, both steps are
     * skipped and audio stays null.
     */
    fun createAnswerView(context: Context,answerState: AnswerState): CheckPanelContent {
        val localGradeView = SentenceView(context)
        var resUtterance:RemoteFile? = null

        questionModel?.char?.let {
            resUtterance = LearnBookManager.getResourceRepo().createWordItems(it.romaji).firstOrNull() as RemoteFile?
            AnswerViews.addKanjiDetail(requireContext(),it,localGradeView)
        }
        return CheckPanelContent(false, localGradeView,
            answerState = answerState, audio = resUtterance)
    }

    override fun getStatusWrong(): AnswerState {
        lockState()
        var status = AnswerState()
        // The status becomes wrong only when an option was picked and its text differs from the
        // translation. With no pick, the default status is kept and the list is not marked.
        if (selectedIndex != unselectedIndex) {
            if ((optionAdapter?.getItem(selectedIndex) ?: "") != questionModel?.char?.trans) {
                status = AnswerState(false, AnswerState.STATUS_WRONG)
            }
            optionAdapter!!.onItemUpdated(status.status)

        }
        context?.let {
            createAnswerView(it,status).let {
                showAnswerPanel(binding.answerContainer, it)
            }
        }

        soundPoolManager?.playResult(status.isRight())
        return status
    }

    override fun getAnswer(): String {
        // Nothing was tapped, so an empty answer is reported.
        if (selectedIndex == unselectedIndex) {
            return ""
        }
        return optionAdapter?.getItem(selectedIndex) ?: ""
    }


    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding =  DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q3006,
            container,
            false
        )
        binding.vm = viewModel
        // Lets the binding observe the view model's button state.
        binding.lifecycleOwner = this
        return binding.listFrame
    }

    override fun onQuestionViewReady() {
        val location = questionModel ?: return
        val point = getScreenSize(requireContext())
        // Screen height minus status bar minus 50dp, so the body fills at least the visible area.
        // For example, a 1920px screen with a 72px bar and 50dp at 3x density (150px) gives
        // 1698px.
        binding.bodyScroll.minimumHeight =
            point.y - getStatusBarHeight(requireContext()) -dpIntToPx(50)
        optionAdapter = TextChoiceAdapter(
            binding.rv.context,
            TextChoiceAdapter.Params(
                false,
                20,
                false
            )
        )
        optionAdapter?.let {
            // The correct translation is appended to the distractors before shuffling, so its
            // position varies; answers are matched by text, not by position.
            it.setDatas((location.options + location.char.trans).shuffledCopy())
            // A tap only stores the index and enables submit; checking waits for the submit
            // button.
            it.setOnItemClickListener { index, _, _ ->
                selectedIndex = index
                viewModel.updateState(true)
            }
            binding.submitButton.setOnClickListener {
                viewModel.markAnswering()
                checkAnswer()
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = optionAdapter
        binding.translationText.text = location.char.text
        val components = location.char.components
        // Null entries and entries without a component are dropped; with no component list at all,
        // the layout is hidden.
        if(components!=null){
            binding.componentLayout.setComponentInfo(components.mapNotNull { it?.component })
        } else {
            binding.componentLayout.setGone()
        }
    }


    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Resets the submit button to its default state for each incoming question.
        viewModel.postState(ButtonState())

        when (question.model) {
            is T3006Model -> {
                questionModel = question.model as T3006Model
            }
        }

        // Supported only once a CharOptions model has been stored.
        return questionModel != null
    }

}
