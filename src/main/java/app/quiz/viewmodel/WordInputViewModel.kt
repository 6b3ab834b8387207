/*
 * Runs a typed-answer question for one word. The user builds an answer on kana keyboards chosen
 * through selectKeyboard, and checkAnswer compares it with the word's displayed text. The keyboard
 * layouts are built once per ViewModel from the lesson and the single answer word. The view
 * toggles the check button with setButtonEnabled, and checkAnswer disables it again before
 * grading. createAnswerPanel then shows the word with audio made from its romaji.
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
import app.datasync.UserSettings
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.SingleWordExercise
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.TextPatterns
import com.dorsara.cn.R

class WordInputViewModel<T : WordItem>(
    val lessonId: String,
    val question: SingleWordExercise<T>,
    val repo: ResourceConfig,
) : ViewModel() {

    var buttonState = MutableLiveData(
        ButtonState(state = ButtonState.STATE_DISABLE, op = PressEffect(), textResId = R.string.btn_check)
    )
    val answer = question.word

    var currentKeyboard: List<String> = emptyList()
    /**
     * Maps groups of key ids to keyboard layouts. It is built at construction for this answer
     * only, so selectKeyboard needs no further setup.
     */
    private val keyboardMap = KanaKeyboardHelper.buildKeyboardMap(
        lessonId, false, CourseManager.getLanguageLessonClass(), null,
        listOf(answer)
    )

    fun setButtonEnabled(isEnable: Boolean) {
        // Always builds a fresh state with PressEffect, which also replaces the HoverEffect that
        // checkAnswer set.
        buttonState.value = ButtonState(
            state = if (isEnable) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
            op = PressEffect(),
            textResId = R.string.btn_check
        )
    }

    fun checkAnswer(input: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        // Stays the result for null or non-String input, with no userAnswer recorded.
        var answerState = AnswerState(false, AnswerState.STATUS_WRONG)
        if (input != null && input is String) {

            // The expected text depends on the user's display setting for the course language, so
            // the same word can be graded against different written forms.
            val display =
                FuriganaRenderer.formatByType(
                    UserSettings.instance.getDisplaySetting(CourseManager.getCourseLanguage()),
                    CourseManager.getLanguageLessonClass(),
                    listOf(answer)
                )

            // Whitespace is ignored on both sides, so an input of "a b" matches an expected "ab".
            val isRight = TextPatterns.removeWhitespace(display) == TextPatterns.removeWhitespace(input)

            answerState = if (isRight) {
                AnswerState()
            } else {
                AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = input)
            }
        }
        return answerState
    }

    fun createAnswerPanel(context: Context, answerState: AnswerState): CheckPanelContent {
        val view = SentenceView(context)
        val audio = getAnswerResource()
        AnswerViews.addWord(answerState.isRight, answer, view)
        return CheckPanelContent(
            answerState = answerState,
            view = view,
            audio = audio
        )
    }

    fun selectKeyboard(id: Int): List<String> {
        var result: List<String> = emptyList()
        // Every entry is scanned, and the last one whose key contains id wins. An id found in no
        // key yields an empty layout.
        keyboardMap.forEach {
            if (it.key.contains(id)) {
                result = it.value
            }
        }
        // Asking again for the layout already shown returns an empty list and leaves
        // currentKeyboard as it is, so a third call for the same id also returns empty. A
        // different layout is stored and returned.
        return if (currentKeyboard == result) {
            emptyList()
        } else {
            currentKeyboard = result
            result
        }
    }

    fun getAnswerResource(): RemoteFile? {
        // Audio comes from kana items built from the answer's romaji, taking only the first; the
        // result is null when none are made.
        return repo.createKanaItems(FuriganaRenderer.romajiOf(answer)).firstOrNull()
    }

    fun getAnswerText(): String {
        return FuriganaRenderer.textOf(answer)
    }

    class Factory<E : WordItem>(
        private val lessonId: String,
        private val repo: ResourceConfig,
        private val model: SingleWordExercise<E>
    ) :
        ViewModelProvider.Factory {
        /**
         * Builds the ViewModel from the stored lesson id, exercise and repo whatever modelClass is
         * passed, so callers must ask for WordInputViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return WordInputViewModel<E>(lessonId, model, repo) as T
        }
    }
}
