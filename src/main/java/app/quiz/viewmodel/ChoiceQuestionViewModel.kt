/*
 * Backs a single-choice question whose options are the exercise's fixed distractors plus the
 * sentence's translation, shuffled. The screen stores the tapped index in curSelect and calls
 * enableButton. checkAnswer then disables the button and compares the chosen option's text with
 * the translation. buildResult turns the resulting AnswerState into a panel showing the sentence
 * and its audio, and Factory hands the exercise and ResourceConfig to the ViewModelProvider.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.exercise.model.SentenceChoiceExercise
import app.lesson.adapter3.OptionAdapter
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

class ChoiceQuestionViewModel<T : WordItem>(
    val question: SentenceChoiceExercise<T>,
    val repo: ResourceConfig
) : ViewModel() {
    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, PressEffect(), R.string.btn_check)) // 初始状态为禁用

    val answer = question.sentence

    var curSelect = MutableLiveData<Int>()

    /**
     * Every option starts at state 0. With three distractors the list holds four entries and the
     * correct translation lands at a random index, so checkAnswer compares option text rather than
     * position.
     */
    val options = (question.getOptionsWithFixedOptions().map { OptionAdapter.Option.create(it, 0) } + OptionAdapter.Option.create(answer.getTransWithTags()?: "", 0)).shuffledCopy()

    fun enableButton() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, PressEffect(), R.string.btn_check) // 启用按钮
    }

    /**
     * Does nothing while no option is selected. Otherwise every other option goes back to 0, so
     * only the selection is marked: selection 1 with isRight false gives states 0, 3, 0, 0.
     */
    fun updateOptionStates(isRight: Boolean? = null) {
        val selectedPosition = curSelect.value
        if (selectedPosition != null) {
            options.forEachIndexed { index, it ->
                if (index != selectedPosition) {
                    it.state.value = 0 // 重置未选中项的状态
                } else {
                    // 未传入结果或结果正确时为 2，结果错误时为 3
                    it.state.value = if (isRight != null && isRight != true) {
                        3
                    } else {
                        2
                    }
                }
            }
        }
    }


    fun checkAnswer(answer: Any? = null): AnswerState {
        // apply edits the current ButtonState in place, and assigning it back to value makes
        // LiveData notify its observers. If value is null it stays null.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        
        // 当用户没有选择题目的时候默认题目错误
        val curSelectIndex = curSelect.value ?: return AnswerState(
            isRight = false,
            status = AnswerState.STATUS_WRONG
        )
        // curSelect is read as a position in options, so it must lie within the list's bounds or
        // this lookup throws.
        val userAnswer = options[curSelectIndex].txt
        return if (userAnswer == this.answer.getTransWithTags()) {
            AnswerState()
        } else {
            AnswerState(isRight = false, status = AnswerState.STATUS_WRONG, userAnswer = userAnswer)
        }
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)

        val word = answer

        AnswerViews.addSentence(
            answerState.isRight,
            word,
            CourseManager.getLanguageLessonClass(),
            sentenceView,
            AnswerViews.buildSentenceSpans(context, word, answerState.isRight)
        )
        return CheckPanelContent(view = sentenceView, answerState = answerState, audio = getAnswerResource())
    }

    fun getAnswerResource(): RemoteFile? {
        return answer.requireResource(repo, overMergedConfig = true).firstOrNull()
    }

    fun getAnswerText(): String {
        return answer.getTransWithTags() ?: ""
    }

    class Factory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: SentenceChoiceExercise<E>
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChoiceQuestionViewModel(model, repo) as T
        }
    }
}
