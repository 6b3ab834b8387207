/*
 * Backs one multiple-choice reading question. The answer string is appended to the wrong options,
 * the combined list goes through shuffledCopy once at construction, and the index the view picks
 * is held in curSelect. The view calls enableButton once something is chosen, then checkAnswer,
 * which disables the button and compares the chosen option's text with the answer;
 * updateOptionStates then marks the chosen option from that result. buildResult turns the
 * AnswerState into check-panel content.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import com.dorsara.cn.bean.unproguard.ReadingLessonModel.ChoiceQuestion
import app.lesson.adapter3.OptionAdapter
import app.theme.RemoteFile
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class ReadingQuizViewModel<T : WordItem>(val question: ChoiceQuestion<T>, val repo: ResourceConfig) : ViewModel() {
    val title = question.question
    var buttonState = MutableLiveData(
        ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check)
    )
    val ansString = question.answer

    /**
     * Every option starts at state 0, and the list is built only once, so curSelect indices stay
     * valid for the model's lifetime. If a wrong option has the same text as the answer, choosing
     * it is also judged right, because checkAnswer compares text, not position.
     */
    val options: List<OptionAdapter.Option> =
        (question.options.map { OptionAdapter.Option.create(it, 0) } + OptionAdapter.Option.create(ansString, 0)).shuffledCopy()

    var curSelect = MutableLiveData<Int>()


    fun enableButton() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.btn_check)
    }


    // Only the selected option gets state 2 (or 3 when judged wrong); all others are reset to 0.
    fun updateOptionStates(status: Boolean? = null) {
        // Nothing changes while curSelect is unset, and a null status counts as right; with
        // curSelect 1 and status false, option 1 gets 3 and the rest get 0.
        curSelect.value?.run {
            options.forEachIndexed { index, option ->
                option.state.value = when {
                    this != index -> 0
                    status == null || status == true -> 2
                    else -> 3
                }
            }
        }
    }


    fun checkAnswer(selectValue: Any? = null): AnswerState {
        // The current ButtonState is changed in place and assigned back so that observers are
        // notified.
        buttonState.value = buttonState.value?.let {
            it.op = ViewEffect.HoverEffect()
            it.state = ButtonState.STATE_DISABLE
            it
        }

        // selectValue is not read; with no selection the result is wrong and carries no
        // userAnswer.
        return curSelect.value?.let {
            if (options[it].txt == ansString) {
                AnswerState()
            } else {
                AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = options[it].txt)
            }
        } ?: AnswerState(false, AnswerState.STATUS_WRONG)
    }


    fun getAnswer(): String {
        return ansString
    }


    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val viewAnswer = SentenceView(context)
        // The correct answer is written out only after a wrong answer, so inside this branch the
        // colour argument resolves to colorCheckPanelErrorTextDark.
        if (!answerState.isRight) viewAnswer.addTextLine(
            false, text = ansString, textStyleConfig = TextStyleConfig(
                24f, if (answerState.isRight) R.attr.colorCheckPanelTextDark else R.attr.colorCheckPanelErrorTextDark, TextStyle.NormalStyle(), ViewEffect.PressEffect(), false
            ), margins = intArrayOf(0, 0, 0, 0)
        )
        return CheckPanelContent(view = viewAnswer, answerState = answerState)
    }


    val answerResource: RemoteFile?
        get() = null


    class Factory<E : WordItem>(private val repo: ResourceConfig, private val question: ChoiceQuestion<E>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            @Suppress("UNCHECKED_CAST") return ReadingQuizViewModel<E>(question, repo) as T
        }
    }
}
