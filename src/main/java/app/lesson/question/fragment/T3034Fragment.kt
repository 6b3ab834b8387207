/*
 * Shows a word's translation as the prompt and a two-column grid of text choices that mixes the
 * question's options with the word's own text in shuffled order. isQuestionSupported must run
 * first, because it stores the WordInputQuestion that onQuestionViewReady builds the views from.
 * Tapping a choice records its index in selectedIndex and updates the ButtonStateViewModel bound
 * to the layout. getStatusWrong later reads that index, compares the chosen text with the word
 * text, marks the adapter and builds a check panel with the word's details and, for words without
 * a component, an audio item.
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
import app.exercise.model.WordInputQuestion
import app.lesson.adapter.CacheViewHolder
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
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

class T3034Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ3015Binding
    private var model: WordInputQuestion? = null
    private var optionAdapter: TextChoiceAdapter? = null
    private var hasComponent: Boolean = false
    private val viewModel = ButtonStateViewModel()

    /**
     * Sentinel for "nothing picked"; selectedIndex holds it until onOptionSelected stores a tapped
     * position.
     */
    private val noSelection = -1
    private var selectedIndex = noSelection
    /**
     * Yields "" while nothing is picked, otherwise the adapter item at the stored index; it is
     * null when the adapter is null, which is why callers add ?: "".
     */
    private val selectedText get() = if (selectedIndex == noSelection) "" else optionAdapter?.getItem(selectedIndex)

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3015, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        model?.let { md ->
            binding.question.text = md.word.trans
            binding.question.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            // Keeps the scroll area at least one screen tall: for example, a 2340 px screen with
            // an 80 px status bar gives 2260 px minus 50 dp in pixels.
            binding.nestedScrollView.minimumHeight =
                requireContext().getScreenSize().y - requireContext().getStatusBarHeight() - dpIntToPx(50)
            val options = TextChoiceAdapter.Params(false, 30, true, true)
            optionAdapter = TextChoiceAdapter(binding.rv.context, options).apply {
                // The correct text is appended to the options before shuffling, so three options
                // become four cells in random order.
                datas = (md.options + md.word.text).shuffledCopy()

            }
            optionAdapter?.setOnItemClickListener(::onOptionSelected)
            binding.lessonButton.setOnClickListener { onResetClick(it) }
            binding.rv.layoutManager = GridLayoutManager(context, 2)
            binding.rv.adapter = optionAdapter

            hasComponent = md.word.checkComponent()
            // The component check wins over the character check, so a word that passes both gets
            // the first hint string.
            when {
                hasComponent -> {
                    binding.ysTextView.setText(R.string.question_3034_1)
                }

                md.word.checkCharacter() -> binding.ysTextView.setText(R.string.question_3034_2)
                else -> binding.ysTextView.setText(R.string.question_3034_3)
            }

        }
    }

    private fun onOptionSelected(position: Int, view: View, holder: CacheViewHolder) {
        selectedIndex = position
        // Every tap, even on the same cell, pushes true to the button state.
        viewModel.updateState(true)

    }

    private fun onResetClick(view: View) {
        viewModel.markAnswering()
        getStatusTone()
    }


    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Clears the button state before the type check; model is assigned only when the question
        // carries a WordInputQuestion.
        viewModel.postState(ButtonState())
        if (question.model is WordInputQuestion) {
            model = question.model as WordInputQuestion
        }
        return model != null
    }

    fun createResultState(
        context: Context, answerState: AnswerState
    ): CheckPanelContent {
        val view = SentenceView(context)
        model?.word?.let {
            AnswerViews.addWordDetail(requireContext(), it, view)
        }
        // Audio is left out for component words, which matches showSpeaker being
        // hasComponent.not() in the check panel.
        val audio = if (hasComponent) {
            null
        } else {
            // Only the first item built from the romaji is used; an empty result gives null audio.
            lessonActivity.resourceRepo.createWordItems(model?.word?.romaji).firstOrNull()
        }
        return CheckPanelContent(
            view = view, answerState = answerState, audio = audio
        )
    }

    override fun getAnswer(): String {
        return selectedText ?: ""
    }

    override fun getStatusWrong(): AnswerState {
        lockQuestion()
        viewModel.markAnswering()
        var wrong = AnswerState()
        // With no selection the adapter is not marked and the default AnswerState is returned.
        if (selectedIndex != noSelection) {
            // A chosen text equal to the word text keeps the default state; any other text, for
            // example "dog" against "cat", yields STATUS_WRONG.
            if ((selectedText ?: "") != model?.word?.text) {
                wrong = AnswerState(isRight = false, status = AnswerState.STATUS_WRONG)
            }
            // The adapter is non-null here because a selection can only come from its click
            // listener.
            optionAdapter!!.onItemUpdated(wrong.status)
        }
        context?.let {
            val resultContent = createResultState(it, wrong)
            // The panel's kp entry opens the word's detail via playWordAudio; createCheckPanel
            // returning null skips the listener.
            createCheckPanel(
                binding.answerContainer, resultContent,
                ShowFlags(
                    showSpeaker = hasComponent.not(), showFeedBack = true, showKpEntry = true
                )
            )?.binding?.kpEntryLayout?.setOnClickListener { view ->
                playWordAudio(view)
            }
        }

        soundPoolManager?.playResult(wrong.isRight)
        return wrong
    }

    private fun playWordAudio(view: View) {
        // Does nothing when the model, word or uid is null.
        model?.word?.uid?.apply {
            LearnBookManager.openLessonDetail(this)
        }
    }
}
