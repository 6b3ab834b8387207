/*
 * Runs one letter-writing quiz step for a SingleLetterModel. acceptsQuestion stores the model in
 * CharacterQuizViewModel and loads its character graphic, and createContentView binds the graphic,
 * letter, romanization and audio. The first check reported by the character view sets both
 * checkState and result, styles the buttons and reveals checkLayout. A press on the wrong or right
 * button, wired in onContentReady, overwrites result and calls submitAnswer, and createAnswer
 * turns result into an AnswerState.
 */
package app.quiz.write

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.FragmentSingleKanaWriteBinding
import app.talraria.lesson.fragment.BaseLessonFragment
import app.kana.lesson.ModelItem
import app.kana.model.SingleLetterModel
import app.quiz.viewmodel2.CharacterQuizViewModel
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.show
import app.ui.widget.AudioResourceHost.ViewAnimator.playAudio
import com.dorsara.cn.R

class LetterWriteFragment : BaseLessonFragment() {
    lateinit var binding: FragmentSingleKanaWriteBinding
    val q1Vm: CharacterQuizViewModel by lazy {
        ViewModelProvider(this)[CharacterQuizViewModel::class.java]
    }
    /**
     * Stays null until the first check and is never reset here, so later attempts after clearing
     * leave result as the first check decided.
     */
    var checkState: Boolean? = null

    var result = false

    /**
     * Changes styles only when result is false: the wrong button becomes red with white text and
     * the right button holo, and a passed check keeps the layout's defaults.
     */
    private fun applyButtonStyles() {
        context?.let {
            if (!result) {
                binding.lessonButton.setTextColor(it.getColorCompat(R.color.colorWhite))
                binding.lessonButton.setBackgroundResource(R.drawable.bg_main_btn_red)

                binding.secondLessonButton.setTextColor(it.getThemeColor(R.attr.colorMainOnSurface))
                binding.secondLessonButton.setBackgroundResource(R.drawable.bg_main_btn_holo)
            }
        }
    }

    private fun onClearClicked(view: View) {
        binding.kanaExamCharView.resetAndStart()
        binding.letterWritingGrid.setEmphasized(true)
        binding.letterWritingGrid.setBold(false)
    }

    private fun onAudioClicked(view: View) {
        binding.wordAudio.playAudio()
    }

    private fun onWrongClicked(view: View) {
        result = false
        submitAnswer()
    }

    /**
     * The button choice overrides the checked result, so the answer submitted reflects what the
     * user pressed.
     */
    private fun onRightClicked(view: View) {
        result = true
        submitAnswer()
    }

    override fun autoPlay() {
        binding.wordAudio.playAudio()
    }

    override fun createAnswer(): AnswerState {
        return AnswerState(result)
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_kana_write, group, false)

        // With no loaded graphic nothing in this block runs, so the grid text, romanization, audio
        // resource and clear button stay unset.
        q1Vm.charGraphic?.let {
            binding.kanaExamCharView.setDatum(it)
            // Called on each check: the first fixes checkState and result, shows the buttons and
            // seeds the grid, and every call, repeated or not, sets the grid bold.
            binding.kanaExamCharView.canCheckCB = {
                // only the first check decides the result
                if (checkState == null) {
                    checkState = it
                    result = it
                    applyButtonStyles()
                    binding.checkLayout.show()
                    binding.letterWritingGrid.setInitialState(it)
                }
                binding.letterWritingGrid.setBold(true)
            }

            binding.letterWritingGrid.setText(q1Vm.question.letter.text)
            binding.ysTextView.text = q1Vm.question.letter.roman
            binding.letterWritingGrid.setEmphasized(true)
            binding.letterWritingGrid.setBold(false)
            // Uses the first item created from the romanization, or null if none is produced.
            binding.wordAudio.resource = lessonActivity.resourceRepo.createKanaItems(q1Vm.question.letter.roman).firstOrNull()
            binding.semiSquareButton.setOnClickListener(::onClearClicked)
            binding.kanaDisplayLevelButton.changeCallback = {
                binding.kanaExamCharView.applyDisplayMode()
            }
        }

        context?.let {
            binding.wordAudio.defaultTintColor = it.getThemeColor(R.attr.colorThemePrimary)
            binding.wordAudio.animationTintColor = it.getThemeColor(R.attr.colorThemePrimary)
        }
        binding.wordAudio.setOnClickListener(::onAudioClicked)
        return binding.root
    }

    override fun onContentReady() {
        binding.lessonButton.setOnClickListener(::onWrongClicked)
        binding.secondLessonButton.setOnClickListener(::onRightClicked)
    }

    override fun getAnswer(): String {
        return q1Vm.question.letter.text
    }

    override fun acceptsQuestion(question: ModelItem): Boolean {
        // When model is null nothing is loaded and the result depends on earlier view model state,
        // and a model of another type throws ClassCastException at the cast.
        question.model?.let {
            val q = it as SingleLetterModel
            q1Vm.question = q
            q1Vm.repo = lessonActivity.resourceRepo
            q1Vm.loadCharGraphic(q.letter.text)
        }
        return q1Vm.hasQuestion() && q1Vm.charGraphic != null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips the reset when createContentView never assigned the lateinit binding, which would
        // otherwise throw UninitializedPropertyAccessException.
        if (::binding.isInitialized) {
            binding.kanaExamCharView.resetCharView()
        }
    }
}
