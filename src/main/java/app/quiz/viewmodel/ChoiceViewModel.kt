/*
 * Backs a single-choice question in which the learner picks the translation of a sentence. The
 * shuffled options list mixes the question's distractors with the correct translation. The UI
 * stores the chosen index in curSelect, and checkAnswer compares that option's text with the
 * answer. updateOptionStates and buildResult then turn the result into option highlighting and a
 * result panel. buttonState starts disabled; enableButton turns it on and checkAnswer disables it
 * again. showGuide points a tutorial bubble at one option view.
 */
package app.quiz.viewmodel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.exercise.model.OptionsQuestion
import app.lesson.adapter3.OptionAdapter
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lesson.question.view.QuestionView

class ChoiceViewModel<T: WordItem>(
    val question: OptionsQuestion<T>,
    val repo: ResourceConfig
) : ViewModel() {
    var buttonState = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            PressEffect(),
            R.string.btn_check
        )
    )

    /**
     * Index into options of the chosen item, or null when nothing is chosen; updateOptionStates
     * and checkAnswer both read it.
     */
    var curSelect = MutableLiveData<Int?>()
    /**
     * Audio for the result panel: the first resource the answer sentence gives for repo, or null
     * if it gives none.
     */
    fun getAnswerResource() = answer.requireResource(repo, false).firstOrNull()
    val answer = question.sentence
    /**
     * Must stay below answer, because Kotlin runs property initializers in order and this one
     * reads answer. With two distractors the list has three entries, and shuffling puts the
     * correct one at a random index. A null translation becomes an option with empty text.
     */
    val options = (question.getOptionsWithFixedOptions().map { OptionAdapter.Option.create(it, 0) } +
            OptionAdapter.Option.create(answer.getTransWithTags() ?: "", 0)).shuffledCopy()

    fun generateAnswerText(): String {
        return answer.trans ?: ""
    }

    fun enableButton() {
        buttonState.value = ButtonState(
            ButtonState.STATE_ENABLE,
            PressEffect(),
            R.string.btn_check
        )
    }

    /**
     * Only the selected option is marked: 3 when isRight is false, 2 when it is true or null; all
     * others are reset to 0. Without a selection nothing changes. Example: with curSelect 1 and
     * isRight false, three options get states 0, 3, 0.
     */
    fun updateOptionStates(isRight: Boolean? = null) {
        curSelect.value?.let { curSelect ->
            options.forEachIndexed { index, i ->
                // 0: not selected, 2: selected, 3: selected and wrong
                if (curSelect == index) {
                    if (isRight == false) {
                        i.state.value = 3
                    } else {
                        i.state.value = 2
                    }
                } else {
                    i.state.value = 0
                }
            }
        }
    }

    fun checkAnswer(detail: Any? = null): AnswerState {
        // Mutates the current state object and assigns it back so observers are notified; a null
        // value stays null.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        var result: AnswerState
        curSelect.value?.let {
            val option = options[it]
            // The answer is right only when the chosen text equals the tagged translation exactly.
            if (option.txt == answer.getTransWithTags()) {
                result = AnswerState()
            } else {
                result = AnswerState(
                    isRight = false,
                    status = AnswerState.STATUS_WRONG,
                    userAnswer = option.txt
                )
            }
        } ?: run {
            // Checking with no selection is wrong, and userAnswer is left unset.
            result = AnswerState(
                isRight = false,
                status = AnswerState.STATUS_WRONG
            )
        }
        return result
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val trueAnswer = SentenceView(context)
        val currentLessonKey = CourseManager.getLanguageLessonClass()
        val sentenceSpans =
            AnswerViews.buildSentenceSpans(context, answer, answerState.isRight)
        AnswerViews.addSentence(answerState.isRight, answer, currentLessonKey, trueAnswer, sentenceSpans)
        val panelContent = CheckPanelContent(
            view = trueAnswer,
            answerState = answerState,
            audio = getAnswerResource()
        )
        return panelContent
    }

    fun showGuide(itemHeight: Int, activity: QuestionView, view: View) {
        // Runs in viewModelScope, so a pending guide is dropped if the ViewModel is cleared during
        // the 200 ms wait.
        viewModelScope.launch {
            delay(200)
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            // Moves the target up by one item height; for example, top 500 and bottom 620 with
            // itemHeight 120 become 380 and 500.
            rect.top -= itemHeight
            rect.bottom -= itemHeight
            // Tapping the bubble clicks the view itself, so it triggers the same handler as a real
            // tap.
            activity.showBubble("core_lesson_guide", rect) {
                view.performClick()
            }
        }
    }

    class Factory<E : WordItem>(private val repo: ResourceConfig, private val model: OptionsQuestion<E>) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a new ChoiceViewModel built from the held question
         * and repo.
         */
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            return ChoiceViewModel(model, repo) as V
        }
    }
}
