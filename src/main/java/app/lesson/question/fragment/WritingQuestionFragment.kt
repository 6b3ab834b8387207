/*
 * Has the learner trace one character stroke by stroke in a CharacterView, using stroke data
 * loaded for the question's StrokeReview. isQuestionSupported must run first: it stores the model
 * and disables the continue button. onQuestionViewReady then attaches page and write listeners and
 * loads the canvas page. Each recognition result either advances the stroke index or counts a
 * failure, and finishing the last stroke turns off handwriting and updates the button state. The
 * listeners and startWriting coordinate through the discardEndingCallback, firstTimeCheck and
 * writtenFinished flags.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.course.model.StrokeGraph
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q3007FragmentBinding
import app.datasync.AppPrefs
import app.db.helper.CharacterGraphicLoader
import app.exercise.model.StrokeReview
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.ViewEffect.PressEffect
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class WritingQuestionFragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: Q3007FragmentBinding
    private var characterGraphic: StrokeGraph? = null
    /**
     * Created together with the fragment, so isQuestionSupported can post a button state before
     * createQuestionView binds this view model to the layout.
     */
    private var viewModel = ButtonStateViewModel()

    /**
     * While true, onWrittenPathAnimated ignores its callbacks. startWriting sets it, and the
     * listener's onWriteFinished clears it.
     */
    var discardEndingCallback: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Keeps the success sound to one play per fragment instance: the first completed pass clears
     * it.
     */
    var firstTimeCheck: Boolean = true
        set(value) {
            field = value
        }

    /**
     * Set true when the last stroke completes, either by animation or after six failures;
     * startWriting resets it to false.
     */
    var writtenFinished = false

    /**
     * Filled only by isQuestionSupported when the question's model is a StrokeReview.
     */
    private var model: StrokeReview? = null



    /**
     * There is no typed answer; the outcome is reported through notifyAnswerResult in
     * onResetClick.
     */
    override fun getAnswer(): String {
        return ""
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3007, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.rootLayout

    }

    override fun onQuestionViewReady() {
        // With no stored StrokeReview, nothing is wired up and the view stays as inflated.
        val model = model?: return

        // Hides the layout's own title pair and shows the generic title and subtitle instead.
        setGone(binding.title3007)
        setGone(binding.subTitle3007)
        show(binding.title)
        show(binding.subtitle)
        binding.title.setText(binding.title.context.getString(R.string.question_3008))

        binding.subtitle.setText(model.stroke.trans)
        val character = model.stroke.text

        // The stroke graph is looked up by the character text and its code from LearnBookManager;
        // a null result means there is no stroke data.
        val characterGraphic = CharacterGraphicLoader().getCharacterGraphic(
            character,
            LearnBookManager.getCharCode(character)
        )
        this.characterGraphic = characterGraphic
        if (characterGraphic != null) {
            show(binding.swipeBtn)
            setGone(binding.displayBtn)
            binding.characterView.graphDatum = characterGraphic
            // Removes the previous listeners and returns to stroke 0 before new listeners are
            // attached, so callbacks from an earlier setup do not fire.
            binding.characterView.clearListeners()
            binding.characterView.resetStrokeIndex()
            binding.characterView.pageListener = object : CharacterView.PageListener {
                override fun onPageFinished2(view: WebView?, url: String?) {
                    // Handwriting is enabled only once the canvas page reports it has loaded.
                    resetCharacter()
                    binding.characterView.enableHandwriting(true)
                }

                override fun onDemonstrateFinished(charView: CharacterView?) {
                }

            }
            binding.characterView.writeListener = object : CharacterView.WriteListener {
                override fun onWriteFinished() {
                    discardEndingCallback = false
                }

                override fun onRecognized(score: String?) {
                    score?.let {
                        // A score of "0" counts as a match: the current stroke is recorded as
                        // written (true) and the failure count resets. The index then advances
                        // unless this was the last stroke; for example, on stroke 4 of 5 it moves
                        // to stroke 5.
                        if (score == "0") {
                            binding.characterView.putWrittenHistory(binding.characterView.mCurrentStrokeIndex, true)
                            binding.characterView.resetWriteFailedTimes()
                            if (!AppPrefs.getInstance().isWritingFingerShowed()) {
                                binding.characterView.removeGuideFinger()
                            }
                            if (!binding.characterView.isLastStroke(binding.characterView.mCurrentStrokeIndex)) {
                                binding.characterView.incrementStrokeIndex()
                            }
                        } else {
                            handleWriteFailure(this@WritingQuestionFragment)
                        }
                    }
                }

                // Reached only from the delayed callback in handleWriteFailure. It redraws the
                // written history and plays the success sound on the first completion.
                private fun onWriteFinished(fragment: WritingQuestionFragment<T>) {
                    fragment.binding.characterView.redrawWrittenHistory()
                    if (fragment.firstTimeCheck) {
                        fragment.firstTimeCheck = false
                        fragment.soundPoolManager?.playResult(true)
                    }
                }

                override fun onWrittenPathAnimated(strokeIndex: Int) {
                    // Suppresses callbacks from an animation that a restart in startWriting has
                    // superseded.
                    if (discardEndingCallback) {
                        return
                    }

                    // The last stroke ends the exercise and enables the button. Any other stroke
                    // re-indicates the current stroke and redraws the tracks through
                    // resetCharacter.
                    if (binding.characterView.isLastStroke(strokeIndex)) {
                        writtenFinished = true
                        binding.characterView.stopIndicatingStroke()
                        binding.characterView.enableHandwriting(false)
                        viewModel.updateState(true)

                        binding.characterView.redrawWrittenHistory()
                        if (firstTimeCheck) {
                            firstTimeCheck = false
                            soundPoolManager?.playResult(true)
                        }
                    } else {
                        resetCharacter()
                    }
                }

                private fun handleWriteFailure(fragment: WritingQuestionFragment<T>) {
                    if (!AppPrefs.getInstance().isWritingFingerShowed()) {
                        fragment.binding.characterView.removeGuideFinger()
                    }

                    fragment.binding.characterView.incrementWriteFailedTimes()
                    // Failures 1–2 only increment the count, failures 3–5 make the stroke twinkle,
                    // and the 6th resets the count to 0, flashes the stroke and records it as not
                    // written (false). For example, a 6th miss on stroke 2 of 5 moves to stroke 3
                    // and indicates it.
                    if (fragment.binding.characterView.writeFailedTimes >= 3
                        && fragment.binding.characterView.writeFailedTimes < 6
                    ) {
                        fragment.binding.characterView.twinkleCurrentStroke()
                    } else if (fragment.binding.characterView.writeFailedTimes >= 6) {
                        fragment.binding.characterView.resetWriteFailedTimes()
                        fragment.binding.characterView.flashCurrentStroke()
                        fragment.binding.characterView.putWrittenHistory(
                            fragment.binding.characterView.mCurrentStrokeIndex,
                            false
                        )

                        if (fragment.binding.characterView.isLastStroke(fragment.binding.characterView.mCurrentStrokeIndex)) {
                            fragment.writtenFinished = true
                            fragment.binding.characterView.stopIndicatingStroke()
                            fragment.binding.characterView.enableHandwriting(false)
                            fragment.viewModel.updateState(true)
                            // Redrawing the history and playing the sound wait 500 ms after the
                            // final stroke is given up.
                            fragment.binding.characterView.postDelayed({
                                onWriteFinished(
                                    fragment
                                )
                            }, 500)
                        } else {
                            fragment.binding.characterView.incrementStrokeIndex()
                            fragment.binding.characterView.indicateStroke()
                        }
                    }
                }

            }
            binding.characterView.loadCanvasPage()

        } else {
            // Without stroke data the button is enabled straight away, since no writing is
            // possible.
            viewModel.updateState(true)
        }
        binding.lessonButton.setOnClickListener {
            onResetClick(it)
        }
        binding.swipeBtn.setOnClickListener {
            onStartClick(it)
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The continue button starts disabled and becomes enabled only through updateState(true).
        viewModel.postState(ButtonState(ButtonState.STATE_DISABLE, PressEffect(), R.string.btn_continue))
        val m = question.model
        if(m is StrokeReview){
            this.model = m
        }
        return  (model != null)
    }

    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }


    private fun onStartClick(it: View) {
        startWriting()
    }

    private fun onResetClick(it: View) {
        // Listeners are detached first, so no recognition or animation callback runs after the
        // answer is submitted, which is then reported as false.
        binding.characterView.clearListeners()
        submitAnswer()
        notifyAnswerResult(false)
    }


    fun startWriting() {
        // A restart is ignored while a stroke is still being recognized.
        if (binding.characterView.isRecognizing()) {
            return
        }
        // Marks any pending path-animation callback as stale, so it cannot finish the exercise
        // during the restart.
        discardEndingCallback = true
        writtenFinished = false

        binding.characterView.stopWrittenPathAnimation()
        binding.characterView.enableHandwriting(true)

        binding.characterView.resetStrokeIndex()
        binding.characterView.resetWriteFailedTimes()
        binding.characterView.hideAllStrokes()
        // Starts again from stroke 0 with no strokes shown; resetCharacter then indicates the
        // current stroke and draws the tracks.
        binding.characterView.indicateStroke(0)
        resetCharacter()
    }

    /**
     * Shared by the page-load listener, the non-final animation callback and startWriting.
     */
    fun resetCharacter() {
        binding.characterView.indicateStroke()
        binding.characterView.drawAllTracks()
    }


    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit, so the WebView is released only if the view was actually created.
        if (this::binding.isInitialized) {
            binding.characterView.releaseWebView()
        }
    }

}
