/*
 * Runs a character-meaning choice question: charView plays the character's stroke graphic while a
 * list offers shuffled translations. isQuestionSupported must run first, because it stores the
 * model that onQuestionViewReady reads. A tap calls onCharSelected, which submits only a choice
 * the adapter rates as the standard answer. The continue button ends the question as not correct.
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
import app.db.helper.CharacterGraphicLoader
import app.lesson.adapter.CacheViewHolder
import app.lesson.adapter.TextChoiceAdapter
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.shuffledCopy
import com.dorsara.cn.R
import app.exercise.model.CharacterChoice as T3012Model
import app.databinding.Q3010FragmentBinding
import com.dorsara.cn.widget.CharacterView

class ShortAnswerCharFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private val viewModel = ButtonStateViewModel()

    private lateinit var binding: Q3010FragmentBinding

    /**
     * Sentinel for "nothing chosen yet", which makes getAnswer return an empty string.
     */
    private val noAnswerIndex = -1
    private var selectedIndex = -1
    private var charAdapter: TextChoiceAdapter? = null
    private var charModel: T3012Model? = null

    /**
     * Other ratings do nothing here. A standard answer locks input before submitting, then plays
     * the correct sound and puts the button into its checking state.
     */
    private fun onCharSelected(i: Int, view: View, viewHolder: CacheViewHolder) {
        selectedIndex = i
        val status = charAdapter?.getAnswerStatus(i)
        if (status == AnswerState.STATUS_STANDARD) {
            lockState()
            submitAnswer()
            soundPoolManager?.playCorrect()
            viewModel.markChecking()
        }
    }

    private fun onContinueClicked(view: View) {
        binding.charView.clearListeners()
        notifyAnswerResult(false)
    }

    /**
     * Only locks input and returns a fresh AnswerState.
     */
    override fun getStatusWrong(): AnswerState {
        lockState()
        return AnswerState()
    }

    override fun getAnswer(): String {
        if (selectedIndex == noAnswerIndex) {
            return ""
        }
        return charAdapter?.getItem(selectedIndex) ?: ""
    }

    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3010, group, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameLayout
    }

    override fun onQuestionViewReady() {
        charModel?.let { model ->
            binding.scrollView.minimumHeight = getScreenSize(requireContext()).y - getStatusBarHeight(requireContext()) - dpIntToPx(50)
            charAdapter = TextChoiceAdapter(binding.rv.context, TextChoiceAdapter.Params(false, 24, false)).apply {
                // The correct translation is added to the other options before shuffling, so it is
                // always one of the choices.
                setDatas(shuffledCopy(model.options + model.char.trans))
                autoCheckAnswer = model.char.trans
                setOnItemClickListener { i, view, viewHolder -> onCharSelected(i, view, viewHolder) }
            }
            binding.rv.layoutManager = LinearLayoutManager(context)
            binding.rv.adapter = charAdapter
            context?.let {
                binding.captionView.text = it.getString(R.string.question_3012)
                setGone(binding.meaning)
            }
            // With no graphic, the view is left unconfigured and no canvas page is loaded.
            val charGraphic = CharacterGraphicLoader().getCharacterGraphic(model.char.text, LearnBookManager.getCharCode(model.char.text))
            if (charGraphic != null) {
                binding.charView.graphDatum = charGraphic
                binding.charView.clearListeners()
                binding.charView.resetStrokeIndex()
                binding.charView.pageListener = object : CharacterView.PageListener {
                    override fun onPageFinished2(view: WebView?, url: String?) {
                        binding.charView.demonstrateAllStrokeColor()
                    }

                    override fun onDemonstrateFinished(view: CharacterView?) {
                    }
                }
                binding.charView.loadCanvasPage()
            }
            binding.lessonButton.setOnClickListener { onContinueClicked(it) }
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Posts an enabled Continue button state on every call, whatever the model type.
        viewModel.postState(ButtonState(ButtonState.STATE_ENABLE, ViewEffect.ClickEffect(), R.string.btn_continue))
        if (question.model is T3012Model) {
            charModel = question.model as T3012Model
        }
        return charModel != null
    }

    override fun onDestroy() {
        // binding is set only in createQuestionView, so the WebView is released only if that has
        // run.
        if (this::binding.isInitialized) {
            binding.charView.releaseWebView()
        }
        super.onDestroy()
    }

}
