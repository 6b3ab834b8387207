/*
 * Runs a handwriting question for one character. A view model is built from the question's model,
 * and the layout is bound to it. Once the canvas page loads, the character view takes strokes, and
 * each recognition result either advances the stroke or feeds a failure counter that escalates
 * hints and finally completes the stroke automatically. When the last stroke finishes, the
 * continue button appears and a result sound plays once. A saved display level picks how much hint
 * is shown, and three flags coordinate the stroke listeners with restarting.
 */
package app.lesson.question.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.KanjiCard as T38Model
import app.data.state.AnswerState
import app.databinding.Q38Binding
import app.datasync.AppPrefs
import app.datasync.UserSettings
import app.errorreport.FuriganaRenderer
import app.quiz.viewmodel.CharacterViewModel
import app.ui.widget.AudioResourceHost
import app.ui.kanji.KanjiIntroDialog
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class Q38Fragment<T : WordItem> : BaseQuestionFragment<T>() { // 汉字 、假名checker
    private lateinit var binding: Q38Binding
    /**
     * Created on first access; the cast requires question to be set with a model of the imported
     * card type, otherwise it throws. isQuestionSupported touches it before any view exists.
     */
    private val viewModel: CharacterViewModel by lazy {
        ViewModelProvider(this, CharacterViewModel.Factory(activity.resourceRepo, question?.model as T38Model)).get(
            CharacterViewModel::class.java
        )
    }
    /**
     * Set when the last stroke is done, which makes checkDisplayLevel a no-op; only restartWriting
     * clears it.
     */
    var isWrittenFinished = false
    /**
     * Raised by restartWriting so path-animation callbacks still arriving from the stopped
     * animation are ignored; cleared when the view reports onWriteFinished.
     */
    var discardEndingCallback = false
    /**
     * Never reset, so the success sound plays at most once per fragment even after restarts.
     */
    var firstTimeCheck = true
    private var dialog: KanjiIntroDialog? = null


    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }

    /**
     * The same plain text is used as the title and as the key for loading the character graphic.
     */
    override fun getAnswer(): String {
        return FuriganaRenderer.textOf(viewModel.question.kanjiWord)
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q38, container, false)
        binding.questionVM = viewModel
        val questionStr = FuriganaRenderer.textOf(viewModel.question.kanjiWord)

        binding.titleName = questionStr
        // Requires the hosting context to be a LifecycleOwner, or this cast throws.
        binding.lifecycleOwner = context as LifecycleOwner

        // Both answer buttons clear the character view's listeners first, so no stroke callback
        // can act after the answer is reported.
        binding.playButton.setOnClickListener {
            onClickNo(it)
        }

        binding.kanaText.setOnClickListener {
            onClickYes(it)
        }
        // Null when no word item is built from the romaji.
        binding.wordAudio.resource =
            viewModel.repo.createWordItems(FuriganaRenderer.romajiOf(viewModel.question.kanjiWord)).firstOrNull()
        // Tinting and the intro dialog button are wired only while a context is attached.
        context?.let { c ->
            binding.wordAudio.defaultTintColor = getThemeColor(c, R.attr.colorThemePrimary)
            binding.wordAudio.animationTintColor = getThemeColor(c, R.attr.colorThemePrimary)
            binding.backButton.setOnClickListener {
                onShowDialogClick(c, it)
            }
        }

        binding.wordAudio.setOnClickListener {
            onPlayAudioClick(it)
        }
        binding.levelButton.changeCallback = {
            checkDisplayLevel()
        }
        DisplayManager.display.observe(viewLifecycleOwner) {
            onDisplayChanged(it)
        }

        binding.meaningText.text = FuriganaRenderer.translationOf(viewModel.question.kanjiWord)
        return binding.root
    }

    private fun onClickNo(view: View) {
        binding.charView.clearListeners()
        getStatusTone()
        notifyAnswerResult(false)
    }

    private fun onClickYes(view: View) {
        binding.charView.clearListeners()
        getStatusTone()
        notifyAnswerResult(true)
    }

    /**
     * A new dialog is built on every click and replaces the stored one, which onDestroyView
     * dismisses. It is shown only while the fragment is added.
     */
    private fun onShowDialogClick(context: Context, view: View) {
        dialog =
            KanjiIntroDialog.Builder(context, viewModel.question.char, activity.resourceRepo).build()
        if (isAdded) {
            dialog?.show()
        }

    }

    private fun onPlayAudioClick(view: View) {
        AudioResourceHost.playAudio(binding.wordAudio)
    }

    private fun onDisplayChanged(it: Int?) {
        // Throws if the display LiveData emits null.
        showKanjiHint(it!!)
    }

    /**
     * Listeners are installed before loadCanvasPage, so the page-finished callback cannot be
     * missed.
     */
    override fun onQuestionViewReady() {
        binding.nextButton.setOnClickListener {
            onClearClick(it)
        }

        // The graphic exists only if isQuestionSupported loaded it.
        viewModel.charGraphic?.let {
            binding.charView.graphDatum = it
        }

        binding.charView.pageListener = object : CharacterView.PageListener {
            override fun onPageFinished2(view: WebView?, url: String?) {
                checkDisplayLevel()
                if (binding.charView.currentStrokeIndex == 0) {
                    // The guide finger appears only at the first stroke and only until
                    // onDestroyView records that it was shown.
                    val isWritingFingerShowed = AppPrefs.instance.isWritingFingerShowed()
                    if (!isWritingFingerShowed) {
                        binding.charView.showGuideFinger(0)
                    }

                }
                // Handwriting stays off until the page is ready.
                binding.charView.enableHandwriting(true)
            }

            override fun onDemonstrateFinished(view: CharacterView?) {

            }
        }

        binding.charView.writeListener = object : CharacterView.WriteListener {
            override fun onRecognized(strPoints: String?) {
                if (strPoints == null) return
                // Only the exact string "0" counts as a correct stroke; any other non-null result
                // is a miss.
                val isRightWrite = strPoints == "0"

                if (isRightWrite) { // 正确
                    binding.charView.putWrittenHistory(binding.charView.mCurrentStrokeIndex, true)
                    binding.charView.resetWriteFailedTimes()
                    val isWritingFingerShowed = AppPrefs.instance.isWritingFingerShowed()
                    if (!isWritingFingerShowed) {
                        binding.charView.removeGuideFinger()
                    }
                    // At the last stroke the index is not advanced; completion is handled when its
                    // path animation ends.
                    if (!binding.charView.isLastStroke(binding.charView.mCurrentStrokeIndex)) {
                        binding.charView.incrementStrokeIndex()
                    }
                } else {
                    updateWritingState()
                }
            }

            override fun onWriteFinished() {
                discardEndingCallback = false
            }

            override fun onWrittenPathAnimated(strokeIndex: Int) {
                if (discardEndingCallback) return
                // For a three-stroke character, the animation of stroke 2 ends the writing, while
                // strokes 0 and 1 only re-apply the display level.
                if (binding.charView.isLastStroke(strokeIndex)) {
                    // writting done
                    isWrittenFinished = true
                    binding.charView.stopIndicatingStroke()
                    binding.charView.enableHandwriting(false)

                    viewModel.showContinue()
                    binding.charView.redrawWrittenHistory()
                    if (firstTimeCheck) {
                        firstTimeCheck = false
                        soundPoolManager?.playResult(true)
                    }
                } else {
                    checkDisplayLevel()
                }
            }
        }

        binding.charView.loadCanvasPage()


    }

    /**
     * Loads the graphic as a side effect; the question is unsupported when none is found for the
     * word.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        viewModel.loadCharGraphic(FuriganaRenderer.textOf(viewModel.question.kanjiWord))
        return viewModel.charGraphic != null
    }

    private fun onClearClick(view: View) {
        restartWriting()
    }

    /**
     * For each miss, the counter rises. Misses 1 and 2 only remove the finger, misses 3 to 5
     * twinkle the stroke, and miss 6 resets the counter, flashes the stroke and records it as
     * failed. So no stroke needs more than six misses. If that stroke was the last one, the
     * writing ends, and redraw plus sound follow after 500 ms; otherwise the next stroke is
     * indicated.
     */
    private fun updateWritingState() {
        val isWritingFingerShowed = AppPrefs.instance.isWritingFingerShowed()
        if (!isWritingFingerShowed) {
            binding.charView.removeGuideFinger()

        }
        binding.charView.incrementWriteFailedTimes()
        if (binding.charView.writeFailedTimes in 3..5) {
            binding.charView.twinkleCurrentStroke()
        } else if (binding.charView.writeFailedTimes >= 6) {
            binding.charView.resetWriteFailedTimes()
            binding.charView.flashCurrentStroke()
            binding.charView.putWrittenHistory(binding.charView.mCurrentStrokeIndex, false)
            if (binding.charView.isLastStroke(binding.charView.mCurrentStrokeIndex)) {
                // writting done
                isWrittenFinished = true

                binding.charView.stopIndicatingStroke()
                binding.charView.enableHandwriting(false)

                viewModel.showContinue()
                binding.charView.postDelayed({
                    onStrokeAnimEnd()
                }, 500)

            } else {
                binding.charView.incrementStrokeIndex()
                binding.charView.indicateStroke()
            }
        }
    }

    private fun onStrokeAnimEnd() {
        binding.charView.redrawWrittenHistory()
        if (firstTimeCheck) {
            firstTimeCheck = false
            soundPoolManager?.playResult(true)
        }
    }

    private fun showKanjiHint(kanjiDisplayLevel: Int) {
        binding.kanaRomajiView.bindWord(viewModel.question.kanjiWord, kanjiDisplayLevel)
    }

    /**
     * Level 0 shows the title, the stroke indicator and the tracks; level 1 drops the indicator;
     * level 2 masks the title and hides the tracks. Any other value changes nothing.
     */
    fun checkDisplayLevel() {
        if (isWrittenFinished) return

        when (UserSettings.instance.kanaExamDisplayLevel) {
            0 -> {
                showHint()
            }

            1 -> {
                showHintWriting()
            }

            2 -> {
                showAnswer()
            }
        }
    }

    /**
     * Ignored while a recognition is in progress. The discard flag is raised before the animation
     * is stopped, so callbacks from the stopped animation are dropped.
     */
    fun restartWriting() {
        if (binding.charView.isRecognizing()) return
        discardEndingCallback = true
        isWrittenFinished = false
        binding.charView.stopWrittenPathAnimation()
        binding.charView.enableHandwriting(true)
        binding.charView.resetStrokeIndex()
        binding.charView.resetWriteFailedTimes()
        binding.charView.hideAllStrokes()
        // Restarts the indicator from the first stroke, and checkDisplayLevel may then stop it
        // again for levels 1 and 2.
        binding.charView.indicateStroke(0)
        checkDisplayLevel()
    }

    fun showAnswer() {
        show(binding.titleMask)
        setInvisible(binding.title)
        binding.charView.stopIndicatingStroke()
        binding.charView.hideTracks()
    }

    fun showHint() {
        setGone(binding.titleMask)
        show(binding.title)
        binding.charView.indicateStroke()
        binding.charView.drawAllTracks()
    }

    fun showHintWriting() {
        setGone(binding.titleMask)
        show(binding.title)
        binding.charView.stopIndicatingStroke()
        binding.charView.drawAllTracks()
    }

    /**
     * Records the guide finger as shown, so later questions skip it. The web view is released and
     * the dialog dismissed only if the binding was ever inflated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!AppPrefs.instance.isWritingFingerShowed()) {
            AppPrefs.instance.setWritingFingerShowed(true) // 记录引导手指已显示过
        }
        if (this::binding.isInitialized) {
            binding.charView.releaseWebView()
            dialog?.dismiss()
        }
    }


}
