/*
 * Drives a picture word question that is answered by typing. checkAnswer compares the typed string
 * with the target word, formatted for the user's display setting. updateKeyboard chooses which key
 * set to show from the number of characters typed so far. The key sets are built once at
 * construction for this single answer word, and currentKeyboard remembers the last set handed out
 * so an unchanged set is not returned again. buildResult shows the word together with the audio
 * from answerResource.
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
import app.exercise.model.PictureWordExercise
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.TextPatterns
import com.dorsara.cn.R

class WordQuestionViewModel2<T: WordItem>(val lessonId: String,
                                          val question: PictureWordExercise<T>,
                                          val repo: ResourceConfig)
    : ViewModel() {

    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE,
        PressEffect(), R.string.btn_check))

    val picFileName = question.picFilename
    val answer = question.word

    /**
     * Empty when the word has no translation.
     */
    val title = FuriganaRenderer.translationOf(question.word) ?: ""

    val answerResource get() : RemoteFile? {
        return repo.createWordItems(FuriganaRenderer.romajiOf(answer)).firstOrNull()
    }

    val answerText get() = FuriganaRenderer.textOf(answer)

    var currentKeyboard: List<String> = listOf()

    /**
     * Built once for this lesson, with the answer as the only word; updateKeyboard tests each key
     * with contains(inputCnt).
     */
    private val keyboardLayouts = KanaKeyboardHelper.buildKeyboardMap(
        lessonId, false, CourseManager.getLanguageLessonClass(), null, listOf(answer))

    fun setButtonEnabled(enabled: Boolean) {
        buttonState.value = ButtonState(if (enabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
            PressEffect(), R.string.btn_check)
    }

    fun checkAnswer(input:Any?=null): AnswerState {
        val anim = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        buttonState.value = anim

        var answerState = AnswerState(false, AnswerState.STATUS_WRONG)
        // Any non-string input, including null, leaves the default wrong state with no user
        // answer.
        if(input!=null && input is String) {
            // Both sides go through removeWhitespace before comparing, and a wrong answer is
            // stored in that same stripped form.
            val expected = TextPatterns.removeWhitespace(FuriganaRenderer.formatByType(
                UserSettings.getInstance().getDisplaySetting(CourseManager.courseLanguage),
                CourseManager.getLanguageLessonClass(), listOf(answer)))
            if (expected == TextPatterns.removeWhitespace(input))
                answerState = AnswerState()
            else
                answerState.userAnswer = TextPatterns.removeWhitespace(input)
        }

        return answerState
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val view = SentenceView(context)
        val resource = answerResource
        AnswerViews.addWord(answerState.isRight, answer, view)
        return CheckPanelContent(view = view, answerState = answerState, audio = resource)
    }

    // 更新键盘，返回空列表表示键盘没有变化
    fun updateKeyboard(inputCnt: Int) : List<String> {
        // Later matching entries override earlier ones, and no match yields an empty list. For
        // example, if only the second entry's key contains 3, updateKeyboard(3) returns that
        // entry's list, and a second call with 3 returns an empty list.
        val keyboardLayout = keyboardLayouts.entries.fold((emptyList<String>())) { acc, entry ->
            if(entry.key.contains(inputCnt)) entry.value else acc
        }

        if(currentKeyboard==keyboardLayout) return emptyList()
        currentKeyboard = keyboardLayout

        return currentKeyboard
    }

    class Factory<E: WordItem>(private val lessonId: String,
                               private val repo: ResourceConfig,
                               private val model: PictureWordExercise<E>):
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WordQuestionViewModel2(lessonId, model, repo) as T
        }
    }
}
