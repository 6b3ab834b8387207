/*
 * Shows a picture-and-word question: a meaning title, a word audio button and a picture come from
 * a PicWordQuestion, and the learner picks from options drawn by KanaOptionAdapter3.
 * acceptsQuestion stores the question and the host activity's resource repository on
 * ChoiceViewModel2, and createContentView reads that question, so acceptsQuestion must run first.
 * The adapter and the view model share the curSelect LiveData, and each change redraws the options
 * and enables the lesson button. On check, createAnswer gets the result from the view model, marks
 * the adapter, adds a feedback panel and plays the result sound and then the word audio.
 */
package app.talraria.lesson.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.theme.RemoteFile
import app.datasync.SettingsKeys
import app.ui.util.getColorCompat
import app.ui.util.highlightText
import app.data.state.AnswerState
import app.kana.lesson.ModelItem
import app.kana.lesson.PicWordQuestion
import app.databinding.FragmentTalraRiaQ10Binding
import app.privador.viewmodel.ChoiceViewModel2
import app.errorreport.ImageLoader
import app.ui.widget.AudioPlayHelper
import app.lesson.adapter3.KanaOptionAdapter3
import com.dorsara.cn.R

class KanaQ10Fragment : BaseLessonFragment() {
    lateinit var binding: FragmentTalraRiaQ10Binding
    /**
     * Scoped to this fragment through ViewModelProvider and created on first access, so the
     * question and selection it holds outlive the view.
     */
    val q10Vm by lazy {
        ViewModelProvider(this).get(ChoiceViewModel2::class.java)
    }

    /**
     * The adapter reads the same curSelect, so redrawing every row moves the highlight to the
     * newly chosen option.
     */
    private fun onCurSelectChanged(it: Int?) {
        binding.adapter?.notifyDataSetChanged()
        q10Vm.enableButton()
    }

    private fun onNextClick(it: View) {
        submitAnswer()
    }

    override fun autoPlay() {
        super.autoPlay()
        AudioPlayHelper.play(binding.audioButton)
    }

    override fun createAnswer(): AnswerState {
        val answerState = q10Vm.checkAnswer()
        // Giving the result to the adapter lets the option rows show right or wrong.
        binding.adapter?.answerRight?.value = answerState.isRight

        context?.let {
            val view = q10Vm.buildFeedback(it, answerState)
            addCheckPanel(binding.main, view)
        }
        soundPoolManager?.playResult(answerState.isRight)
        // The word audio plays after the result sound.
        val wordAudio =
            q10Vm.repo?.createWordItems(q10Vm.question.word.romaji)?.firstOrNull()
        // Same lookup as the audio button: the first item the repository returns for the word's
        // romaji, or null when the repo is unset or returns nothing.
        playSound(wordAudio)
        return answerState
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate<FragmentTalraRiaQ10Binding>(
            inflater, R.layout.fragment_ja_kana_q10_fragment, container, false
        ).apply {
            questionVM = q10Vm
            adapter = KanaOptionAdapter3(requireContext(), q10Vm.curSelect, this@KanaQ10Fragment)
            audioCallback = object : BaseLessonFragment.OnCompleteListener {
                override fun onComplete() {
                    AudioPlayHelper.play(binding.audioButton)
                }
            }
            context?.let {
                val title = it.getString(R.string.meaning)
                val meaning = q10Vm.question.word.trans
                // With no translation the title keeps its inflated text and colour.
                meaning?.let { en_title ->
                    if (SettingsKeys.isDarkTheme()) {
                        titleView.setTextColor(Color.WHITE)
                    }
                    // Only the text inside the hl tags gets the third text colour, and the three
                    // non-breaking spaces keep the gap from being split across lines.
                    titleView.text = "<hl>${title}</hl>\u00a0\u00a0\u00a0$en_title".highlightText(getColorCompat(it, R.color.colorTextThird_white))
                }
            }

            val soundFile =
                q10Vm.repo?.createWordItems(q10Vm.question.word.romaji)?.firstOrNull()
            audioButton.resource = soundFile

            val imageFile = q10Vm.repo?.createImageEntries(q10Vm.question.picFilename)
            imageFile?.firstOrNull()?.let {
                // Entries that are not RemoteFile.RepoFile are skipped and leave the image view
                // empty; the loader gets both the local path and the download URL.
                if (it !is RemoteFile.RepoFile) return@let
                ImageLoader.showOrDownloadGlide(imageView.context, imageView, it.path, it.url)
            }

            // Lets the layout's LiveData bindings update with this fragment's lifecycle.
            lifecycleOwner = this@KanaQ10Fragment
        }
        q10Vm.curSelect.observe(viewLifecycleOwner) { onCurSelectChanged(it) }
        binding.lessonButton.setOnClickListener { onNextClick(it) }
        return this.binding.root
    }

    override fun onContentReady() {
        context?.let {
            binding.audioButton.run {
                // Both tints are white, so the button keeps one colour while it animates.
                defaultTintColor = getColorCompat(it, R.color.colorWhite)
                animationTintColor = getColorCompat(it, R.color.colorWhite)
            }
        }
    }

    override fun getAnswer(): String {
        return q10Vm.answer
    }

    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            // The cast throws for any model that is not a PicWordQuestion; a null model leaves the
            // view model as it was, so the result depends on what it already holds.
            q10Vm.question = it as PicWordQuestion
            q10Vm.repo = hostActivity.resourceRepo
        }
        return q10Vm.hasQuestion()
    }

}
