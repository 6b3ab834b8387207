/*
 * Drives a CharacterView handwriting exercise for one StrokeGraph, grading strokes and reporting
 * when the character can be checked. setDatum must come first: it installs the page and write
 * listeners and loads the canvas page, and once the page finishes the display mode is applied and
 * handwriting is enabled. Each recognized stroke either advances the stroke index or counts a
 * failure through handleWrongStroke. When the last stroke is done, isWrittenFinished is set,
 * handwriting is turned off and canCheckCB receives whether every stroke was right. resetAndStart
 * clears this shared state to run the exercise again.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.datasync.UserSettings
import app.course.model.StrokeGraph
import app.databinding.LayoutKanaExamCharViewBinding
import com.dorsara.cn.R

class KanaExamCharView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: LayoutKanaExamCharViewBinding

    var canCheckCB: ((Boolean) -> Unit)? = null

    /**
     * While true, onWrittenPathAnimated ignores its calls. resetAndStart sets it and
     * onWriteFinished clears it.
     */
    var discardEndingCallback = false

    /**
     * Set once any stroke has used up six failed attempts, and cleared only by resetAndStart.
     */
    var anyStrokeWrong = false

    private fun notifyCanCheck() {
        canCheckCB?.invoke(!anyStrokeWrong)
    }


    init {
        val inflator = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflator, R.layout.layout_kana_exam_char_view, this, true
        )
    }

    var isWrittenFinished = false

    fun resetCharView() {
        binding.charView.releaseWebView()
    }

    fun applyDisplayMode() {
        // After the character is finished, no hint mode is redrawn over the written result.
        if (isWrittenFinished) return


        val mode = UserSettings.getInstance().kanaExamDisplayLevel

        // Levels 0, 1 and 2 match the values cycled by KanaDisplayLevelBtn; any other value leaves
        // the view unchanged.
        when (mode) {
            0 -> showStaticChar()
            1 -> showDemoSteps()
            2 -> showCharacterHint()
        }
    }

    fun resetAndStart() {
        // A reset is skipped while recognition is in progress.
        if (binding.charView.isRecognizing()) return

        isWrittenFinished = false
        discardEndingCallback = true
        anyStrokeWrong = false
        binding.charView.stopWrittenPathAnimation()
        binding.charView.enableHandwriting(true)
        binding.charView.resetStrokeIndex()
        binding.charView.resetWriteFailedTimes()
        binding.charView.hideAllStrokes()
        // The hint mode is redrawn last, after all strokes have been hidden.
        applyDisplayMode()
    }

    fun showCharacterHint() {
        binding.charView.stopIndicatingStroke()
        binding.charView.hideTracks()
    }

    fun showStaticChar() {
        binding.charView.highlightAllStrokes()
        binding.charView.drawAllTracks()
    }

    fun showDemoSteps() {
        binding.charView.stopIndicatingStroke()
        binding.charView.drawAllTracks()
    }

    fun setDatum(datum: StrokeGraph) {
        binding.charView.graphDatum = datum
        binding.charView.pageListener = object : CharacterView.PageListener{
            override fun onPageFinished2(view: WebView?, url: String?) {
                applyDisplayMode()
                binding.charView.enableHandwriting(true)
            }

            override fun onDemonstrateFinished(view: CharacterView?) {

            }

        }
        binding.charView.writeListener = object : CharacterView.WriteListener {
            override fun onWrittenPathAnimated(index: Int) {
                if (discardEndingCallback) return
                val charView = binding.charView
                // Finishing the last stroke locks input and reports the result; an earlier stroke
                // only refreshes the hint for the next one.
                if (charView.isLastStroke(index)) {
                    isWrittenFinished = true
                    charView.stopIndicatingStroke()
                    charView.enableHandwriting(false)
                    notifyCanCheck()
                    charView.redrawWrittenHistory()
                } else {
                    applyDisplayMode()
                }
            }

            override fun onRecognized(score: String?) {
                if (score == null) return
                val charView = binding.charView
                // A score of "0" counts as a correct stroke, and any other non-null score counts
                // as a wrong one.
                if (score == "0") {
                    // Correct stroke
                    charView.putWrittenHistory(charView.mCurrentStrokeIndex, true)
                    charView.resetWriteFailedTimes()

                    // On the last stroke the index stays put, and completion is left to
                    // onWrittenPathAnimated.
                    if (!charView.isLastStroke(charView.mCurrentStrokeIndex)) {
                        charView.incrementStrokeIndex()
                    }
                } else {
                    this@KanaExamCharView.handleWrongStroke(this@KanaExamCharView)
                }
            }

            override fun onWriteFinished() {
                discardEndingCallback = false
            }

        }
        binding.charView.loadCanvasPage()
    }

    /**
     * Failures count per stroke, so attempts 1 and 2 do nothing visible, attempts 3 to 5 twinkle
     * the stroke, and the sixth flashes it, records it as wrong, resets the count and moves on. On
     * the last stroke it ends the exercise instead.
     */
    private fun handleWrongStroke(root: KanaExamCharView) {
        val charView = root.binding.charView
        charView.incrementWriteFailedTimes()

        if (charView.writeFailedTimes in 3..5) {
            charView.twinkleCurrentStroke()
        } else if (charView.writeFailedTimes >= 6) {
            root.anyStrokeWrong = true
            charView.resetWriteFailedTimes()
            charView.flashCurrentStroke()
            charView.putWrittenHistory(charView.mCurrentStrokeIndex, false)

            if (charView.isLastStroke(charView.mCurrentStrokeIndex)) {
                root.isWrittenFinished = true
                charView.stopIndicatingStroke()
                charView.enableHandwriting(false)
                root.notifyCanCheck()
                // The written history is redrawn 500 ms later, on the char view's message queue.
                charView.postDelayed({ redrawAfterDelay(root) }, 500)
            } else {
                charView.incrementStrokeIndex()
                root.applyDisplayMode()
            }
        }
    }

    private fun redrawAfterDelay(root: KanaExamCharView) {
        root.binding.charView.redrawWrittenHistory()
    }
}
