/*
 * Shows one letter-study page of a kana lesson. acceptsQuestion stores a LetterExercise and the
 * host's resource repo in a PromptViewModel, and createContentView needs that to have run first,
 * since it reads the question to set up two audio buttons, a mnemonic image and one of two
 * displays. A letter with a mnemonic formula gets highlighted formula text, plus a pronunciation
 * hint in the ko_en_main course. Otherwise a letter with a homophone gets a CharacterView that
 * replays its strokes in a loop, and the homophone flag then makes autoPlay use the character
 * audio button.
 */
package app.lesson.kana.study1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.theme.RemoteFile.RepoFile
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightMarkup
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.show
import app.data.state.AnswerState
import app.kana.model.LetterExercise
import app.kana.lesson.ModelItem
import app.databinding.KoKanaS1Binding
import app.ui.widget.AudioResourceHost.ViewAnimator.playResource
import app.talraria.lesson.fragment.BaseLessonFragment
import app.kana.lesson.view.QuizViewModel
import app.quiz.viewmodel2.PromptViewModel
import app.util.CourseManager
import app.errorreport.ImageLoader
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class KoKanaStudy1Fragment:BaseLessonFragment() {
    val s1Vm by lazy {
        ViewModelProvider(this)[PromptViewModel::class.java]
    }

    lateinit var binding: KoKanaS1Binding


    /**
     * binding is assigned only in createContentView, so the check avoids touching an uninitialized
     * lateinit when no view was built; errors from releasing the WebView are logged and swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(this::binding.isInitialized) {
            try {
                binding.charView.releaseWebView()
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logMessage()
                e.printStackTrace()
            }

        }

    }
    /**
     * Set to true only by the homophone branch of createContentView and read by autoPlay to choose
     * the audio button.
     */
    var homophone = false
    override fun createAnswer(): AnswerState {
        return AnswerState()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        val layoutBinding =
            DataBindingUtil.inflate<KoKanaS1Binding>(inflater, R.layout.fragment_ko_kana_s1, parent, false)

        layoutBinding.questionVM = s1Vm

        // Both callbacks read the field binding, which is assigned further down, so they must not
        // fire before createContentView finishes.
        layoutBinding.audioCallback = object : BaseLessonFragment.OnCompleteListener {
            override fun onComplete() {
                binding.audioButton.playResource()
            }
        }
        layoutBinding.audioCallback1 = object : BaseLessonFragment.OnCompleteListener {
            override fun onComplete() {
                binding.charAudioButton.playResource()
            }
        }
        // Both buttons get the first audio item for the letter's roman form; the resource is null
        // when the repo is null or returns no items.
        layoutBinding.audioButton.resource = s1Vm.repo?.createKanaItems(s1Vm.question.letter.roman)?.firstOrNull()
        layoutBinding.charAudioButton.resource = s1Vm.repo?.createKanaItems(s1Vm.question.letter.roman)?.firstOrNull()


        s1Vm.repo?.apply {
            createImageEntries(s1Vm.question.letter.mnemonicImage, "ko-letter/")?.firstOrNull()?.apply {
                // Only a RepoFile supplies the path and url the loader needs; any other entry type
                // leaves the image unloaded.
                this as? RepoFile ?: return@apply
                ImageLoader.showOrDownloadGlide(layoutBinding.image.context, layoutBinding.image, path, url)
            }
        }





        layoutBinding.lifecycleOwner = this@KoKanaStudy1Fragment
        binding = layoutBinding
        layoutBinding.lessonButton.setOnClickListener { submitAnswer() }

        // The run block lets return@run end early, so a formula takes priority over a homophone,
        // and a letter with neither adds nothing.
        run {
            val formula = s1Vm.question.letter.mnemonicFormula
            formula?.apply {
                val ctx = context ?: return@apply
                layoutBinding.formulaView.setFormula(
                    formula.highlightMarkup(ctx.getColorCompat(R.color.colorHighlight)),
                    kanaLessonVMInS1.shouldShowTeachingTips()
                )
                if(CourseManager.currentCourseId == "ko_en_main"){
                    // 取带高亮标记的词作为发音提示
                    val part = formula.split(" ").firstOrNull { it.contains("<hl>") && it.contains("</hl>")}?.trim(',', '?', '.', '!')
                    part?.apply {
                        layoutBinding.hint.show()
                        layoutBinding.hint.text = String.format(getString(R.string.letter_pronhint), part).highlightMarkup(ctx.getColorCompat(R.color.colorHighlight))
                    }
                }
                // Exits so a letter that has both a formula and a homophone shows only the
                // formula.
                return@run
            }
            // 特殊处理？ 用画的
            val ctx = context ?: return@run
            s1Vm.question.letter.homophone?.apply {
                homophone = true
                layoutBinding.apply {
                    scrollView.setGone()
                    bg1.setGone()
                    charInfoLayout.show()
                    charView.show()
                    grid.show()
                    meme.show()
                    charHint.show()
                }
                // If no graphic is created, the character views stay visible but no canvas page is
                // loaded.
                CharacterView.FACTORY.createGraphic(s1Vm.question.letter.text)?.let {
                    layoutBinding.charView.apply {
                        setGraphDatum(it)
                        enableHandwriting(false)
                        setPageListener(object : CharacterView.PageListener{
                            // Once the canvas page loads, the full outline is drawn and the first
                            // stroke demonstration starts.
                            override fun onPageFinished2(view: WebView?, url: String?) {
                                this@KoKanaStudy1Fragment.binding.charView.drawAllTracks()
                                this@KoKanaStudy1Fragment.binding.charView.demonstrateStrokes()
                            }

                            override fun onDemonstrateFinished(view: CharacterView?) {
                                // Restarting 2000 ms after each demonstration ends keeps the
                                // strokes replaying for as long as the view exists.
                                this@KoKanaStudy1Fragment.binding.charView.postDelayed({ this@KoKanaStudy1Fragment.binding.charView.demonstrateStrokes() },2000)
                            }})
                        loadCanvasPage()


                    }
                }
                // this is the homophone string, shown with highlight markup and then formatted
                // into the pronunciation hint.
                layoutBinding.meme.text = this.highlightMarkup(ctx.getColorCompat(R.color.colorHighlight))
                layoutBinding.charHint.text = String.format(ctx.getString(R.string.letter_pronhint), this).highlightMarkup(ctx.getThemeColor(R.attr.colorTextForth))

            }
        }

        return layoutBinding.root
    }


    /**
     * Sets both audio buttons' idle and animation tints to white; skipped if the fragment has no
     * context.
     */
    override fun onContentReady() {

        context?.also {
            binding.audioButton.defaultTintColor =  it.getColorCompat(R.color.colorWhite)
            binding.audioButton.animationTintColor =  it.getColorCompat(R.color.colorWhite)
            binding.charAudioButton.defaultTintColor =  it.getColorCompat(R.color.colorWhite)
            binding.charAudioButton.animationTintColor =  it.getColorCompat(R.color.colorWhite)
        }
    }

    override fun autoPlay() {
        super.autoPlay()
        if(homophone){
            binding.charAudioButton.playResource()
        }else{
            binding.audioButton.playResource()
        }
    }

    override fun getAnswer(): String {
        return s1Vm.question.letter.text
    }

    /**
     * A null model keeps the previous question; a model of another type makes the cast throw
     * ClassCastException.
     */
    override fun acceptsQuestion(question: ModelItem): Boolean {
        val item = question.model
        if(item != null) {
            s1Vm.question = item as LetterExercise
            s1Vm.repo = hostActivity.resourceRepo
        }
        return s1Vm.hasQuestion()
    }


    /**
     * Created lazily on first use, which is the teaching-tips check in the formula branch.
     */
    val kanaLessonVMInS1 by lazy {
        ViewModelProvider(this)[QuizViewModel::class.java]
    }

}
