/*
 * Presents one kana handwriting question: loadQuestion stores the letter model and resource repo
 * in q1Vm and loads its character graphic, and inflateView then reads that question to fill the
 * titles, audio widget and button handlers. initView attaches page and write listeners to the
 * character view before loading its canvas page, and the page-finished callback draws the tracks
 * and turns handwriting on. Each recognition result either records the stroke as written or counts
 * a failure, and finishing the last stroke disables writing and calls q1Vm.resetButton. The
 * discardEndingCallback flag is shared by restartWriting and the write listener.
 */
package app.lesson.kana.study1

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.FragmentPrivadorWriteBinding
import app.datasync.AppPrefs
import app.kana.lesson.ModelItem
import app.kana.model.SingleLetterModel
import app.lesson.question.typing.LetterHelpDialog
import app.quiz.viewmodel2.CharacterQuizViewModel
import app.ui.util.getThemeColor
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class WritingFragment : BaseQuestionFragment() {

    /**
     * Created lazily through ViewModelProvider scoped to this fragment, so loadQuestion, the
     * bindings and the listeners all use the same instance.
     */
    val q1Vm by lazy { ViewModelProvider(this)[CharacterQuizViewModel::class.java] }

    /**
     * Set by restartWriting and cleared by onWriteFinished; while it is true,
     * onWrittenPathAnimated returns early, so an animation from an abandoned attempt cannot
     * advance strokes or end the question.
     */
    var discardEndingCallback: Boolean = false

    /**
     * Assigned in inflateView; initView and the click handlers assume it is set, and onDestroyView
     * checks isInitialized before using it.
     */
    lateinit var binding: FragmentPrivadorWriteBinding

    /**
     * Holds only the latest hint dialog so onDestroyView can dismiss it; each back-button tap
     * builds a new dialog and replaces this reference.
     */
    var dialog: LetterHelpDialog? = null


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {

        val binding = DataBindingUtil.inflate<FragmentPrivadorWriteBinding>(
            inflater,
            R.layout.fragment_privador_write_fragment,
            container,
            false
        )
        binding.questionVM = q1Vm

        binding.titleName = q1Vm.question.letter.text
        binding.subTitleName = q1Vm.question.letter.roman
        binding.lifecycleOwner = this@WritingFragment

        this.binding = binding


        binding.nextButton.setOnClickListener {
            onClearClicked()
        }
        binding.titleText.setOnClickListener {
            onRetryClicked()
        }

        binding.wordAudio.apply {
            // Looks the audio up by the letter's roman field; a null repo also leaves the resource
            // null.
            val resList = q1Vm.repo?.createKanaItems(
                q1Vm.question.letter.roman
            )
            // A missing list or empty list gives null.
            resource = resList?.firstOrNull()
            // The tint colours and the back-button listener are only set when the fragment has a
            // context; without one, the hint button does nothing.
            this@WritingFragment.context?.let { a ->
                defaultTintColor = getThemeColor(a, R.attr.colorThemePrimary)
                binding.backButton.setOnClickListener {
                    showHintDialog(a)
                }
                animationTintColor = getThemeColor(a, R.attr.colorThemePrimary)
            }
        }

        binding.wordAudio.setOnClickListener {
            onAudioClicked()
        }
        return binding.root
    }

    private fun showHintDialog(ctx: Context) {
        dialog = LetterHelpDialog.Builder(
            ctx,
            LetterHelpDialog.PrivaDorMode(q1Vm.question.letter),
            lessonActivity.resourceRepo
        ).build()
        // The dialog is built either way but shown only while the fragment is attached.
        if (isAdded) {
            dialog?.show()
        }
    }

    private fun onAudioClicked() {
        AudioResourceHost.playResource(
            binding.wordAudio
        )
    }

    private fun onRetryClicked() {
        // Listeners are cleared before submitting, so late recognition callbacks cannot change the
        // strokes after the answer is sent.
        binding.charView.clearListeners()
        submitAnswer()
    }

    private fun onClearClicked() {
        binding.charView.clearListeners()
        submitAnswer()
    }

    private fun onRestartClicked() {
        restartWriting()
    }

    fun restartWriting() {
        // A restart is ignored while recognition is running.
        if (this.binding.charView.isRecognizing()) return
        // The flag is raised before the animation is stopped, so the callback from that animation
        // is dropped.
        this.discardEndingCallback = true
        binding.charView.stopWrittenPathAnimation()
        binding.charView.enableHandwriting(true)
        binding.charView.resetStrokeIndex()
        binding.charView.resetWriteFailedTimes()
        binding.charView.hideAllStrokes()
        binding.charView.indicateStroke(Color.TRANSPARENT)
    }

    override fun initView() {
        binding.clearButton.setOnClickListener {
            onRestartClicked()
        }
        // The graph is only assigned when it is present; loadQuestion already reports false when
        // it is missing.
        val charGraph = q1Vm.charGraphic
        if(charGraph != null) {
            binding.charView.graphDatum = charGraph
        }
        binding.charView.pageListener = object : CharacterView.PageListener {
            override fun onDemonstrateFinished(view: CharacterView?) {

            }

            override fun onPageFinished2(view: WebView?, url: String?) {
                binding.charView.drawAllTracks()
                binding.charView.indicateStroke()
                // The guide finger appears only on the first stroke, and only until the preference
                // records it as shown.
                if (binding.charView.currentStrokeIndex == 0 && !AppPrefs.instance.isWritingFingerShowed()) {
                    binding.charView.showGuideFinger(0)
                }
                // Handwriting is enabled only after the page has loaded and the tracks are drawn.
                binding.charView.enableHandwriting(true)
            }

        }

        binding.charView.writeListener = object : CharacterView.WriteListener {
            override fun onWriteFinished() {
                discardEndingCallback = false
            }

            override fun onWrittenPathAnimated(strokeIndex: Int) {
                if (discardEndingCallback) return
                // After the last stroke is animated, indication stops, writing is disabled and the
                // button is re-enabled through resetButton.
                if (binding.charView.isLastStroke(strokeIndex)) {
                    binding.charView.stopIndicatingStroke()
                    binding.charView.enableHandwriting(false)
                    q1Vm.resetButton()
                    binding.charView.redrawWrittenHistory()
                } else {
                    binding.charView.indicateStroke()
                }
            }

            override fun onRecognized(result: String?) {
                if (result == null) return
                // "0" marks the stroke as written correctly
                if (result == "0") {
                    binding.charView.putWrittenHistory(
                        binding.charView.mCurrentStrokeIndex, true
                    )
                    binding.charView.resetWriteFailedTimes()
                    if (!AppPrefs.instance.isWritingFingerShowed()) {
                        binding.charView.removeGuideFinger()
                    }
                    // On the last stroke the index stays put; onWrittenPathAnimated ends the
                    // question once its path has been animated.
                    if (!binding.charView.isLastStroke(binding.charView.mCurrentStrokeIndex)) {
                        binding.charView.incrementStrokeIndex()
                    }
                } else {
                    if (!AppPrefs.instance.isWritingFingerShowed()) {
                        binding.charView.removeGuideFinger()
                    }
                    // Failures count per stroke: tries 1 and 2 only count, tries 3 to 5 twinkle
                    // the stroke, and try 6 resets the count to 0, flashes the stroke, records it
                    // as not written and moves on or ends.
                    binding.charView.incrementWriteFailedTimes()
                    // hint the stroke after 3 failed tries, give it up after 6
                    if (binding.charView.writeFailedTimes >= 3 && binding.charView.writeFailedTimes < 6) {
                        binding.charView.twinkleCurrentStroke()
                    } else if (binding.charView.writeFailedTimes >= 6) {
                        binding.charView.resetWriteFailedTimes()
                        binding.charView.flashCurrentStroke()
                        binding.charView.putWrittenHistory(binding.charView.mCurrentStrokeIndex, false)
                        if (binding.charView.isLastStroke(binding.charView.mCurrentStrokeIndex)) {
                            binding.charView.stopIndicatingStroke()
                            binding.charView.enableHandwriting(false)
                            q1Vm.resetButton()
                            // The redraw is posted 500 ms later rather than run at once after
                            // flashCurrentStroke.
                            binding.charView.postDelayed(Runnable { binding.charView.redrawWrittenHistory() }, 500L)
                        } else {
                            binding.charView.incrementStrokeIndex()
                            binding.charView.indicateStroke()
                        }
                    }
                }
            }

        }
        // Loaded last, so the page listener is already in place when the page finishes.
        binding.charView.loadCanvasPage()
    }

    override fun buildAnswer(): AnswerState {
        // The answer is a default AnswerState whatever strokes were written.
        return AnswerState()
    }

    override fun getAnswer(): String {
        return q1Vm.question.letter.text
    }

    override fun onQuestionShown() {
        AudioResourceHost.playResource(
            binding.wordAudio
        )
    }

    override fun loadQuestion(question: ModelItem): Boolean {
        val q = question.model
        if (q != null) {
            // The cast throws if the model is not a SingleLetterModel.
            q as SingleLetterModel
            q1Vm.question = q
            q1Vm.repo = lessonActivity.resourceRepo
            q1Vm.loadCharGraphic(q.letter.text)
        }
        // True only if a question is set and its graphic loaded; with a null model the result
        // depends on any earlier state in q1Vm.
        return q1Vm.hasQuestion() && q1Vm.charGraphic != null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving any writing view marks the guide finger as shown, so later questions skip it.
        if (AppPrefs.instance.isWritingFingerShowed() == false) {
            AppPrefs.instance.setWritingFingerShowed(true)
        }
        // The binding is absent if the view was never inflated, so the WebView and dialog are
        // cleaned up only when it exists.
        if (this::binding.isInitialized) {
            binding.charView.releaseWebView()
            dialog?.dismiss()
        }
    }

}
