/*
 * Runs a kana writing exercise. acceptsQuestion takes a KanaItem and loads its character graphic
 * through the view model, and the question is accepted only if that graphic loads.
 * createContentView binds the title, romaji, audio, submit actions and help dialog. onContentReady
 * then attaches the CharacterView listeners and loads the canvas page, whose completion callback
 * draws the tracks and enables handwriting. Each recognized stroke either advances the stroke
 * index or counts as a failure, and after the last stroke handwriting is disabled and the button
 * is reset. discardEndingCallback is shared by restartWriting and the write listener, so that a
 * path animation ending after a restart is ignored until the next write finishes.
 */
package app.talraria.lesson.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.datasync.AppPrefs
import app.databinding.FragmentTalraRiaWriteFragmentBinding
import app.kana.lesson.KanaItem
import app.kana.lesson.ModelItem
import app.privador.viewmodel.LetterFinishViewModel
import app.lesson.question.typing.LetterHelpDialog
import app.ui.util.getThemeColor
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.widget.CharacterView

class KanaWritingFragment : BaseLessonFragment(){
    /**
     * Scoped to this fragment and created on first use; acceptsQuestion must run before
     * createContentView, because the binding reads q1Vm.question.
     */
    val q1Vm by lazy{ ViewModelProvider(this).get(LetterFinishViewModel::class.java) }
    /**
     * Set to true by restartWriting and cleared by onWriteFinished; while it is true,
     * onWrittenPathAnimated returns at once.
     */
    var discardEndingCallback = false
    lateinit var binding : FragmentTalraRiaWriteFragmentBinding
    var dialog:LetterHelpDialog? = null
    /**
     * Always returns a default AnswerState; the strokes are not graded here.
     */
    override fun createAnswer(): AnswerState {
        return AnswerState()
    }

    override fun getAnswer(): String {
        return q1Vm.question.kana.text
    }

