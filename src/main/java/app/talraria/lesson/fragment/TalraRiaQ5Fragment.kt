/*
 * Shows a kana choice question from an OptionsModel using ChoiceViewModel. acceptsQuestion stores
 * the question, turns on usingText and sets the repository; createContentView then binds the view
 * model, an option adapter and the kana audio. Each selection change refreshes the options and
 * enables the button. Submitting runs createAnswer, which grades, marks the adapter, shows
 * feedback and plays the result sound. autoPlay also plays the kana audio.
 */
package app.talraria.lesson.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.TalraRiaQ5FragmentBinding
import app.kana.lesson.ModelItem
import app.kana.lesson.OptionsModel
import app.privador.viewmodel.ChoiceViewModel
import app.lesson.adapter3.KanaOptionAdapter2
import app.ui.util.getColorCompat
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R

class TalraRiaQ5Fragment : BaseLessonFragment() {

    override fun getAnswer(): String =
        q5Vm.getAnswer()

    override fun autoPlay() {
        super.autoPlay()
        // The base autoPlay runs first, then the audio set on audioButton in createContentView is
        // played.
        AudioResourceHost.playResource(binding.audioButton)
    }

    override fun createAnswer(): AnswerState {
        val ret = q5Vm.checkAnswer()
        binding.adapter?.answerRight?.value = ret.isRight()
        context?.let {
            addCheckPanel(binding.main, q5Vm.createFeedback(it, ret))
        }
        this.soundPoolManager?.playResult(ret.isRight())
        return ret
    }

    private val vmLazy = lazy { ViewModelProvider(this)[ChoiceViewModel::class.java] }
    val q5Vm: ChoiceViewModel by vmLazy

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val content: TalraRiaQ5FragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ja_kana_q5_fragment,
            container,
            false,
        )
        content.questionVM = q5Vm
        content.adapter = KanaOptionAdapter2(requireContext(), q5Vm.curSelect, this).apply {
            // The adapter takes the repository reference that the view model holds at this point,
            // normally the one set in acceptsQuestion.
            repo = q5Vm.repo
        }

        // The kana audio is looked up in the activity's resource repository.
        lessonActivity.resourceRepo.createKanaItems(q5Vm.question.kana.romaji).let { files ->
            files?.let {
                // The first kana file becomes the button's resource; when createKanaItems returns
                // null, neither the resource nor the click listener is set.
                content.audioButton.resource = it.firstOrNull()
                // Tapping the semi-square button plays the audioButton resource, not audio of its
                // own.
                content.semiSquareButton.setOnClickListener {
                    AudioResourceHost.playResource(content.audioButton)
                }
            }
        }

        content.lifecycleOwner = this
        binding = content
        // Every selection change redraws all options and calls enableButton again.
        q5Vm.curSelect.observe(viewLifecycleOwner) {
            binding.adapter?.notifyDataSetChanged()
            q5Vm.enableButton()
        }
        binding.lessonButton.setOnClickListener {
            submitAnswer()
        }
        return binding.root
    }

    override fun onContentReady() {
        // setGuidelineBegin receives the guideline from the binding assigned in createContentView.
        setGuidelineBegin(binding.guide)
        context?.let { c ->
            binding.audioButton.apply {
                this.defaultTintColor = c.getColorCompat(R.color.colorWhite)
                this.animationTintColor = c.getColorCompat(R.color.colorWhite)
            }
        }
    }

    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            // The model must be an OptionsModel, or the cast throws; usingText and repo are set
            // only when a model is present.
            q5Vm.question = it as OptionsModel
            q5Vm.usingText = true
            q5Vm.repo = lessonActivity.resourceRepo
        }
        return q5Vm.hasQuestion()
    }

    lateinit var binding: TalraRiaQ5FragmentBinding
}
