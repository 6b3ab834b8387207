/*
 * Drives a single right-or-wrong judgment on one sentence. At construction one description is
 * drawn from the wrong ones plus the right one, and isRight records whether the drawn text equals
 * the right description. The view stores the user's verdict in curSelect, enables the check button
 * and calls checkAnswer, which disables the button and compares that verdict with isRight.
 * updateOptionStates maps the verdict and the result onto the two card states, and buildResult
 * shows the sentence translation with the right description as a collapsible view, plus the
 * sentence's first audio resource.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.LiveDataWrapper
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.SentenceQuiz
import app.theme.LoadState
import app.theme.RemoteFile
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * Shows one randomly picked description (right or wrong) for the sentence;
 * the user judges whether it is the right one.
 */
class SentenceQuizViewModel2<T : WordItem>(
    val question: SentenceQuiz<T>, val repo: ResourceConfig
) : ViewModel() {
    var buttonState = MutableLiveData(
        ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check)
    )
    val sentence = question.sentence

    /**
     * The right description is always in the list, so random never sees an empty list; with two
     * wrong descriptions and one right one, each text has an equal chance. A wrong entry equal to
     * the right text also counts as right.
     */
    val title = (question.wrongs + question.right).random()
    /**
     * true means the user says the shown description is the right one; checkAnswer compares it
     * directly with isRight.
     */
    var curSelect = MutableLiveData<Boolean>()
    var rightCardOption = LiveDataWrapper(MutableLiveData<LoadState>(LoadState.IdleState))
    var wrongCardOption = LiveDataWrapper(MutableLiveData<LoadState>(LoadState.IdleState))

    private val isRight = (title == question.right)
    val rightDescription = question.right
    fun enableButton() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.btn_check)
    }

    fun updateOptionStates(status: Boolean?) {
        curSelect.value?.run {
            // The card matching the verdict changes and the other goes Idle: a true verdict with
            // status null or true gives the right card Loading and the wrong card Idle, while with
            // status false the right card becomes Done instead.
            val (rightState, wrongState) = if (status == null || status == true) {
                if (!this) {
                    LoadState.IdleState to LoadState.LoadingState
                } else {
                    LoadState.LoadingState to LoadState.IdleState
                }
            } else {
                if (!this) {
                    LoadState.IdleState to LoadState.DoneState
                } else {
                    LoadState.DoneState to LoadState.IdleState
                }
            }
            rightCardOption.livedata.value = rightState
            wrongCardOption.livedata.value = wrongState
        }
    }


    fun checkAnswer(selectValue: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.let {
            it.op = ViewEffect.HoverEffect()
            it.state = ButtonState.STATE_DISABLE
            it
        }
        return curSelect.value?.let {
            if (it == isRight) AnswerState() else {
                // userAnswer joins the shown description and the verdict, so title X with verdict
                // false gives X-false.
                AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = "${title}-$it")
            }
        } ?: AnswerState(false, AnswerState.STATUS_WRONG)
    }


    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val viewAnswer = SentenceView(context)
        AnswerViews.addSentenceTranslation(answerState.isRight(), sentence, CourseManager.getLanguageLessonClass(), viewAnswer)
        val audio = answerResource
        val displayRightDescription = SentenceView(context)
        displayRightDescription.addTextLine(
            leftGravity = true,
            text = rightDescription,
            textStyleConfig = TextStyleConfig(
                textSize = 20f,
                textColor = R.attr.colorTextPrimary,
                font = TextStyle.NormalStyle(),
                defaultOp = ViewEffect.PressEffect(),
                false,
                1.0f
            ), margins = intArrayOf(0, 0, 0, 0)
        )

        // collapseDefaultView is false, and the right description is passed as collapseView,
        // separate from the translation view.
        return CheckPanelContent(
            collapseDefaultView = false,
            view = viewAnswer,
            collapseView = displayRightDescription,
            answerState = answerState,
            audio = audio
        )
    }


    /**
     * The answer reported is the sentence's text, not the description that was judged.
     */
    fun getAnswer(): String {
        return FuriganaRenderer.sentenceToText(sentence)
    }


    fun isRightAnswer(): Boolean {
        return isRight
    }

    val answerResource: RemoteFile?
        get() = sentence.requireResource(repo, false).firstOrNull()

    fun updateLoadState(state: LoadState) {}


    class Factory<E : WordItem>(private val repo: ResourceConfig, private val question: SentenceQuiz<E>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            @Suppress("UNCHECKED_CAST") return SentenceQuizViewModel2<E>(question, repo) as T
        }
    }
}
