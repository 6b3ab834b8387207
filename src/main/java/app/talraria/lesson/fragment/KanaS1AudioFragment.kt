/*
 * Plays a kana's sound and shows its mnemonic image and highlighted formula as a lesson step whose
 * answer is the kana text itself. acceptsQuestion stores the KanaModel and the activity's resource
 * repo in a fragment-scoped JudgeViewModel, and createContentView then reads both to pick the
 * audio resource and the image. The binding built there is reused by autoPlay, onContentReady and
 * the continue button, so those calls need the view to have been created first.
 */
package app.talraria.lesson.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.TalraRiaBinding
import app.errorreport.ImageLoader
import app.kana.lesson.KanaModel
import app.kana.lesson.ModelItem
import app.privador.viewmodel.JudgeViewModel
import app.privador.viewmodel.LessonViewModel
import app.theme.RemoteFile
import app.ui.util.getColorCompat
import app.ui.util.highlightText
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R

class KanaS1AudioFragment : BaseLessonFragment() {

    val s1Vm: JudgeViewModel by lazy {
        ViewModelProvider(this)[JudgeViewModel::class.java]
    }

    val kanaLessonVMInS1: LessonViewModel by lazy {
        ViewModelProvider(this)[LessonViewModel::class.java]
    }

    override fun autoPlay() {
        super.autoPlay()
        with(AudioResourceHost.ViewAnimator) { binding.audioButton.playAudio() }
    }

    override fun createAnswer(): AnswerState {
        return AnswerState()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val v = DataBindingUtil.inflate<TalraRiaBinding>(inflater, R.layout.fragment_ja_kana_s1, container, false)
        v.questionVM = s1Vm
        // When the binding's callback reports completion, the audio button plays its resource
        // again.
        v.setAudioCallback(object : OnCompleteListener {
            override fun onComplete() {
                with(AudioResourceHost.ViewAnimator) { binding.audioButton.playAudio() }
            }
        })
        // Uses the first item built from the romaji; it is null when the repo is unset or yields
        // no items.
        v.audioButton.resource = s1Vm.repo?.createKanaItems(s1Vm.question.kana.romaji)?.firstOrNull()

        s1Vm.repo?.let { repo ->
            repo.createImageEntries(s1Vm.question.kana.mnemonicImage, "kana/")?.firstOrNull()?.let {
                // Only repo-backed files are handed to Glide, with their local path and URL; any
                // other kind of entry leaves the image untouched.
                if (it is RemoteFile.RepoFile) {
                    ImageLoader.showOrDownloadGlide(
                        v.image.context,
                        v.image,
                        it.path,
                        it.url
                    )
                }
            }
        }

        // Lets the layout observe LiveData in the view model for the life of this fragment.
        v.lifecycleOwner = this
        // Assigned before the click listener and formula setup below, which go through the
        // lateinit field.
        binding = v
        binding.lessonButton.setOnClickListener {
            onContinueClick(it)
        }
        // Skipped when the kana has no formula or the fragment is detached and has no context.
        s1Vm.question.kana.mnemonicFormula?.let {
            context?.let { ctx ->
                binding.formulaView.setFormula(it.highlightText(getColorCompat(ctx, R.color.colorHighlight)))
            }
        }
        return binding.root
    }

    override fun onContentReady() {
        context?.let {
            binding.audioButton.defaultTintColor = getColorCompat(it,R.color.colorWhite)
            binding.audioButton.animationTintColor = getColorCompat(it,R.color.colorWhite)
        }
    }


    override fun getAnswer(): String {
        return s1Vm.question.kana.text
    }

    /**
     * The model is cast to KanaModel without a check. A null model leaves any earlier question in
     * place, and the result depends only on hasQuestion.
     */
    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            s1Vm.question = it as KanaModel
            s1Vm.repo = lessonActivity.resourceRepo
        }
        return s1Vm.hasQuestion()
    }


    /**
     * Submits with no check of its own; getAnswer supplies the kana text.
     */
    private fun onContinueClick(view: View) {
        submitAnswer()
    }

    lateinit var binding: TalraRiaBinding
}
