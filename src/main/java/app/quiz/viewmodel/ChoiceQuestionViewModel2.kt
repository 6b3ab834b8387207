/*
 * Runs a single-choice fill-in question. The correct answer string is mixed with the question's
 * fixed options into one shuffled list, and the UI stores the tapped index in curSelect.
 * checkAnswer then compares the text of that option with the answer. After checking,
 * updateOptionStates marks the options, and getResult builds the feedback panel from the sentence
 * translation, the answer line and its audio.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.ButtonState
import app.data.state.AnswerState as PracticeAnswerState
import app.errorreport.AnswerViews
import app.exercise.model.FillInQuestion
import app.lesson.adapter3.OptionAdapter
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.theme.TextStyle.NormalStyle
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

class ChoiceQuestionViewModel2<T : WordItem>(
    val question: FillInQuestion<T>,
    val repo: ResourceConfig,
) : ViewModel() {
    /**
     * Starts disabled. enableButton switches it on with the check label, and checkAnswer turns it
     * off again.
     */
    var buttonState =
        MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, PressEffect(), R.string.btn_check))
    val title = question.asking
    /**
     * This is an index into the shuffled options, not into the question's own option list. It
     * stays null until the UI sets it.
     */
    var curSelect = MutableLiveData<Int>()
    val audioSentence = question.sentence
    val answer = question.answer
    /**
     * The list is built once per instance, so its order stays fixed while this ViewModel lives,
     * and every option starts in state 0. For example, three fixed options plus the answer give
     * four entries, and the answer can land at any index.
     */
    private val options: List<OptionAdapter.Option> =
        shuffledCopy(
            question.getOptionsWithFixedOptions().map { OptionAdapter.Option.create(it, 0) } +
                OptionAdapter.Option.create(answer, 0))

    /**
     * Recomputed on every read, and null when the sentence yields no resource.
     */
    val answerResource: RemoteFile?
        get() = audioSentence.requireResource(repo, false).firstOrNull()

    fun enableButton() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, PressEffect(), R.string.btn_check)
    }

    /**
     * With curSelect 1 and isRight false, option 1 gets 3 and all others get 0. With isRight null
     * or true it gets 2, so a call before checking only highlights the choice. With no selection,
     * nothing changes.
     */
    fun updateOptionStates(isRight: Boolean? = null) {
        curSelect.value?.let{ select ->
            // option state: 0 unselected, 2 selected (not judged wrong), 3 judged wrong
            options.forEachIndexed { i, it ->
                if (i != select) {
                    it.state.value = 0
                } else if(isRight != null && isRight != true) {
                    it.state.value = 3
                } else {
                    it.state.value = 2
                }
            }
        }
    }

    fun getAnsString(): String {
        return answer
    }

    fun getOptions(): List<OptionAdapter.Option> {
        return options
    }


    fun checkAnswer(extra: Any? = null): PracticeAnswerState {

        // The existing ButtonState is changed in place and then assigned back, because setting
        // value is what makes LiveData notify its observers.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        curSelect.value?.let{
            // The answer is right only when the chosen option's text equals the answer string. A
            // wrong pick records that text as userAnswer.
            return if (options[it].txt == answer) {
                PracticeAnswerState()
            } else {
                PracticeAnswerState(false, PracticeAnswerState.STATUS_WRONG, userAnswer = options[it].txt)
            }
        }
        // Reached only when nothing is selected, so no userAnswer is recorded.
        return PracticeAnswerState(false, PracticeAnswerState.STATUS_WRONG)
    }

    fun getResult(context: Context, answerState: PracticeAnswerState): CheckPanelContent {
        // The first view holds the question sentence with its translation, drawn according to
        // whether the answer was right.
        val sentenceView = SentenceView(context)
        AnswerViews.addSentenceTranslation(answerState.isRight, audioSentence, CourseManager.getLanguageLessonClass(), sentenceView)
        val sound = answerResource
        val sentence2 = SentenceView(context)
        // The second view always shows the correct answer as a size-20 title line, whatever the
        // user picked.
        sentence2.addTextLine(
            isQuestionTitle = true,
            text = answer,
            textStyleConfig = TextStyleConfig(20f, R.attr.colorTextPrimary, NormalStyle(), PressEffect(), false, 1.0f),
            margins = intArrayOf(0, 0, 0, 0),
        )
        return CheckPanelContent(
            false,
            sentenceView,
            sentence2,
            answerState,
            audio = sound,
        )
    }

    /**
     * Hands the question and repo to the ViewModel, which cannot be built without them.
     */
    class ChoiceViewModelFactory<T: WordItem>(
        private val repo: ResourceConfig,
        private val model: FillInQuestion<T>,
    ) : ViewModelProvider.Factory {
        /**
         * Builds a ChoiceQuestionViewModel2 for whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            return ChoiceQuestionViewModel2(model, repo) as V
        }
    }
}