    /**
     * A null model leaves the view model as it was, so the result then depends on earlier state; a
     * model that is not a KanaItem throws ClassCastException at the cast. The method returns true
     * only when the question is set and charGraphic is non-null.
     */
    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let { q ->
            q1Vm.question = q as KanaItem
            q1Vm.repo = hostActivity.resourceRepo
            q1Vm.loadCharGraphic( q1Vm.question.kana.text)
        }
        return q1Vm.hasQuestion() && q1Vm.charGraphic != null
    }


    override fun autoPlay() {
        AudioResourceHost.playAudio(binding.audioButton)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, com.dorsara.cn.R.layout.fragment_ja_kana_write_fragment, container, false)

        binding.apply {
            questionVM = q1Vm
            titleName = q1Vm.question.kana.text
            subTitleName = q1Vm.question.kana.romaji
            lifecycleOwner = this@KanaWritingFragment
        }
        // Both the lesson button and the title text submit through this lambda, which detaches the
        // CharacterView listeners before calling submitAnswer.
        val enterListener =  {
            binding.characterView.clearListeners()
            submitAnswer()
        }
        binding.lessonButton.setOnClickListener {
            enterListener()
        }
        binding.titleText.setOnClickListener {
            enterListener()
        }

        binding.audioButton.apply {
            // Audio is looked up by romaji; resource is null when repo is null or the list is
            // empty.
            val audio = q1Vm.repo?.createKanaItems(q1Vm.question.kana.romaji)
            resource = audio?.firstOrNull()


            // The tint colours and the help listener are set only when the fragment has a context.
            // The dialog is built for the current kana, shown only while the fragment is added,
            // and kept so that onDestroyView can dismiss it.
            this@KanaWritingFragment.context?.let { ctx ->
                this.defaultTintColor = ctx.getThemeColor(com.dorsara.cn.R.attr.colorThemePrimary)
                this.animationTintColor = ctx.getThemeColor(com.dorsara.cn.R.attr.colorThemePrimary)
                // 发音提示点击
                this@KanaWritingFragment.binding.deleteButton.setOnClickListener {
                    dialog = LetterHelpDialog.Builder(
                        ctx,
                        LetterHelpDialog.KanaMode(q1Vm.question.kana),
                        hostActivity.resourceRepo
                    ).build()
                    if (isAdded){
                        dialog?.show()
                    }
                }


            }
        }
        binding.audioButton.setOnClickListener {
            autoPlay()
        }
        return binding.root
    }

    override fun onContentReady() {
        // 重试
        binding.semiSquareButton.setOnClickListener {
            restartWriting()
        }

        // The graph data is set only when the graphic loaded, which acceptsQuestion already
        // required.
        q1Vm.charGraphic?.let{
            binding.characterView.graphDatum = it
        }
        binding.characterView.pageListener = object : CharacterView.PageListener{
            // Runs when the canvas page has loaded. The guide finger appears only at the first
            // stroke and only if the preference says it has not been shown; handwriting is enabled
            // last.
            override fun onPageFinished2(view: WebView?, url: String?) {

                binding.characterView.drawAllTracks()
                binding.characterView.indicateStroke()
                // 光标指示第一笔
                if (binding.characterView.currentStrokeIndex == 0 && !AppPrefs.instance.isWritingFingerShowed()) {
                    binding.characterView.showGuideFinger(0)
                }
                binding.characterView.enableHandwriting(true)
            }

            override fun onDemonstrateFinished(view: CharacterView?) {
            }

        }
        binding.characterView.writeListener = object : CharacterView.WriteListener {
            override fun onRecognized(result: String?) {
                if (result != null) {
                    // "0" is handled as an accepted stroke: it is recorded as true in the history,
                    // the failure count is reset, and the index advances unless this was the last
                    // stroke, whose ending is handled in onWrittenPathAnimated.
                    when(result){
                        "0" ->{
                            binding.characterView.putWrittenHistory(binding.characterView.mCurrentStrokeIndex, true)
                            // 重置错误次数
                            binding.characterView.resetWriteFailedTimes()
                            // 移除光标指示
                            if (!AppPrefs.instance.isWritingFingerShowed()) {
                                binding.characterView.removeGuideFinger()
                            }
                            // 判断是否最后一笔了
                            if (!binding.characterView.isLastStroke(binding.characterView.mCurrentStrokeIndex)) {
                                // 下一步了
                                binding.characterView.incrementStrokeIndex()
                            }
                        }
                        else ->{
                            // Any other non-null result counts as a failure; a null result is
                            // ignored.
                            handleWriteFailure(this@KanaWritingFragment)
                        }
                    }
                }

            }

            override fun onWriteFinished(){
                discardEndingCallback = false
            }

            // For the last stroke this ends the exercise: it stops the indicator, disables
            // handwriting, resets the button and redraws the history. For any other stroke it
            // highlights the next one.
            override fun onWrittenPathAnimated(strokeIndex: Int) {
                if (discardEndingCallback) return
                if(binding.characterView.isLastStroke(strokeIndex)){
                    binding.characterView.stopIndicatingStroke()
                    binding.characterView.enableHandwriting(false)
                    q1Vm.resetButton()
                    binding.characterView.redrawWrittenHistory()

                } else {
                    binding.characterView.indicateStroke()
                }
            }
            private fun handleWriteFailure(fragment: KanaWritingFragment) {
                if (!AppPrefs.instance.isWritingFingerShowed()) {
                    fragment.binding.characterView.removeGuideFinger()
                }
                fragment.binding.characterView.incrementWriteFailedTimes()
                when {
                    // For example, the first and second failures only add to the count, while the
                    // third, fourth and fifth make the current stroke twinkle.
                    fragment.binding.characterView.writeFailedTimes >= 3 && fragment.binding.characterView.writeFailedTimes < 6 -> {
                        // 第三第四第五次笔画书写错误，给用户提示。
                        // 笔画闪动吧，提供重试机会
                        fragment.binding.characterView.twinkleCurrentStroke()
                    }

                    // On the sixth failure the count resets, the stroke is recorded as failed and
                    // the exercise moves on, so a stroke cannot block progress forever; on the
                    // last stroke the exercise ends and the redraw waits 500 ms.
                    fragment.binding.characterView.writeFailedTimes >=6 -> {
                        fragment.binding.characterView.resetWriteFailedTimes()
                        // 笔画闪动引导
                        fragment.binding.characterView.flashCurrentStroke()
                        fragment.binding.characterView.putWrittenHistory(fragment.binding.characterView.mCurrentStrokeIndex, false)
                        // 结束或者继续
                        if (fragment.binding.characterView.isLastStroke(fragment.binding.characterView.mCurrentStrokeIndex)) {
                            // 当前字符所有笔顺书写结束
                            fragment.binding.characterView.stopIndicatingStroke()
                            fragment.binding.characterView.enableHandwriting(false)
                            fragment.q1Vm.resetButton()
                            fragment.binding.characterView.postDelayed({ // 延时0.5s重绘当前字符笔顺
                                fragment.binding.characterView.redrawWrittenHistory()
                            }, 500)
                        } else {
                            // 下一步了
                            fragment.binding.characterView.incrementStrokeIndex()
                            fragment.binding.characterView.indicateStroke()
                        }
                    }
                }
            }

        }
        // The page is loaded only after both listeners are assigned, so pageListener receives
        // onPageFinished2.
        binding.characterView.loadCanvasPage()
    }
    /**
     * Does nothing while recognition is running. Otherwise it sets the discard flag so that a
     * pending path animation cannot end the exercise, then stops the animation, re-enables
     * handwriting, resets the stroke index and failure count, hides the strokes and highlights the
     * first stroke.
     */
    fun restartWriting() {
        if (binding.characterView.isRecognizing()) {
            return
        }
        discardEndingCallback = true
        binding.characterView.stopWrittenPathAnimation()
        binding.characterView.enableHandwriting(true)
        binding.characterView.resetStrokeIndex()
        binding.characterView.resetWriteFailedTimes()
        binding.characterView.hideAllStrokes()
        binding.characterView.indicateStroke(0)
    }


    /**
     * Marks the guide finger as shown once the view goes away, so later exercises do not show it.
     * The web view is released and the dialog dismissed only if the binding was created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!AppPrefs.instance.isWritingFingerShowed()) {
            AppPrefs.instance.setWritingFingerShowed(true)
        }
        if (::binding.isInitialized){
            binding.characterView.releaseWebView()
            dialog?.dismiss()
        }

    }

}
