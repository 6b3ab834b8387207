/*
 * Has the learner write a character stroke by stroke on a CharacterView, with a hint level
 * deciding how much guidance is drawn. isQuestionSupported stores the StrokeQuestion and posts the
 * continue-button state. onQuestionViewReady then loads the character graphic, attaches page and
 * write listeners, and loads the canvas page, whose load callback applies the level and enables
 * handwriting. Recognition results either advance the stroke index or count failures, and the last
 * stroke's completion marks the character finished, enables the button and plays the result sound
 * once. The listeners and the restart path share the flags discardEndingCallback, writtenFinished
 * and firstTimeCheck.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.datasync.AppPrefs
import app.theme.ViewEffect.PressEffect
import app.ui.util.setGone
import app.ui.util.show
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.course.model.StrokeGraph
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.StrokeQuestion
import app.databinding.Q3007FragmentBinding
import app.db.helper.CharacterGraphicLoader
import app.lesson.download.LearnBookManager
import app.quiz.viewmodel.ButtonStateViewModel
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class StrokeWriteFragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: Q3007FragmentBinding
    private var questionModel: StrokeQuestion? = null
    private var characterGraphic: StrokeGraph? = null

    /**
     * Set by startWriting so that path-animation callbacks from the attempt being replaced are
     * ignored; onWriteFinished clears it again.
     */
    var discardEndingCallback: Boolean = false
    /**
     * Becomes true once the last stroke is handled; dispatchLevel then stops redrawing guidance
     * over the finished character.
     */
    var writtenFinished: Boolean = false

    private val viewModel = ButtonStateViewModel()


    /**
     * Hint level used by dispatchLevel: 0, 1 or 2, where the default 2 shows no tracks; any other
     * value changes nothing. displayBtn.changeCallback updates it.
     */
    var currentLvl = 2
    /**
     * Lets the result sound play only on the first completion, even after the learner restarts
     * with startWriting.
     */
    var firstTimeCheck = true


    /**
     * Clears the view's listeners and reports the answer as not correct through
     * notifyAnswerResult(false).
     */
    private fun onResetClick() {
        binding.characterView.clearListeners()
        getStatusTone()
        notifyAnswerResult(false)
    }

    private fun onSwipeClick() {
        startWriting()
    }

    /**
     * Level 0 indicates the stroke and draws all tracks, level 1 draws the tracks without
     * indicating, and level 2 stops indicating and hides the tracks.
     */
    fun dispatchLevel() {
        if (writtenFinished) return
        when (currentLvl) {
            0 -> showGuide()
            1 -> {
                showGuideAfterReset()
            }
            2 -> {
                showStrokeHint()
            }
        }
    }


    /**
     * Ignored while a recognition is running. Otherwise the stroke index, failure count and drawn
     * strokes are reset, stroke 0 is indicated and the level is reapplied. Setting
     * discardEndingCallback first stops a leftover animation callback from marking the new attempt
     * finished.
     */
    fun startWriting() {
        if (binding.characterView.isRecognizing()) {
            return
        }

        discardEndingCallback = true

        writtenFinished = false

        binding.characterView.stopWrittenPathAnimation()
        binding.characterView.enableHandwriting(true)
        binding.characterView.resetStrokeIndex()
        binding.characterView.resetWriteFailedTimes()
        binding.characterView.hideAllStrokes()
        binding.characterView.indicateStroke(0)
        dispatchLevel()
    }



    fun showStrokeHint() {
        binding.characterView.stopIndicatingStroke()
        binding.characterView.hideTracks()
    }

    fun isWrittenFinished(): Boolean = writtenFinished


    fun showGuide() {
        binding.characterView.indicateStroke()
        binding.characterView.drawAllTracks()
    }

    fun showGuideAfterReset() {
        binding.characterView.stopIndicatingStroke()
        binding.characterView.drawAllTracks()
    }

    override fun getAnswer(): String {
        return ""
    }

    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }

    /**
     * Setting the lifecycle owner lets the layout observe the state held in viewModel.
     */
    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_q3007,
            group, false
        )
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.rootLayout
    }

    /**
     * Runs only when isQuestionSupported has stored a StrokeQuestion; otherwise no views are set
     * up.
     */
    override fun onQuestionViewReady() {
        questionModel?.let { q ->
            setGone(binding.title3007)
            setGone(binding.subTitle3007)
            show(binding.title)
            show(binding.subtitle)
            binding.title.text =
                binding.title.context.getString(R.string.question_3009)
            binding.subtitle.text = q.stroke.trans

            // Gives the level button the current level so its display matches dispatchLevel.
            binding.displayBtn.bindLevel(currentLvl)


            // The graphic is looked up by the stroke's text and its char code. When it is null,
            // the swipe and display buttons stay as they were and the continue button is enabled
            // at once, so the learner is not blocked.
            val graph =
                CharacterGraphicLoader().getCharacterGraphic(
                    q.stroke.text,
                    LearnBookManager.getCharCode(q.stroke.text),
                )
            characterGraphic = graph
            if (graph != null) {
                // graphics is ready
                show(binding.swipeBtn)
                show(binding.displayBtn)

                binding.characterView.graphDatum = graph




                // Old listeners and the stroke index are cleared before the new listeners are
                // attached, so a reused view starts again at stroke 0.
                binding.characterView.clearListeners()
                binding.characterView.resetStrokeIndex()


                binding.characterView.pageListener = object : CharacterView.PageListener {
                    override fun onDemonstrateFinished(view: CharacterView?) {
                    }

                    // Guidance and handwriting are switched on only after the canvas page has
                    // loaded. For that reason loadCanvasPage is called only after both listeners
                    // are set.
                    override fun onPageFinished2(view: WebView?, url: String?) {
                        dispatchLevel()
                        binding.characterView.enableHandwriting(true)
                    }

                }
                binding.characterView.writeListener = object : CharacterView.WriteListener {
                    override fun onRecognized(res: String?) {
                        if (res == null) return
                        // "0": 识别通过
                        when (res) {
                            "0" -> {
                                // The stroke is recorded as written correctly and the failure
                                // count is reset. On the last stroke the index is not incremented,
                                // and onWrittenPathAnimated finishes the character instead.
                                binding.characterView.putWrittenHistory(
                                    binding.characterView.mCurrentStrokeIndex,
                                    true
                                )
                                binding.characterView.resetWriteFailedTimes()
                                if (!AppPrefs.getInstance().isWritingFingerShowed()) {
                                    binding.characterView.removeGuideFinger()
                                }
                                if (!binding.characterView.isLastStroke(binding.characterView.mCurrentStrokeIndex)) {
                                    binding.characterView.incrementStrokeIndex()
                                }
                            }

                            else -> {
                                onWriteAttempt(this@StrokeWriteFragment)
                            }
                        }

                    }

                    // For a character with 5 strokes (indices 0 to 4), the animation for index 2
                    // reapplies the level for the next stroke, and the animation for index 4
                    // finishes the character.
                    override fun onWrittenPathAnimated(strokeIndex: Int) {
                        if (discardEndingCallback) {
                            return
                        }
                        if (!binding.characterView.isLastStroke(strokeIndex)) {
                            dispatchLevel()
                        } else {
                            writtenFinished = true
                            binding.characterView.stopIndicatingStroke()
                            binding.characterView.enableHandwriting(false)
                            viewModel.updateState(true)
                            binding.characterView.redrawWrittenHistory()
                            if (firstTimeCheck) {
                                firstTimeCheck = false
                                soundPoolManager?.playResult(true)
                            }
                        }

                    }

                    override fun onWriteFinished() {
                        discardEndingCallback = false
                    }
                }
                binding.characterView.loadCanvasPage()

            } else {
                viewModel.updateState(true)
            }
            binding.lessonButton.setOnClickListener {
                onResetClick()
            }
            binding.swipeBtn.setOnClickListener {
                onSwipeClick()
            }
            binding.displayBtn.changeCallback = { lvl ->
                currentLvl = lvl
                dispatchLevel()
            }
        }
    }

    /**
     * Handles a failed recognition by counting failures. Failures 1 and 2 only remove the finger
     * guide when that applies, failures 3 to 5 make the stroke twinkle, and at 6 the count resets,
     * the stroke is flashed and recorded as not written correctly. The fragment arrives as w,
     * which is the same instance as this.
     */
    private fun <T : WordItem> onWriteAttempt(w: StrokeWriteFragment<T>) {
        if (!AppPrefs.getInstance().isWritingFingerShowed()) {
            w.binding.characterView.removeGuideFinger()
        }

        w.binding.characterView.incrementWriteFailedTimes()

        //  失败3到5次: 闪烁当前笔画
        if (w.binding.characterView.writeFailedTimes in 3 until 6) {
            w.binding.characterView.twinkleCurrentStroke()
        }

        //  失败6次后: 提示当前笔画并跳到下一笔
        if (w.binding.characterView.writeFailedTimes >= 6) {
            w.binding.characterView.resetWriteFailedTimes()
            w.binding.characterView.flashCurrentStroke()
            w.binding.characterView.putWrittenHistory(
                w.binding.characterView.mCurrentStrokeIndex,
                false
            )
            // On the last stroke the finishing steps happen here rather than in
            // onWrittenPathAnimated. The history redraw and the sound run from the view after a
            // 500 ms delay.
            if (w.binding.characterView.isLastStroke(w.binding.characterView.mCurrentStrokeIndex)) {
                w.writtenFinished = true
                w.binding.characterView.stopIndicatingStroke()
                w.binding.characterView.enableHandwriting(false)
                w.viewModel.updateState(true)
                w.binding.characterView.postDelayed({
                    finishWriting(w)
                }, 500)
            } else {
                // For any stroke but the last, the learner moves on to the next stroke without
                // passing it.
                w.binding.characterView.incrementStrokeIndex()
                w.binding.characterView.indicateStroke()
            }
        }
    }


    /**
     * Does the same final redraw and one-time sound as the last-stroke branch of
     * onWrittenPathAnimated.
     */
    private fun <T : WordItem> finishWriting(w: StrokeWriteFragment<T>) {
        w.binding.characterView.redrawWrittenHistory()
        if (w.firstTimeCheck) {
            w.firstTimeCheck = false
            w.soundPoolManager?.playResult(true)
        }
    }

    /**
     * The enabled continue-button state is posted on every call, before the model type is checked.
     * Only a StrokeQuestion model is stored, and the result is whether a model is held.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        viewModel.postState(
            ButtonState(
                ButtonState.STATE_ENABLE,
                PressEffect(),
                R.string.btn_continue
            )
        )
        when (val m = question.model) {
            is StrokeQuestion -> {
                this.questionModel = m
            }
        }
        return this.questionModel != null
    }

    /**
     * The WebView is released only if createQuestionView has run, since onDestroy can come before
     * the binding exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.characterView.releaseWebView()
        }

    }
}
