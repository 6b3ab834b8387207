/*
 * Single-choice kana question. loadQuestion fills a ChoiceViewModel with the answer, options and
 * title from either of two model types, looking up each kana's resource in the host's repository.
 * inflateView binds that model and a KanaOptionAdapter and redraws the options whenever the
 * selection changes. The lesson button submits, and buildAnswer then checks the selection, marks
 * the adapter right or wrong, adds a result panel and plays the result sound.
 */
package app.lesson.kana.study1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.data.state.AnswerState
import app.databinding.BaseLetterBinding
import app.kana.lesson.ModelItem
import app.kana.lesson.OptionsModel
import app.kana.model.LetterChoiceExercise
import app.lesson.adapter3.KanaOptionAdapter
import app.lesson.adapter3.KanaOptionAdapter.KanaOption
import app.quiz.viewmodel2.ChoiceViewModel
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import com.dorsara.cn.R

class LetterQ1Fragment : BaseQuestionFragment() {

    /**
     * Created on first use, which is in loadQuestion during onCreateView, after onAttach has set
     * activity.
     */
    val q1Vm: ChoiceViewModel by lazy {
        ViewModelProvider(this).get(ChoiceViewModel::class.java)
    }

    /**
     * Assigned in inflateView, so initView and buildAnswer must run only after inflation.
     */
    lateinit var binding: BaseLetterBinding


    override fun buildAnswer(): AnswerState {
        // Reached through submitAnswer when the lesson button is clicked.
        val answer = q1Vm.checkAnswer()
        binding.adapter?.answerRight?.value = answer.isRight()
        context?.let {
            createContentView(binding.container, q1Vm.buildResultView(it, answer))
        }
        soundPoolManager?.playResult(answer.isRight())
        return answer
    }

    override fun getAnswer(): String {
        return q1Vm.selectedOptionText()
    }

    /**
     * For any other model type, or a null model, the view model is left untouched and isAnswerable
     * alone decides. Each res is the first item createKanaItems returns, or null if it returns
     * none.
     */
    override fun loadQuestion(question: ModelItem): Boolean {
        question.model?.let { qm ->
            val resourceRepo = activity.resourceRepo
            q1Vm.repo = resourceRepo

            if (qm is OptionsModel) {
                q1Vm.answer = KanaOption(qm.kana.text).apply {
                    res =
                        resourceRepo.createKanaItems(qm.kana.romaji).firstOrNull()
                }
                q1Vm.options = qm.requireOptions().map {
                    KanaOption(it.text).apply {
                        res =
                            resourceRepo.createKanaItems(it.romaji).firstOrNull()
                    }
                }

                // The title shows the target's romaji, while the option labels show kana text.
                q1Vm.title = qm.kana.romaji

            } else if (qm is LetterChoiceExercise) {
                q1Vm.answer = KanaOption(qm.letter.text).apply {
                    res =
                        resourceRepo.createKanaItems(qm.letter.roman).firstOrNull()
                }

                q1Vm.options = qm.requireOptions().map { me ->
                    KanaOption(me.text).apply {
                        res =
                            resourceRepo.createKanaItems(me.roman).firstOrNull()
                    }

                }

                q1Vm.title = qm.letter.roman


            }

        }
        return q1Vm.isAnswerable()
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        lateinit var b: BaseLetterBinding
        b = DataBindingUtil.inflate<BaseLetterBinding>(
            inflater, R.layout.fragment_base_letter_q1_fragment, container, false
        ).apply {
            vm = q1Vm
            titleName = q1Vm.title
            // The adapter shares the view model's curSelect, so a choice made in the list updates
            // the view model's selection.
            val adapter = KanaOptionAdapter(requireContext(), q1Vm.curSelect, this@LetterQ1Fragment)
            adapter.repo = q1Vm.repo
            adapter.items = q1Vm.options
            this.adapter = adapter
            // Audio is hidden for this question type.
            setGone(audioContainer)
            context?.let {
                titleText.setTextColor(
                    getThemeColor(it, R.attr.colorTextSecondary)
                )
            }

            lifecycleOwner = this@LetterQ1Fragment
        }

        binding = b
        // The observer is tied to the fragment's lifecycle; on every selection change it redraws
        // all options and resets the button state.
        q1Vm.curSelect.observe(this) { index ->
            binding.adapter?.notifyDataSetChanged()
            q1Vm.resetButtonState()
        }
        // This layout's lesson button submits; the result panel's own button later moves to the
        // next question.
        binding.lessonButton.setOnClickListener {
            submitAnswer()
        }


        return binding.root
    }

    override fun initView() {
        val guideline = binding.guide
        setGuidelineBegin(guideline)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        context?.let {
            val btn = binding.audioButton
            // Both the resting tint and the animation tint are white.
            btn.defaultTintColor =
                getColorCompat(it, R.color.colorWhite)
            btn.animationTintColor =
                getColorCompat(it, R.color.colorWhite)
        }

    }
}
