/*
 * Shows a kana question whose title is the kana's romaji, with options drawn by
 * KanaOptionAdapter2. acceptsQuestion stores the OptionsModel, turns on usingText and sets the
 * resource repository on the fragment-scoped ChoiceViewModel, and createContentView then reads
 * these, so acceptsQuestion must come first. A selection flows through the shared curSelect
 * LiveData into the adapter and the lesson button. createAnswer marks the adapter with the result,
 * adds a feedback panel and plays the result sound.
 */
package app.talraria.lesson.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.data.state.AnswerState
import app.kana.lesson.ModelItem
import app.kana.lesson.OptionsModel
import app.databinding.TalraRiaQ1FragmentBinding
import app.privador.viewmodel.ChoiceViewModel
import app.lesson.adapter3.KanaOptionAdapter2
import com.dorsara.cn.R

class KanaQ1Fragment : BaseLessonFragment() {
    lateinit var binding: TalraRiaQ1FragmentBinding
    val q1Vm by lazy {
        ViewModelProvider(this).get(ChoiceViewModel::class.java)
    }

    /**
     * The adapter holds the same curSelect, so redrawing all rows shows the new choice before the
     * button is enabled.
     */
    private fun onCurSelectChanged(it: Int?) {
        binding.adapter?.notifyDataSetChanged()
        q1Vm.enableButton()
    }

    private fun onNextClick(it: View) {
        submitAnswer()
    }

    override fun createAnswer(): AnswerState {
        val answerState = q1Vm.checkAnswer()
        // Lets the option rows show whether the chosen answer was right.
        binding.adapter?.answerRight?.value = answerState.isRight

        context?.let {
            val view = q1Vm.createFeedback(it, answerState)
            addCheckPanel(binding.main, view)
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate<TalraRiaQ1FragmentBinding>(
            inflater, R.layout.fragment_ja_kana_q1_fragment, container, false
        ).apply {
            questionVM = q1Vm
            titleName = q1Vm.question.kana.romaji
            // The adapter gets the repository that acceptsQuestion stored on the view model.
            adapter = KanaOptionAdapter2(requireContext(), q1Vm.curSelect, this@KanaQ1Fragment).apply {
                repo = q1Vm.repo
            }
            // Hidden here; KanaQ2Fragment uses this same layout and wires this button to play
            // audio.
            semiSquareButton.setGone()
            context?.let {
                titleText.setTextColor(it.getThemeColor(R.attr.colorTextSecondary))
            }
            lifecycleOwner = this@KanaQ1Fragment
        }
        q1Vm.curSelect.observe(viewLifecycleOwner) { onCurSelectChanged(it) }
        binding.lessonButton.setOnClickListener { onNextClick(it) }
        return this.binding.root
    }

    override fun onContentReady() {
        setGuidelineBegin(binding.guide)
        // Changes in the options list are animated with the default item animator.
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        context?.let {
            binding.audioButton.run {
                defaultTintColor = getColorCompat(it, R.color.colorWhite)
                animationTintColor = getColorCompat(it, R.color.colorWhite)
            }
        }
    }

    override fun getAnswer(): String {
        return q1Vm.getAnswer()
    }

    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            q1Vm.question = it as OptionsModel
            // Set only in this fragment; KanaQ2Fragment shares ChoiceViewModel and the layout but
            // leaves usingText untouched.
            q1Vm.usingText = true
            q1Vm.repo = hostActivity.resourceRepo
        }
        return q1Vm.hasQuestion()
    }
}
