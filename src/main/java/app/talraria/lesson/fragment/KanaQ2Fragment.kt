/*
 * Shows a kana question whose title is the kana text, with an audio button for its sound and
 * options from KanaOptionAdapter2, in the same layout and view model type as KanaQ1Fragment.
 * acceptsQuestion stores the OptionsModel and the resource repository on the fragment-scoped
 * ChoiceViewModel, and createContentView reads them, so it must be called first. Tapping the audio
 * button or the title plays the kana sound. Selection passes through the shared curSelect LiveData
 * to redraw the options and enable the lesson button, and createAnswer marks the adapter, adds a
 * feedback panel and plays the result sound.
 */
package app.talraria.lesson.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.data.state.AnswerState
import app.kana.lesson.ModelItem
import app.kana.lesson.OptionsModel
import app.databinding.TalraRiaQ1FragmentBinding
import app.privador.viewmodel.ChoiceViewModel
import app.ui.widget.AudioPlayHelper
import app.lesson.adapter3.KanaOptionAdapter2
import com.dorsara.cn.R

class KanaQ2Fragment : BaseLessonFragment() {
    lateinit var binding: TalraRiaQ1FragmentBinding
    val q2Vm by lazy {
        ViewModelProvider(this).get(ChoiceViewModel::class.java)
    }

    private fun onCurSelectChanged(it: Int?) {
        // Both the adapter and the view model follow curSelect, so the redraw and the button state
        // stay in step with the choice.
        binding.adapter?.notifyDataSetChanged()
        q2Vm.enableButton()
    }

    private fun onAudioClick(it: View) {
        AudioPlayHelper.play(binding.audioButton)
    }

    private fun onAudioHintClick(it: View) {
        AudioPlayHelper.play(binding.audioButton)
    }

    private fun onNextClick(it: View) {
        submitAnswer()
    }

    override fun createAnswer(): AnswerState {
        val answerState = q2Vm.checkAnswer()
        binding.adapter?.answerRight?.value = answerState.isRight

        context?.let {
            val view = q2Vm.createFeedback(it, answerState)
            addCheckPanel(binding.main, view)
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate<TalraRiaQ1FragmentBinding>(
            inflater, R.layout.fragment_ja_kana_q1_fragment, container, false
        ).apply {
            questionVM = q2Vm
            // KanaQ1Fragment shows the romaji in this title instead.
            val answer = q2Vm.question.kana.text
            titleName = answer

            // The extra true argument is the only adapter difference from KanaQ1Fragment.
            adapter = KanaOptionAdapter2(requireContext(), q2Vm.curSelect, this@KanaQ2Fragment, true).apply {
                repo = q2Vm.repo
            }
            context?.let {
                titleText.setTextColor(it.getThemeColor(R.attr.colorTextPrimary))
            }
            // The source and both click listeners are set only when the repository returns a list;
            // an empty list leaves the button without a resource but still wires the clicks.
            hostActivity.resourceRepo.createKanaItems(q2Vm.question.kana.romaji)?.let {
                audioButton.resource = it.firstOrNull()
                // The button and the title both play the same audio.
                semiSquareButton.setOnClickListener(::onAudioClick)
                titleText.setOnClickListener(::onAudioHintClick)
            }
            lifecycleOwner = this@KanaQ2Fragment
        }
        q2Vm.curSelect.observe(viewLifecycleOwner) { onCurSelectChanged(it) }
        binding.lessonButton.setOnClickListener { onNextClick(it) }
        return this.binding.root
    }

    override fun onContentReady() {
        // Positions the layout guide before the audio tints are set.
        setGuidelineBegin(binding.guide)
        context?.let {
            binding.audioButton.run {
                defaultTintColor = getColorCompat(it, R.color.colorWhite)
                animationTintColor = getColorCompat(it, R.color.colorWhite)
            }
        }
    }

    override fun getAnswer(): String {
        return q2Vm.getAnswer()
    }

    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            // The cast throws for any model that is not an OptionsModel, and a null model leaves
            // the view model unchanged before hasQuestion is checked.
            q2Vm.question = it as OptionsModel
            q2Vm.repo = hostActivity.resourceRepo
        }
        return q2Vm.hasQuestion()
    }
}
