/*
 * Shows a word-choice question using ChoiceQuestionViewModel. acceptsQuestion must run first
 * because it stores the WordModel and repository, and createContentView reads both to fill the
 * meaning footer, the word audio and the picture. Each change of curSelect refreshes the options
 * and calls enableButton. The lesson button calls submitAnswer, which leads to createAnswer: it
 * grades with checkAnswer, marks the adapter, adds the feedback panel, then plays the result sound
 * followed by the word audio.
 */
package app.talraria.lesson.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.TalraRiaQ4FragmentBinding
import app.datasync.SettingsKeys
import app.errorreport.ImageLoader
import app.kana.lesson.ModelItem
import app.kana.lesson.WordModel
import app.privador.viewmodel.ChoiceQuestionViewModel
import app.lesson.adapter3.KanaOptionAdapter3
import app.theme.RemoteFile.RepoFile
import app.ui.util.getColorCompat
import app.ui.util.toSpannedText
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R

class TalraRiaQ4Fragment : BaseLessonFragment() {
    override fun getAnswer(): String =
        q4Vm.answer

    override fun createAnswer(): AnswerState {
        val ret = q4Vm.checkAnswer()
        // answerRight lets the adapter show whether the chosen option was right; nothing is set if
        // no adapter is bound.
        binding.adapter?.answerRight?.value = ret.isRight()
        context?.let {
            addCheckPanel(binding.main, q4Vm.buildFeedback(it, ret))
        }
        this.soundPoolManager?.playResult(ret.isRight())
        // The word's first audio item is played after the result sound; a null repo or an empty
        // list passes null to playSound.
        playSound(q4Vm.repo?.createWordItems(q4Vm.question.word.romaji)?.firstOrNull())
        return ret
    }

    /**
     * The view model is scoped to this fragment and created on first access, so acceptsQuestion
     * and createContentView share one instance.
     */
    private val vmLazy = lazy { ViewModelProvider(this)[ChoiceQuestionViewModel::class.java] }
    val q4Vm: ChoiceQuestionViewModel by vmLazy

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val content: TalraRiaQ4FragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ja_kana_q4_fragment,
            container,
            false,
        )
        content.questionVM = q4Vm
        content.adapter = KanaOptionAdapter3(requireContext(), q4Vm.curSelect, this).apply {
            repo = null
        }
        content.audioCallback = object : BaseLessonFragment.OnCompleteListener {
            override fun onComplete() {
                AudioResourceHost.playResource(binding.audioButton)
            }
        }

        context?.let {
            val meanText = it.getString(R.string.meaning)
            // The meaning line appears only when trans is non-null; with trans "cat" it reads the
            // highlighted meaning label, three non-breaking spaces, then "cat".
            q4Vm.question.word.trans?.let { m ->
                if (SettingsKeys.isDarkTheme()) {
                    content.footerView.setTextColor(Color.WHITE)
                }
                content.footerView.setText(
                    "<hl>${meanText}</hl>\u00A0\u00A0\u00A0$m".toSpannedText(
                        it.getColorCompat(R.color.colorTextThird_white)
                    )
                )
            }
            content.audioButton.resource = q4Vm.repo?.createWordItems(q4Vm.question.word.romaji)?.firstOrNull()
            q4Vm.repo?.createImageEntries(q4Vm.question.picFilename)?.firstOrNull()?.let { f ->
                if (f is RepoFile) {
                    ImageLoader.showOrDownloadGlide(
                        content.image.context,
                        content.image,
                        f.path,
                        f.url,
                    )
                }
            }
        }

        content.lifecycleOwner = this
        // binding must be assigned before the observer and click listener below, because they read
        // this lateinit property.
        binding = content
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        q4Vm.curSelect.observe(viewLifecycleOwner) {
            binding.adapter?.notifyDataSetChanged()
            q4Vm.enableButton()
        }
        binding.lessonButton.setOnClickListener {
            submitAnswer()
        }
        return binding.root
    }

    override fun onContentReady() {
        context?.let { c ->
            binding.audioButton.apply {
                this.defaultTintColor = c.getColorCompat(R.color.colorWhite)
                this.animationTintColor = c.getColorCompat(R.color.colorWhite)
            }
        }
    }

    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            // The model must be a WordModel, or the cast throws; with a null model nothing is
            // stored, and the result depends on whatever question the view model already holds.
            q4Vm.question = it as WordModel
            q4Vm.repo = lessonActivity.resourceRepo
        }
        return q4Vm.hasQuestion()
    }

    lateinit var binding: TalraRiaQ4FragmentBinding
}
