/*
 * Runs a question where the user picks the correct sentence from several. Each fixed option is
 * wrapped in a Section and mixed with the answer sentence into one shuffled list, and the UI
 * stores the tapped index in curSelect. checkAnswer compares word lists instead of strings.
 * updateOptionStates then marks the choices, and getResult builds a feedback panel from the answer
 * sentence and its audio.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.ButtonState
import app.data.state.AnswerState as PracticeAnswerState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.SentenceGroupChoice
import app.lesson.adapter3.SentenceOptionAdapter
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

class OrderQuestionViewModel<T : WordItem>(
    val question: SentenceGroupChoice<T>,
    val repo: ResourceConfig,
) : ViewModel() {
    /**
     * Starts disabled. enableButton turns it on, and checkAnswer turns it off again.
     */
    var buttonState =
        MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, PressEffect(), R.string.btn_check))
    var curSelect = MutableLiveData<Int>()
    val answer = question.sentence
    /**
     * Each fixed option goes into a Section with only its middle argument set, so it fits the same
     * SentenceItem type as the answer. All items start in state 0, and the order stays fixed for
     * this instance.
     */
    private val options: List<SentenceOptionAdapter.SentenceItem<T>> =
        shuffledCopy(
            question.getOptionsWithFixedOptions().map { SentenceOptionAdapter.SentenceItem.create(Section(null, it, null), 0) } +
                SentenceOptionAdapter.SentenceItem.create(answer, 0))

    /**
     * Recomputed on every read, and null when the answer sentence yields no resource.
     */
    val answerResource: RemoteFile?
        get() = answer.requireResource(repo, false).firstOrNull()

    fun enableButton() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, PressEffect(), R.string.btn_check)
    }

    /**
     * With curSelect 2 and isRight false, item 2 gets 3 and the rest get 0. With isRight null or
     * true it gets 2. With no selection, nothing changes.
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

    /**
     * Returns the answer sentence rendered to plain text through FuriganaRenderer.
     */
    fun getAnswer(): String {
        return FuriganaRenderer.sentenceToText(answer)
    }

    fun getOptions(): List<SentenceOptionAdapter.SentenceItem<T>> {
        return options
    }

    fun checkAnswer(extra: Any? = null): PracticeAnswerState {

        // The button is disabled in place and then reassigned so that LiveData observers see the
        // change.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        curSelect.value?.let{
            // The chosen item's words are compared with the answer's words through
            // FuriganaRenderer, not as objects. A wrong pick is stored as the text of its words.
            return if (FuriganaRenderer.matchesWordLists(options[it].sentence.words, answer.words)) {
                PracticeAnswerState()
            } else {
                PracticeAnswerState(false, PracticeAnswerState.STATUS_WRONG, userAnswer = FuriganaRenderer.wordsToText(options[it].sentence.words))
            }
        }
        // Reached with no selection: the result is wrong and carries no userAnswer.
        return PracticeAnswerState(false, PracticeAnswerState.STATUS_WRONG)
    }

    fun getResult(context: Context, answerState: PracticeAnswerState): CheckPanelContent {
        val sentence2 = SentenceView(context)
        // Only one view is built: the answer sentence, drawn according to whether the answer was
        // right. The panel's other fields keep their defaults.
        AnswerViews.addSentence(answerState.isRight, answer, CourseManager.getLanguageLessonClass(), sentence2)
        val sound = answerResource
        return CheckPanelContent(
            view = sentence2,
            audio = sound,
            answerState = answerState,
        )
    }

    class OrderViewModelFactory<T: WordItem>(
        private val repo: ResourceConfig,
        private val model: SentenceGroupChoice<T>,
    ) : ViewModelProvider.Factory {
        /**
         * Builds an OrderQuestionViewModel from the stored question and repo for any requested
         * modelClass.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            return OrderQuestionViewModel(model, repo) as V
        }
    }
}
