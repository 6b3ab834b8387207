/*
 * Runs a handwriting question in which the learner traces one character stroke by stroke on a
 * CharacterView, with three hint levels and a continue button that unlocks when the character is
 * done. isQuestionSupported stores the model and disables the button, createQuestionView inflates
 * the binding, and onQuestionViewReady loads the stroke graph, registers listeners and loads the
 * canvas page. Recognition results move the stroke index forward or go to handleWriteFailure.
 * Finishing the last stroke sets writtenFinished and enables the button. The flags
 * writtenFinished, discardEndingCallback, currentLvl and firstTimeCheck are shared by these
 * callbacks and the reset and level buttons.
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
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.ViewEffect.PressEffect
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R
import app.exercise.model.ComponentItem as T3014Model
import com.dorsara.cn.widget.CharacterView

class WritingFragment<T : WordItem> : BaseQuestionFragment<T>() {

    /**
     * Returns an empty string; the outcome is reported only through notifyAnswerResult in
     * onContinueClick.
     */
    override fun getAnswer(): String {
            return ""
        }

    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }

    private lateinit var binding: Q3007FragmentBinding
    /**
     * Drives the continue button through data binding; updateState(true) enables it once writing
     * ends or when no stroke data exists.
     */
    private val vm = ButtonStateViewModel()
    private var model: T3014Model? = null
    private var characterGraphic: StrokeGraph? = null
    var currentLvl = 0 // 0: 看着笔迹，1：看着箭头，2：无提示

    // 当前笔迹写完
    var writtenFinished = false

    // 当前笔迹调用结束回调
    var discardEndingCallback = false

    /**
     * Every other method reads the lateinit binding, so this must run before them; onDestroy
     * guards it with isInitialized.
     */
    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3007, group, false)
        binding.vm = vm
        binding.lifecycleOwner = this
        return binding.rootLayout
    }

    private fun onResetClick(view: View) {
        resetCharacter()
    }


    /**
     * Listeners are cleared before submitting, and the result is always reported as false,
     * whatever the failure count was.
     */
    private fun onContinueClick(view: View) {
        binding.characterView.clearListeners()
        submitAnswer()
        notifyAnswerResult(false)
    }

    /**
     * Does nothing once the character is finished, so a level change or late page load cannot
     * bring hints back; any currentLvl outside 0 to 2 also does nothing.
     */
    fun advanceByLevel() {
        if (writtenFinished) {
            return
        }
        when (currentLvl) {
            0 -> {
                startLevel0()
            }

            1 -> {
                startLevel1()
            }

            2 -> {
                startLevel2()
            }
        }
    }

    // 重置书写状态，并按当前等级重新提示
    fun resetCharacter() {
        // Ignored while a stroke is being recognized, so a pending onRecognized cannot act on a
        // stroke index that was just reset.
        if (binding.characterView.isRecognizing()) {
            return
        }
        // The flag is set before the animation stops, so any onWrittenPathAnimated from the
        // cancelled drawing is dropped until onWriteFinished clears it.
        discardEndingCallback = true
        writtenFinished = false
        binding.characterView.stopWrittenPathAnimation()
        binding.characterView.enableHandwriting(true)
        binding.characterView.resetStrokeIndex()
        binding.characterView.resetWriteFailedTimes()
        binding.characterView.hideAllStrokes()
        // Stroke 0 is demonstrated first; advanceByLevel then keeps it at level 0 and stops it at
        // levels 1 and 2.
        binding.characterView.demonstrateStroke(0)
        advanceByLevel()
    }

    // 隐藏所有提示，包括描红、箭头
    fun startLevel2() {
        // Level 2 removes both aids; level 1 keeps only the tracks and level 0 keeps both.
        binding.characterView.stopIndicatingStroke()
        binding.characterView.hideTracks()
    }

    // 描红+箭头
    fun startLevel0() {
        binding.characterView.demonstrateStroke()
        binding.characterView.drawAllTracks()
    }

    // 箭头
    fun startLevel1() {
        binding.characterView.stopIndicatingStroke()
        binding.characterView.drawAllTracks()
    }

    override fun onQuestionViewReady() {
        // model is set only by isQuestionSupported; without it nothing is shown or wired,
        // including the continue button.
        val cp = model ?: return
        binding.title3007.setGone()
        binding.subTitle3007.setGone()
        binding.title.show()
        binding.subtitle.setGone()
        binding.title.text =
            binding.title.context.getString(R.string.question_3014)
        val characterGraphic = CharacterGraphicLoader().getCharacterGraphic(
            cp.component.id,
            LearnBookManager.getCharCode(cp.component.id)
        )
        this.characterGraphic = characterGraphic
        // Without stroke data the reset and level buttons stay hidden, but continue is still
        // wired and enabled.
        if (characterGraphic != null) {
            binding.swipeBtn.show()
            binding.displayBtn.show()
            binding.displayBtn.bindLevel(currentLvl)
            binding.characterView.graphDatum = characterGraphic
            // Starts the view at the first stroke, with only the listeners registered below.
            binding.characterView.clearListeners()
            binding.characterView.resetStrokeIndex()
            binding.characterView.setPageListener(object : CharacterView.PageListener {
                // Registered before loadCanvasPage, so the first hint and handwriting are enabled
                // only after the page has loaded.
                override fun onPageFinished2(view: WebView?, url: String?) {
                    advanceByLevel()
                    binding.characterView.enableHandwriting(true)
                }

                override fun onDemonstrateFinished(view: CharacterView?) {

                }
            })

            binding.characterView.setWriteListener(object : CharacterView.WriteListener {
                override fun onWriteFinished() {
                    // Clears the reset flag when the learner completes a new stroke, so later
                    // animation callbacks count again.
                    discardEndingCallback = false
                }

                override fun onWrittenPathAnimated(index: Int) {
                    if (discardEndingCallback) {
                        return
                    }
                    // The last stroke ends the question; any other stroke re-applies the current
                    // level's hint to the next stroke.
                    if (binding.characterView.isLastStroke(index)) {
                        // 写完了
                        writtenFinished = true
                        binding.characterView.stopIndicatingStroke()
                        binding.characterView.enableHandwriting(false)
                        vm.updateState(true)
                        binding.characterView.redrawWrittenHistory()
                        // firstTimeCheck limits the success sound to one play per fragment, even
                        // after a reset and rewrite.
                        if (firstTimeCheck) {
                            firstTimeCheck = false
                            soundPoolManager?.playResult(true)
                        }
                    } else {
                        advanceByLevel()
                    }
                }

                override fun onRecognized(result: String?) {
                    if (result != null) {
                        // A result of "0" counts as an accepted stroke, any other non-null result
                        // as a failure, and null is ignored. On the last stroke the index is not
                        // advanced, so isLastStroke matches in onWrittenPathAnimated.
                        if (result == "0") {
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
                        } else {
                            handleWriteFailure()
                        }
                    }
                }
            })
            binding.characterView.loadCanvasPage()
        } else {
            vm.updateState(true)
        }
        // Wired in both branches, so continue works even without stroke data.
        binding.lessonButton.setOnClickListener { onContinueClick(it) }
        binding.swipeBtn.setOnClickListener { onResetClick(it) }
        // Stores the chosen level before re-applying hints, because advanceByLevel reads
        // currentLvl.
        binding.displayBtn.changeCallback = {
            currentLvl = it
            advanceByLevel()
        }
    }

    private fun handleWriteFailure() {
        if (!AppPrefs.getInstance().isWritingFingerShowed()) {
            binding.characterView.removeGuideFinger()
        }
        // Escalates per stroke: failures 1 and 2 only count, 3 to 5 twinkle the stroke, and the
        // 6th resets the count to 0, flashes the stroke, records it as failed and moves on. For
        // example, six misses on stroke 2 of 5 demonstrate stroke 3.
        binding.characterView.incrementWriteFailedTimes()
        if (binding.characterView.writeFailedTimes >= 3 && binding.characterView.writeFailedTimes < 6) {
            // 3~5次闪烁
            binding.characterView.twinkleCurrentStroke()
        } else if (binding.characterView.writeFailedTimes >= 6) {
            // 六次，指导
            binding.characterView.resetWriteFailedTimes()
            binding.characterView.flashCurrentStroke()
            binding.characterView.putWrittenHistory(binding.characterView.mCurrentStrokeIndex, false)
            // This path ends the character without onWrittenPathAnimated; the redraw and sound run
            // 500 ms later in finishWriteDelayed.
            if (binding.characterView.isLastStroke(binding.characterView.mCurrentStrokeIndex)) {
                // 写完了
                writtenFinished = true
                binding.characterView.stopIndicatingStroke()
                binding.characterView.enableHandwriting(false)
                vm.updateState(true)
                // 延时结束
                binding.characterView.postDelayed({
                    finishWriteDelayed()
                }, 500)
            } else {
                binding.characterView.incrementStrokeIndex()
                binding.characterView.demonstrateStroke()
            }
        }
    }

    /**
     * Repeats the final steps of the successful-completion path in onWrittenPathAnimated.
     */
    private fun finishWriteDelayed() {
        binding.characterView.redrawWrittenHistory()
        if (firstTimeCheck) {
            firstTimeCheck = false
            soundPoolManager?.playResult(true)
        }
    }

    var firstTimeCheck = true

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // The button is disabled before the type check, so it starts disabled whether or not the
        // question is supported.
        vm.postState(
            ButtonState(
                ButtonState.STATE_DISABLE,
                PressEffect(),
                R.string.btn_continue
            )
        )
        // The continue button starts disabled. It is enabled when the last stroke finishes, or at
        // once when there is no stroke data.
        if (question.model is T3014Model) {
            model = question.model as T3014Model
        }
        return model != null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips release when the view was never created, which would otherwise throw on the
        // uninitialized binding.
        if (::binding.isInitialized) {
            binding.characterView.releaseWebView()
        }
    }
}
