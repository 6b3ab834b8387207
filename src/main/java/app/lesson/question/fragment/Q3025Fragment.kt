/*
 * Shows a word card for a WordCardQuestion. isQuestionSupported stores the model and posts an
 * enabled Continue state, createQuestionView inflates the layout, and onQuestionViewReady fills
 * the texts, audio and component panels. That order matters, because onQuestionViewReady skips its
 * whole setup when wordModel is still null. The word's characters that are missing from
 * ToneHelper's pronunciation table decide whether the single panel or the multiple panel is
 * filled. Each panel has a collapsed and an expanded variant, and toggleExpanded swaps between
 * them.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.KanaKeyboardHelper
import app.errorreport.LanguagePunctuation
import app.exercise.model.WordCardQuestion
import app.kana.ToneHelper
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.widget.AudioButtonHelper
import com.dorsara.cn.R
import app.databinding.FragmentQ3025Binding

class Q3025Fragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: FragmentQ3025Binding

    private var wordModel: WordCardQuestion? = null

    /**
     * True while the expanded variant is shown; it also sets rcLayout's rotation to 180 degrees,
     * or back to 0.
     */
    private var expanded = false

    /**
     * Set per word in onQuestionViewReady; hasComponent chooses componentMain over main and stops
     * getStatusStandard from playing audio.
     */
    private var hasComponent = false
    private var hasCharacter = false

    /**
     * singleMode must already be set by onQuestionViewReady so that the right pair is swapped; for
     * example, starting collapsed in single mode, one call hides singleC, shows singleCExpand and
     * rotates by 180.
     */
    fun toggleExpanded() {
        expanded = !expanded
        binding.rcLayout.rotation = if (expanded) 180f else 0f
        if (singleMode) {
            setVisibleOrGone(binding.singleC, !expanded)
            setVisibleOrGone(binding.singleCExpand, expanded)

        } else {
            setVisibleOrGone(binding.mutipleC, !expanded)
            setVisibleOrGone(binding.mutipleCExpand, expanded)
        }
    }

    /**
     * Autoplays the word audio only for words without components.
     */
    override fun getStatusStandard() {
        if (!hasComponent) {
            AudioButtonHelper.play(binding.wordAudio)
        }
    }

    override fun getStatusWrong(): AnswerState {
        return AnswerState(isRight = true, AnswerState.STATUS_SKIP)
    }


    override fun getAnswer(): String {
        return ""
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3025, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.frameFirst
    }

    override fun onQuestionViewReady() {
        wordModel?.let {
            hasComponent = it.word.checkComponent()
            hasCharacter = it.word.checkCharacter()


            setVisibleOrGone(binding.componentMain, hasComponent)
            setVisibleOrGone(binding.main, !hasComponent)

            binding.localeText.text = it.word.text

            binding.subtitleText.text = it.word.trans

            binding.localeSecondText.text = it.word.text
            binding.subPron.text = it.word.hiragana
            // When pronunciations exist, their hiragana replace the single reading, joined with
            // the separator LanguagePunctuation.comma gives for "ja".
            if (it.word.prons.isNotEmpty()) {
                show(binding.subPron)
                binding.subPron.text =
                    it.word.prons.map { it1 -> it1.hiragana }.joinToString(LanguagePunctuation.comma("ja"))
            }
            binding.footerText.text = it.word.trans
            // Only the first created item becomes the audio resource; with an empty list nothing
            // is assigned here.
            val itemList = activity.resourceRepo.createWordItems(it.word.romaji)
            val itemFirst = itemList.firstOrNull()
            if (itemFirst != null) {
                binding.wordAudio.resource = itemFirst
                binding.frameSecond.setOnClickListener {
                    AudioButtonHelper.play(binding.wordAudio)
                }
            }

            binding.subPron.setOnClickListener {
                AudioButtonHelper.play(binding.wordAudio)
            }

            binding.frameSecond.setOnClickListener {
                AudioButtonHelper.play(binding.wordAudio)
            }

            // Characters missing from the pronunciation table
            var kanaList = KanaKeyboardHelper.splitKana(it.word.text).distinct().filter {
                // distinct runs before the filter, so a repeated character counts once; for
                // example, one missing character typed twice still gives a size of 1.
                !ToneHelper.text2Pron.containsKey(it)
            }
            // Exactly one missing character selects single mode; zero or several take the multiple
            // branch, where zero passes an empty string to pairCharsWithComponents.
            singleMode = kanaList.size == 1
            if (singleMode) {
                setGone(binding.mutipleC)
                setGone(binding.mutipleCExpand)
                show(binding.singleC)
                setGone(binding.singleCExpand)

                // Both variants get the same components, so toggling changes only which one is
                // visible.
                var components = LearnBookManager.getComponentsOf(kanaList.first())
                binding.singleC.setComponents(components)
                binding.singleCExpand.setComponents(components)

            } else {
                show(binding.mutipleC)
                setGone(binding.mutipleCExpand)

                setGone(binding.singleC)
                setGone(binding.singleCExpand)

                var str = kanaList.joinToString("")
                var components = LearnBookManager.pairCharsWithComponents(str)
                binding.mutipleC.setComponent(components)
                binding.mutipleCExpand.setComponent(components)
            }

            binding.relativeFirst.setOnClickListener {
                toggleExpanded()
            }

            binding.relativeSecond.setOnClickListener {
                toggleExpanded()
            }
        }

        // This listener is set even when wordModel is null.
        binding.lessonButton.setOnClickListener {
            getStatusTone()
            notifyAnswerResult(false)
        }
    }

    /**
     * Starts as true and is recomputed for each word in onQuestionViewReady.
     */
    private var singleMode = true

    private val viewModel = ButtonStateViewModel()

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {

        // Runs before the type check, so the Continue state is posted for unsupported questions
        // too.
        viewModel.postState(ButtonState(ButtonState.STATE_ENABLE, textResId = R.string.btn_continue))
        (question.model as? WordCardQuestion)?.let {
            wordModel = it
        }
        // A model that is not a WordCardQuestion leaves any earlier wordModel in place.
        return wordModel != null
    }
}
