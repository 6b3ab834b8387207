/*
 * Shows a character-picking question: a stroke graphic of one character with every stroke
 * highlighted, plus a list of text choices made from the model's options and the character's
 * translation. isQuestionSupported must run first because it stores the CharPick that
 * onQuestionViewReady reads; without it the adapter and graphic are never built. A tap stores its
 * position in selectedIndex and enables the button through the ButtonStateViewModel, and the
 * lesson button calls getStatusTone. getStatusWrong locks the question, compares the tapped text
 * with the translation, marks the adapter, shows a result panel with kanji details and an optional
 * image, and plays the result sound.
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
import app.db.helper.CharacterGraphicLoader
import app.databinding.FragmentQ3004Binding
import app.errorreport.AnswerViews
import app.exercise.model.CharPick
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class T3004Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ3004Binding
    private var model : CharPick? = null
    private var adapter: TextChoiceAdapter? = null
    private val viewModel = ButtonStateViewModel()
    /**
     * Marker meaning no choice yet; selectedIndex holds it until the first tap.
     */
    private val noSelectionIndex = -1
    private var selectedIndex = noSelectionIndex
    /**
     * Starts from a default AnswerState and turns it wrong only when a choice exists and differs
     * from the translation. With no choice the default state is returned and the adapter is not
     * marked. Example: options ["a","b"] plus translation "c", shuffled to ["b","c","a"]; tapping
     * position 1 gives "c", so the default state stands.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        viewModel.markAnswering()
        var answerState = AnswerState()
        if (selectedIndex != noSelectionIndex) {
            val answer = adapter?.getItem(selectedIndex) ?: ""
            val right = model?.char?.trans
            if (answer != right) {
                answerState = AnswerState(false, AnswerState.STATUS_WRONG)
            }
            // A non-negative index is only set by the adapter's click listener, so the adapter
            // exists here.
            adapter!!.onItemUpdated(answerState.status)
        }
        context?.let {
            val checkPanelContent = createAnswerView(it, answerState)
            getStatusPopup(binding.answerContainer, checkPanelContent)
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    /**
     * The image is the first resource-repo entry for the character's romaji, or null when there is
     * none or no model is stored.
     */
    fun createAnswerView(context: Context, answerState: AnswerState): CheckPanelContent {
        val view = SentenceView(context)
        var r: RemoteFile? = null
        model?.char?.let { qText ->
            val image = LearnBookManager.getResourceRepo()
                .createImageEntries(qText.romaji).firstOrNull()
            r = image
            AnswerViews.addKanjiDetail(requireContext(), qText, view)
        }
        return CheckPanelContent(view = view, answerState = answerState, image = r as RemoteFile.RepoFile?)
    }

    /**
     * Returns an empty string until a choice is made, matching the text compared in
     * getStatusWrong.
     */
    override fun getAnswer(): String {
        if (selectedIndex == noSelectionIndex) {
            return ""
        }
        return adapter?.getItem(selectedIndex) ?: ""
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3004, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        model?.let { m ->
            val size = getScreenSize(requireContext())
            val screenHeight = size.y
            val context = requireContext()
            val navigationHeight = 50.dpIntToPx()
            // Sets a minimum height of the screen height minus the status bar and a 50dp strip, so
            // the scrolled content fills at least the visible area.
            binding.scrollView.minimumHeight = screenHeight - context.getStatusBarHeight() - navigationHeight
            val params = TextChoiceAdapter.Params(isBold = false, textSizeInDp = 20, isSquare = false)
            adapter = TextChoiceAdapter(binding.rv.context, params).apply {
                // The right translation is appended to the distractors before shuffling, so its
                // position varies per question; duplicate texts are kept as separate rows.
                val options = (m.options + m.char.trans).shuffledCopy()
                setDatas(options)
                setOnItemClickListener { position, _, _ ->
                    selectedIndex = position
                    viewModel.updateState(true)
                }
            }
            binding.lessonButton.setOnClickListener {
                getStatusTone()
            }
            binding.rv.layoutManager = LinearLayoutManager(requireContext())
            binding.rv.adapter = adapter
            val loader = CharacterGraphicLoader()
            val code = LearnBookManager.getCharCode(m.char.text)
            val characterGraph = loader.getCharacterGraphic(m.char.text, code)
            // If no graphic is found for the character, the character view is left unloaded.
            characterGraph?.let { graphic ->
                binding.characterView.setGraphDatum(graphic)
                binding.characterView.setPageListener(object : CharacterView.PageListener {
                    // Highlighting and disabling input wait for the canvas page to finish loading.
                    override fun onPageFinished2(webView: WebView?, url: String?) {
                        binding.characterView.highlightAllStrokes()
                        // 禁用手写功能
                        binding.characterView.enableHandwriting(false)
                    }

                    override fun onDemonstrateFinished(ev: CharacterView?) {

                    }
                })
                // Loading starts only after the listener is set, so the finish callback is in
                // place.
                binding.characterView.loadCanvasPage()
            }
        }
    }


    /**
     * Resets the button state, then reports true only once a CharPick is stored.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        viewModel.postState(ButtonState())
        if (question.model is CharPick) {
            model = question.model as CharPick
        }
        return model != null
    }
}
