/*
 * Shows a kana with its stroke order animated in a CharacterView, next to an audio button and a
 * homophone hint. acceptsQuestion loads the model and repo into the view model, and
 * createContentView inflates the binding and sets the audio. onContentReady then builds the stroke
 * graph and loads the canvas page. When the page finishes, the strokes are drawn and demonstrated,
 * and each finished demonstration schedules another after 2000 ms. Continuing clears the view's
 * listeners before submitting, and onDestroy releases its WebView.
 */
package app.talraria.lesson.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.course.model.StrokeGraph
import app.data.state.AnswerState
import app.databinding.KanaWriteDisplayBinding
import app.kana.lesson.KanaModel
import app.kana.lesson.ModelItem
import app.privador.viewmodel.JudgeViewModel
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightText
import app.ui.util.setGone
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class KanaWriteDisplayFragment:BaseLessonFragment() {
    /**
     * Set in createContentView; onDestroy checks isInitialized because the fragment can be
     * destroyed without this ever having been assigned.
     */
    lateinit var binding: KanaWriteDisplayBinding
    val s1Vm: JudgeViewModel by lazy {
        ViewModelProvider(this)[JudgeViewModel::class.java]
    }
    override fun autoPlay() {
        super.autoPlay()
        with(AudioResourceHost.ViewAnimator) { binding.audioButton.playAudio() }
    }

    override fun createAnswer(): AnswerState {
        return AnswerState()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val v = DataBindingUtil.inflate<KanaWriteDisplayBinding>(inflater, R.layout.fragment_ja_kana_write_display_fragment, container, false)
        binding = v
        binding.questionVM = s1Vm
        binding.setAudioCallback(object : OnCompleteListener {
            override fun onComplete() {
                with(AudioResourceHost.ViewAnimator) { binding.audioButton.playAudio() }
            }
        })
        // Null when the repo is unset or creates no items for the romaji, leaving the button
        // without a resource.
        binding.audioButton.resource = s1Vm.repo?.createKanaItems(s1Vm.question.kana.romaji)?.firstOrNull()

        return binding.root
    }

    override fun onContentReady() {
        context?.let {
            binding.audioButton.defaultTintColor = getColorCompat(it,R.color.colorWhite)
            binding.audioButton.animationTintColor = getColorCompat(it,R.color.colorWhite)
            // A null graph skips all stroke setup, but the submit button and hint below are still
            // configured.
            val graphData : StrokeGraph? = CharacterView.FACTORY.createGraphic(s1Vm.question.kana.text)
            if(graphData!=null){
                binding.characterView.setGraphDatum(graphData)
                // Handwriting is turned off, so the view only demonstrates strokes and takes no
                // input.
                binding.characterView.enableHandwriting(false)
                // The listener is attached before loadCanvasPage so the page-finished callback has
                // a receiver.
                binding.characterView.setPageListener( object: CharacterView.PageListener {
                    override fun onPageFinished2(view: WebView?, url: String?) {
                        // Draws every track first, then starts animating the strokes.
                        binding.characterView.drawAllTracks()
                        binding.characterView.demonstrateStrokes()
                    }

                    // Each finished demonstration schedules the next, so the replay continues
                    // until the listeners are cleared.
                    override fun onDemonstrateFinished(view: CharacterView?) {
                        // Replay the stroke demonstration after a short pause
                        binding.characterView.postDelayed({ demonstrateAfterDelay() }, 2000)
                    }

                    private fun demonstrateAfterDelay() {
                        binding.characterView.demonstrateStrokes()
                    }
                })
                binding.characterView.loadCanvasPage()
            }
            // Wired inside the context block, so a detached fragment leaves the button without a
            // handler.
            binding.submitButton.setOnClickListener { onContinueClick(it) }
            // With no homophone, neither hint view is changed. With one, hintText always gets it,
            // while hint shows the formatted pronunciation text only when showHint is set and is
            // hidden otherwise.
            s1Vm.question.kana.homophone?.let { homophone ->
                binding.hintText.text = homophone.highlightText(getColorCompat(it, R.color.colorHighlight))
                if (showHint) {
                    binding.hint.text = String.format(it.getString(R.string.letter_pronhint), homophone).highlightText(getThemeColor(it, R.attr.colorTextForth))
                } else {
                    binding.hint.setGone()
                }
            }
        }

    }

    override fun getAnswer(): String {
        return s1Vm.question.kana.text
    }

    /**
     * The model is cast to KanaModel without a check, and a null model keeps the previous
     * question.
     */
    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            s1Vm.question = it as KanaModel
            s1Vm.repo = lessonActivity.resourceRepo
        }
        return s1Vm.hasQuestion()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(this::binding.isInitialized){
            binding.characterView.releaseWebView()
        }
    }

    private fun onContinueClick(view: View) {
        // The listeners are cleared before submitAnswer runs.
        binding.characterView.clearListeners()
        submitAnswer()
    }

}
