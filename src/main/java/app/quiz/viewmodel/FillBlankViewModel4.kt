/*
 * Holds the state of a fill-in-the-blank sentence question: the check button's state, the index of
 * the chosen option, and a shuffled list of options built once at construction from the question's
 * fixed options plus the missing sentence. The UI enables the button after a choice, calls
 * checkAnswer to grade the selected option against the missing sentence's words, then
 * updateOptionStates with that result to mark the options. It then calls buildResult to assemble
 * the check panel with the answer sentence and its first audio resource. FillBlankFactory passes
 * the question and repo to the constructor.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.SentenceUtils
import app.exercise.model.SentenceQuiz2
import app.lesson.adapter3.SentenceOptionAdapter.SentenceItem
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

class FillBlankViewModel4<T : WordItem>(
    val question: SentenceQuiz2<T>,
    val repo: ResourceConfig
) : ViewModel() {
    var buttonState: MutableLiveData<ButtonState> =
        MutableLiveData(
            ButtonState(
                ButtonState.STATE_DISABLE,
                ViewEffect.PressEffect(),
                R.string.btn_check
            )
        )

    /**
     * Holds an index into options, or null until the UI sets a selection; checkAnswer and
     * updateOptionStates both read it.
     */
    var curSelect: MutableLiveData<Int?> = MutableLiveData()
    val answer = question.missingSentence
    val sentence = question.sentence
    val options: List<SentenceItem<T>>

    init {
        // The missing sentence joins the other options before they are shuffled.
        options = question.getOptionsWithFixedOptions().map {
            // Each fixed option becomes a Section built from that option alone, so it can be
            // wrapped into a SentenceItem just like the answer, starting in state 0.
            val section: Section<T> = Section(null, it, null)
            SentenceItem.create(section, 0)
        }.plus(SentenceItem.create(answer, 0))
            .shuffledCopy()
    }

    fun getAnswerResource(): RemoteFile? {
        // Returns the first resource of the answer, or null if it has none.
        return answer.requireResource(repo, false).firstOrNull()
    }

    fun enableButton() {
        buttonState.value =
            ButtonState(
                ButtonState.STATE_ENABLE,
                ViewEffect.PressEffect(),
                R.string.btn_check
            )
    }

    // Option states: 0 not selected, 2 selected or right, 3 selected and wrong.
    fun updateOptionStates(result: Boolean? = null) {
        // Nothing changes while curSelect is null; with selected 1 and result false, option 1
        // becomes 3 and every other option becomes 0.
        curSelect.value?.let { selected ->
            options.forEachIndexed { index, option ->
                if (selected != index) {
                    option.state.value = 0
                } else if (result == null || result == true) {
                    option.state.value = 2
                } else {
                    option.state.value = 3
                }
            }
        }
    }

    fun checkAnswer(view: Any? = null): AnswerState {
        // Grading first disables the button and gives it a hover effect by changing the existing
        // ButtonState and assigning it back so observers see the change; a null value stays null.
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }

        // With no selection the result is wrong and has no user answer; otherwise a mismatch
        // carries the chosen option's text as the user answer.
        return curSelect.value?.let {
            val selectedOption = options[it]
            if (SentenceUtils.matches(selectedOption.sentence.words, answer.words)) {
                AnswerState()
            } else {
                AnswerState(
                    false, AnswerState.STATUS_WRONG, SentenceUtils.wordsToText(selectedOption.sentence.words)
                )
            }
        } ?: AnswerState(false, AnswerState.STATUS_WRONG)
    }

    fun buildResult(context: Context, state: AnswerState): CheckPanelContent {
        val result = SentenceView(context)
        AnswerViews.addSentence(
            state.isRight,
            answer,
            CourseManager.getLanguageLessonClass(),
            result
        )
        return CheckPanelContent(
            view = result,
            answerState = state,
            audio = getAnswerResource()
        )
    }

    fun getAnswerText(): String {
        return SentenceUtils.toText(answer)
    }

    class FillBlankFactory<E : WordItem>(
        private val repo: ResourceConfig, private val model: SentenceQuiz2<E>
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, and any class gets a FillBlankViewModel4
            // through an unchecked cast.
            return FillBlankViewModel4<E>(model, repo) as T
        }
    }

}
