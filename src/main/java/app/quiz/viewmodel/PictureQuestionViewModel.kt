/*
 * Runs a picture-choice question. The correct picture file is mixed into the question's options,
 * curSelect holds the chosen index, and checkAnswer compares the file at that index with the
 * correct one. The check button state is LiveData: enable() turns it on and each check turns it
 * off. buildAnswerView then builds the feedback panel from the question's sentence.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorsara.cn.R
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.PictureQuestion
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager

class PictureQuestionViewModel<T : WordItem> constructor(
    val question: PictureQuestion<T>,
    val repo: ResourceConfig
) :
    ViewModel() {
    var buttonState = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            PressEffect(),
            R.string.btn_check
        )
    )

    /**
     * This is an index into options, not a file name; null means nothing has been picked.
     */
    var curSelect = MutableLiveData<Int?>()

    val audioSentence: Section<T> = question.sentence
    val picFileName = question.picFilename
    /**
     * The correct file is appended before the shuffle, so its position is random. For example,
     * fixed a.png and b.png plus correct c.png give those three in any order.
     */
    val options = question.getOptionsWithFixedOptions().plus(picFileName)
        .shuffledCopy()

    fun enable() {
        buttonState.value = ButtonState(
            ButtonState.STATE_ENABLE,
            PressEffect(),
            R.string.btn_check
        )
    }

    fun checkAnswer(inputAnswer: Any? = null): AnswerState {
        // The ButtonState is changed in place and then assigned back, because the assignment is
        // what notifies observers.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }

        val orNull = curSelect.value
        // With no selection the answer is wrong and carries no userAnswer. Otherwise, the answer
        // is right when, for example, index 2 holds c.png and c.png is picFileName.
        return if (orNull==null) {
            AnswerState(false, status = AnswerState.STATUS_WRONG)
        } else {
            if (options[orNull] == picFileName) {
                AnswerState()
            } else {
                AnswerState(false, status = AnswerState.STATUS_WRONG, userAnswer = options[orNull])
            }
        }
    }

    val answer: String get() = FuriganaRenderer.sentenceToText(audioSentence)

    val answerResource get() = audioSentence.requireResource(repo, false).firstOrNull()

    fun buildAnswerView(context: Context, answerState: AnswerState): CheckPanelContent {
        val v = SentenceView(context)
        val resource = answerResource

        AnswerViews.addSentence(answerState.isRight,audioSentence,CourseManager.getLanguageLessonClass(),v)

        // Only a wrong answer also shows the correct picture's first image entry; audio is the
        // sentence's first resource or null.
        return CheckPanelContent(
            view = v,answerState = answerState,
            image = if (answerState.isRight)null else repo.createImageEntries(picFileName).firstOrNull(),
            audio = resource
        )
    }

    class PictureQuestionViewModelFactory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: PictureQuestion<E>,
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted; every request yields this view model through an
            // unchecked cast.
            return PictureQuestionViewModel(model,repo) as T
        }
    }
}
