/*
 * Asks which explanation fits a marked component of a character. isQuestionSupported sets the
 * continue button and keeps the model, and onQuestionViewReady returns early when no
 * CharacterChoiceQuestion was kept. onQuestionViewReady fills the option list, with the right
 * answer appended and everything shuffled, and draws the character, marking the component's
 * strokes once its page has loaded. A pick the adapter rates as standard locks the page and
 * submits; the bottom button reports a wrong result instead. onDestroy releases the character
 * view's web view.
 */
package app.lesson.question.fragment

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
import app.exercise.model.CharacterChoiceQuestion
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.ViewEffect
import app.ui.util.setGone
import app.ui.util.shuffledCopy
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

/**
 * Q3019: the character is drawn with the strokes of one of its components (componentIndex)
 * marked, and the learner picks that component's explanation among the options. As in the 3012
 * question, the right option is added to the given ones and only a right pick submits.
 */
class Q3019Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    private val viewModel = ButtonStateViewModel()
    private lateinit var binding: Q3010FragmentBinding
    private var charAdapter: TextChoiceAdapter? = null
    private var model: CharacterChoiceQuestion? = null
    private var selectedIndex = -1

    /**
     * Falls back to the character's translation when there are no components, the index is out of
     * range or the component has no explanation. For example, index 2 with two components gives
     * trans.
     */
    private fun rightAnswer(model: CharacterChoiceQuestion): String {
        return model.char.components?.getOrNull(model.componentIndex)?.component?.explanation
            ?: model.char.trans
    }

    /**
     * Only locks the page and returns a default AnswerState; the pick is not checked here.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        return AnswerState()
    }

    override fun getAnswer(): String {
        // -1 means nothing has been picked yet.
        if (selectedIndex == -1) return ""
        return charAdapter?.getItem(selectedIndex) ?: ""
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3010, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        val model = model ?: return
        val answer = rightAnswer(model)
        charAdapter = TextChoiceAdapter(binding.rv.context, TextChoiceAdapter.Params(false, 24, false)).apply {
            // The right answer is added to the given options before shuffling, and autoCheckAnswer
            // lets the adapter rate each pick against it.
            setDatas(shuffledCopy(model.options + answer))
            autoCheckAnswer = answer
            setOnItemClickListener { i, _, _ ->
                selectedIndex = i
                // A wrong pick only records selectedIndex. A right one locks the page, submits,
                // plays the correct sound and puts the button into its checking state.
                if (getAnswerStatus(i) == AnswerState.STATUS_STANDARD) {
                    lockState()
                    submitAnswer()
                    soundPoolManager?.playCorrect()
                    viewModel.markChecking()
                }
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = charAdapter
        binding.captionView.text = model.char.text
        setGone(binding.meaning)
        // No strokes are marked when the component index is out of range or there are no
        // components.
        val strokes = model.char.components?.getOrNull(model.componentIndex)?.strokeIndices ?: emptyList()
        val graphic = CharacterGraphicLoader().getCharacterGraphic(model.char.text, LearnBookManager.getCharCode(model.char.text))
        // Without a graphic the character view is left unloaded, but the options still work.
        if (graphic != null) {
            binding.charView.graphDatum = graphic
            // Listeners and the stroke index are reset before loading, so drawing starts from the
            // first stroke with no earlier listeners attached.
            binding.charView.clearListeners()
            binding.charView.resetStrokeIndex()
            binding.charView.pageListener = object : CharacterView.PageListener {
                // Strokes can be coloured only after the canvas page has loaded: all strokes are
                // drawn first, then the component's ones are marked.
                override fun onPageFinished2(view: WebView?, url: String?) {
                    binding.charView.demonstrateAllStrokeColor()
                    strokes.forEach { binding.charView.indicateStroke(it) }
                }

                override fun onDemonstrateFinished(view: CharacterView?) {
                }
            }
            binding.charView.loadCanvasPage()
        }
        binding.lessonButton.setOnClickListener {
            // Detaches the page listener before reporting a wrong result.
            binding.charView.clearListeners()
            notifyAnswerResult(false)
        }
    }

    override fun isQuestionSupported(c: BelvoLiaQuestion): Boolean {
        // The button is set to enabled continue even when the model turns out not to be supported.
        viewModel.postState(ButtonState(ButtonState.STATE_ENABLE, ViewEffect.ClickEffect(), R.string.btn_continue))
        model = c.model as? CharacterChoiceQuestion
        return model != null
    }

    override fun onDestroy() {
        // binding exists only if the question view was created.
        if (this::binding.isInitialized) {
            binding.charView.releaseWebView()
        }
        super.onDestroy()
    }
}
