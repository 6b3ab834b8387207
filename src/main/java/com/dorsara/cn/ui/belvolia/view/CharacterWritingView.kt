/*
 * Drives a stroke-by-stroke handwriting exercise on a CharacterView that is inflated from a
 * data-binding layout. loadGraphicDatum must run first: it hands the stroke data to the canvas,
 * resets counters and installs the page and write listeners. When the page finishes loading, the
 * options and the current display level are applied and cb.onPageLoaded fires. Recognition results
 * then either record the stroke and advance, or escalate through failure feedback. The last stroke
 * sets nowFinished and everFinished, disables handwriting and fires cb.onCharacterFinished, while
 * the hint countdown, reset and replay share isHintShowing and mTimer.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.StrokeGraph
import app.databinding.CharacterViewBinding
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class CharacterWritingView : FrameLayout {
    /**
     * Read by applyOptions after each page load; both options default to true.
     */
    class InitParams(
        var showWaterPrint: Boolean = true,
        var showStrokeAnimation: Boolean = true,
    )

    /**
     * Receives onPageLoaded after every page load and onCharacterFinished when the last stroke
     * completes.
     */
    var cb: WritingCallback? = null
    private var graphicDatum: StrokeGraph? = null
    /**
     * Set once the last stroke completes and cleared by loadGraphicDatum and replay; while true,
     * runCurrentLevel does nothing. everFinished is never cleared in this class.
     */
    var nowFinished: Boolean = false
    var everFinished: Boolean = false
    /**
     * While true, onWrittenPathAnimated is ignored; onWriteFinished sets it back to false.
     */
    var discardEndingCallback: Boolean = false
    var mTimer: CountDownTimer? = null
    /**
     * 0 shows the hint, 1 the tracks only and 2 the full character; any other value makes
     * runCurrentLevel do nothing.
     */
    var currentDisplayLevel: Int = 0
    /**
     * Guards startHintCountdown so that a running hint timer is not replaced by a second one.
     */
    var isHintShowing: Boolean = false

    var initParams: InitParams = InitParams()

    interface WritingCallback {
        fun onPageLoaded()

        fun onCharacterFinished()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot true, so the layout becomes this view's child; the binding
        // field is declared below and assigned only here.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.character_wiringting_view, this, true)
    }

    /**
     * Called after a page load, after each non-final stroke animation and after replay.
     */
    fun runCurrentLevel() {
        if (nowFinished) {
            return
        }
        when (currentDisplayLevel) {
            0 -> showHint()
            1 -> showWaterPrintOnly()
            2 -> showFullCharacter()
        }
    }

    fun applyOptions() {
        if (initParams.showStrokeAnimation) {
            binding.characterView.demonstrateStroke()
        }
        if (initParams.showWaterPrint) {
            binding.characterView.drawAllTracks()
        }
    }

    fun showFullCharacter() {
        binding.characterView.stopIndicatingStroke()
        binding.characterView.hideTracks()
    }

    /**
     * The timer runs 3000 ms with an empty 1000 ms tick, and only its finish matters, which hides
     * the hint again.
     */
    fun startHintCountdown() {
        if (isHintShowing) {
            return
        }
        mTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                stopHintCountdown()
            }
        }
        mTimer?.start()
        binding.characterView.drawAllTracks()
        binding.characterView.demonstrateStroke()
        isHintShowing = true
    }

    fun loadGraphicDatum(graphicDatum: StrokeGraph, p: InitParams) {
        initParams = p
        this.graphicDatum = graphicDatum
        nowFinished = false
        binding.characterView.graphDatum = graphicDatum
        binding.characterView.loadCanvasPage()
        binding.characterView.enableHandwriting(true)

        // Old listeners and the stroke and failure counters are cleared before new listeners are
        // attached, so a reload starts at stroke 0.
        binding.characterView.clearListeners()
        binding.characterView.resetStrokeIndex()
        binding.characterView.resetWriteFailedTimes()
        binding.characterView.pageListener = object : CharacterView.PageListener {
            override fun onPageFinished2(view: WebView?, url: String?) {
                binding.characterView.enableHandwriting(true)
                applyOptions()
                runCurrentLevel()
                cb?.onPageLoaded()
            }

            override fun onDemonstrateFinished(view: CharacterView?) {
            }

        }
        binding.characterView.writeListener = object : CharacterView.WriteListener {

            // Escalates per stroke: failures 1–2 do nothing, 3–5 twinkle the stroke, and the 6th
            // resets the count, flashes the stroke and records it as failed before moving on or
            // finishing.
            private fun CharacterWritingView.handleWriteFailure() {
                with(binding.characterView) {
                    incrementWriteFailedTimes()
                    if (writeFailedTimes >= 3 && writeFailedTimes < 6) {
                        // 闪烁当前笔画
                        twinkleCurrentStroke()
                    } else if (writeFailedTimes >= 6) {
                        resetWriteFailedTimes()
                        flashCurrentStroke()
                        putWrittenHistory(mCurrentStrokeIndex, false)
                        if (isLastStroke(mCurrentStrokeIndex)) {
                            nowFinished = true
                            everFinished = true
                            stopIndicatingStroke()
                            enableHandwriting(false)
                            // The history redraw waits 500 ms, but onCharacterFinished fires at
                            // once.
                            postDelayed(
                                {
                                    redrawHistory()
                                },
                                500,
                            )
                            cb?.onCharacterFinished()
                        } else {
                            incrementStrokeIndex()

                            demonstrateStroke()
                        }
                    }
                }
            }

            private fun CharacterWritingView.redrawHistory() {
                binding.characterView.redrawWrittenHistory()
            }

            // Ends the character when the animated stroke is the last one; otherwise it reapplies
            // the display level for the next stroke.
            override fun onWrittenPathAnimated(strokeIdx: Int) {
                if (discardEndingCallback) return
                binding.characterView.apply {
                    if (isLastStroke(strokeIdx)) {
                        nowFinished = true
                        everFinished = true

                        stopIndicatingStroke()
                        enableHandwriting(false)
                        redrawWrittenHistory()
                        cb?.onCharacterFinished()
                    } else {
                        runCurrentLevel()
                    }
                }
            }

            // The hint is stopped even when the result is null. A result of "0" records the stroke
            // as written, and the index is not advanced past the last stroke.
            override fun onRecognized(result: String?) {
                stopHintCountdown()
                val rst = result ?: return
                if (rst == "0") {
                    with(binding.characterView) {
                        putWrittenHistory(mCurrentStrokeIndex, true)
                        resetWriteFailedTimes()
                        if (!isLastStroke(mCurrentStrokeIndex)) {
                            incrementStrokeIndex()
                        }
                    }
                } else {
                    handleWriteFailure()
                }
            }

            override fun onWriteFinished() {
                discardEndingCallback = false
            }
        }
    }

    private val binding: CharacterViewBinding

    /**
     * Cancels the timer and releases the web view, but leaves nowFinished and the stroke state
     * untouched.
     */
    fun reset() {
        isHintShowing = false
        mTimer?.cancel()
        mTimer = null
        binding.characterView.stopIndicatingStroke()
        binding.characterView.hideTracks()
        binding.characterView.releaseWebView()
    }

    /**
     * Ignored while recognition is in progress; otherwise it restarts from stroke 0 with the
     * failure count cleared.
     */
    fun replay() {
        if (binding.characterView.isRecognizing()) {
            return
        }
        nowFinished = false
        binding.characterView.apply {
            stopWrittenPathAnimation()
            enableHandwriting(true)
            resetStrokeIndex()
            resetWriteFailedTimes()
            hideAllStrokes()
            demonstrateStroke(0)
        }
        runCurrentLevel()
    }

    fun showHint() {
        binding.characterView.apply {
            demonstrateStroke()
            drawAllTracks()
        }
    }

    fun showWaterPrintOnly() {
        binding.characterView.apply {
            stopIndicatingStroke()
            drawAllTracks()
        }
    }

    /**
     * Does nothing unless a hint is showing; it is called by the timer finish and by every
     * recognition result.
     */
    fun stopHintCountdown() {
        if (isHintShowing) {
            binding.characterView.apply {
                hideTracks()
                stopIndicatingStroke()
            }
            isHintShowing = false
            mTimer?.cancel()
            mTimer = null
        }
    }
}
