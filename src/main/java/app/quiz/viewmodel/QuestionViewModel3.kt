/*
 * Holds the state for a choice question where the user picks the translation of a sentence. The
 * option list is the question's options plus the answer's tagged translation, shuffled once when
 * the model is built, and curSelect is an index into that list. The button starts disabled,
 * enableButton turns it on, and checkAnswer turns it off again before comparing the selected text.
 * buildResult then combines the sentence view, the answer state and the first answer audio for the
 * check panel.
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
import app.exercise.model.ChoiceQuestion
import app.lesson.adapter3.OptionAdapter
import app.theme.RemoteFile
import app.theme.ViewEffect.ClickEffect
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

class QuestionViewModel3<T : WordItem>(val question: ChoiceQuestion<T>, val repo: ResourceConfig) : ViewModel() {
    var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE, ClickEffect(), R.string.btn_check
        )
    )

    /**
     * The name is picked once at construction. random() throws if question.videos is empty.
     */
    val videoFileName: String = question.videos.shuffledCopy().random()

    /**
     * 当前选中项
     */
    var curSelect: MutableLiveData<Int> = MutableLiveData()
    val answer: Section<T> = question.sentence

    /**
     * Every option starts in state 0. The order is fixed from here on, so curSelect indexes stay
     * valid. A null tagged translation becomes an empty-string option.
     */
    val options: List<OptionAdapter.Option> =
        (question.optionsWithFixedOptions.map {
            OptionAdapter.Option.create(it, 0)
        } + OptionAdapter.Option.create(answer.getTransWithTags() ?: "", 0)).shuffledCopy()


    fun enableButton() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, PressEffect(), R.string.btn_check)
    }

    /**
     * 选项状态：0 未选中，2 选中（正确），3 选中（错误）
     */
    fun updateOptionStates(isRight: Boolean? = null) {
        curSelect.value?.let {
            options.forEachIndexed { i, option ->
                option.state.value = if (it == null || i != it) {
                    0
                } else {
                    if (isRight == null || isRight == true) {
                        2
                    } else {
                        3
                    }
                }
            }
        }
    }

    /**
     * 检查答案
     */
    fun checkAnswer(extra: Any? = null): AnswerState {
        // The existing ButtonState is changed in place and assigned back so observers are
        // notified. A null value stays null.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        val selected = curSelect.value
        return if (selected != null) {
            // Correctness is judged by text equality, so any option whose text matches the tagged
            // translation counts as right.
            if (options[selected].txt == answer.getTransWithTags()) {
                AnswerState()
            } else {
                AnswerState(
                    status = AnswerState.STATUS_WRONG,
                    isRight = false,
                    userAnswer = options[selected].txt
                )
            }
        } else {
            // Having no selection counts as wrong, and no userAnswer is recorded.
            AnswerState(status = AnswerState.STATUS_WRONG, isRight = false)
        }
    }

    fun buildResult(context: Context, answerState: AnswerState) = CheckPanelContent(
        view = SentenceView(context).apply {
            AnswerViews.addSentence(
                answerState.isRight, answer, CourseManager.getLanguageLessonClass(),
                this, AnswerViews.buildSentenceSpans(context, answer, answerState.isRight)
            )
        }, answerState = answerState, audio = getAnswerResource()
    )

    /**
     * Reassigning the same object is what pushes the new effect to observers.
     */
    fun setButtonMode(downState: Boolean) {
        buttonState.value?.let {
            it.op = if (downState) {
                PressEffect()
            } else {
                ClickEffect()
            }
            buttonState.value = it
        }
    }

    /**
     * Returns null when requireResource yields an empty list.
     */
    fun getAnswerResource(): RemoteFile? = answer.requireResource(repo, false).firstOrNull()

    fun getAnswerTrans() = answer.trans ?: ""

    class Factory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: ChoiceQuestion<E>,
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a QuestionViewModel3, whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuestionViewModel3(model, repo) as T
        }
    }
}
