/*
 * Shows a character-choice question: a character is drawn on a web-backed canvas with one
 * component's strokes coloured, and the learner picks its meaning from a shuffled list.
 * isQuestionSupported must run first to capture the model, then createQuestionView builds the
 * binding and onQuestionViewReady fills the list and wires the canvas and button. A list tap
 * stores selectedIndex and passes true to the shared ButtonStateViewModel. getStatusWrong compares
 * the chosen text with the character's translation, marks the list, shows a result panel and plays
 * a sound.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q3010FragmentBinding
import app.db.helper.CharacterGraphicLoader
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.ui.belvolia.KanjiAnswerView
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.shuffledCopy
import app.errorreport.AnswerViews
import app.util.ThemeColors2
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import com.dorsara.cn.R
import app.exercise.model.CharacterChoiceQuestion as T3019Model
import com.dorsara.cn.widget.CharacterView

class Question3010Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: Q3010FragmentBinding
    /**
     * Set only in isQuestionSupported; while it is null, onQuestionViewReady builds nothing.
     */
    private var questionModel: T3019Model? = null
    private var adapter: TextChoiceAdapter? = null
    private val viewModel = ButtonStateViewModel()
    private val emptyIndex = -1
    /**
     * Adapter position of the learner's pick; it equals emptyIndex (-1) until an item is tapped.
     */
    private var selectedIndex = -1
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The button state is reset each time a question is offered, before the model type is
        // checked.
        viewModel.postState(ButtonState())
        (question.model as? T3019Model)?.let {
            questionModel = it
        }
        return questionModel != null
    }

    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3010, group, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        questionModel?.let {
            // Screen height minus status bar minus 50dp: at 3x density, 2000 − 80 − 150 gives a
            // 1770 px minimum.
            binding.scrollView.minimumHeight = requireContext().getScreenSize().y - requireContext().getStatusBarHeight() - dpIntToPx(50)
            adapter = TextChoiceAdapter(binding.rv.context, TextChoiceAdapter.Params(false, 20, false))
            it.let {
                // The correct translation is added to the distractors and the list is shuffled, so
                // its position differs between showings.
                adapter!!.datas = (it.options + it.char.trans).shuffledCopy()
            }
            adapter?.setOnItemClickListener { position, _, _ ->
                selectedIndex = position
                viewModel.updateState(true)
            }
            binding.rv.layoutManager = LinearLayoutManager(context)
            binding.rv.adapter = adapter
            context?.let { ctx ->
                binding.captionView.text = ctx.getString(R.string.question_3019)
                binding.meaning.setGone()
            }

            CharacterGraphicLoader().getCharacterGraphic(
                it.char.text,
                LearnBookManager.getCharCode(it.char.text)
            )?.let { graph ->
                binding.charView.setGraphDatum(graph)
                // Earlier listeners and the stroke position are cleared before this question's
                // page listener is attached.
                binding.charView.clearListeners()
                binding.charView.resetStrokeIndex()
                binding.charView.setPageListener(
                    object : CharacterView.PageListener {
                        override fun onPageFinished2(view: WebView?, s: String?) {
                            binding.charView.highlightAllStrokes()
                            // Colour the strokes of the component this question is about
                            questionModel?.char?.components?.getOrNull(it.componentIndex)?.strokeIndices?.let {
                                for (i in it) {
                                    binding.charView.drawStroke(
                                        i,
                                        ThemeColors2.getWritingFinishColor()
                                    )
                                }
                            }
                        }

                        override fun onDemonstrateFinished(view: CharacterView?) {

                        }
                    }
                )
            }
            // The canvas page is loaded even when no graphic was found for the character.
            binding.charView.loadCanvasPage()

            binding.lessonButton.setOnClickListener {
                viewModel.markAnswering()
                getStatusTone()
            }
        }
    }

    override fun onDestroy() {
        // onDestroy can run without createQuestionView having set the binding, so the web view is
        // released only when it exists.
        if (::binding.isInitialized) {
            binding.charView.releaseWebView()
        }
        super.onDestroy()
    }

    override fun getStatusWrong(): AnswerState {
        lockState()
        var answerState = AnswerState()
        // With no pick, the default AnswerState() is kept and the list is not marked. A pick equal
        // to the translation also keeps the default; any other text becomes STATUS_WRONG.
        if (selectedIndex != emptyIndex) {
            // A missing adapter gives an empty answer, which counts as wrong unless the
            // translation is also empty.
            val answer = adapter?.getItem(selectedIndex) ?: ""
            if (answer != questionModel?.char?.trans) {
                answerState = AnswerState(
                    false,
                    AnswerState.STATUS_WRONG
                )
            }
            adapter!!.onItemUpdated(answerState.status)
        }

        context?.let {
            val panel = buildResult(it, answerState)
            createCheckPanel(
                binding.answerContainer, panel,
                ShowFlags(true, true)
            )
        }

        // With no soundPoolManager, no result sound is played.
        soundPoolManager?.playResult(answerState.isRight())
        return answerState
    }

    /**
     * Returns the chosen option's text, or an empty string when nothing was picked.
     */
    override fun getAnswer(): String {
        if (selectedIndex == emptyIndex) {
            return ""
        }
        return (adapter?.getItem(selectedIndex) ?: "")
    }


    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val pan = SentenceView(context)
        // The audio is the first word item created from the character's romaji, or null when there
        // is none or no model.
        val audio = questionModel?.char?.let {
            LearnBookManager.getResourceRepo().createWordItems(it.romaji)
                .firstOrNull()
        }

        questionModel?.char?.let {
            // The result panel lists the character, its hiragana and its translation on three
            // lines.
            AnswerViews.addWordModel(
                requireContext(),
                KanjiAnswerView.AnswerText().apply {
                    line1 = it.text
                    line2 = it.hiragana
                    line3 = it.trans
                },
                pan
            )
        }
        return CheckPanelContent(
            view = pan,
            audio = audio,
            answerState = answerState
        )
    }
}
