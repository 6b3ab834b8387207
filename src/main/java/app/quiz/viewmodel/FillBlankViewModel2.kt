/*
 * Drives a fill-in-the-blank exercise over a sentence whose words at blankIndices are hidden.
 * getKeyboardForBlank hands out keyboards prepared for groups of blank positions, and only when
 * the keyboard changes. updateButtonState toggles the check button while the user types.
 * checkAnswer compares one string per blank with the displayed form of the hidden word. Its
 * AnswerState then goes to buildAnswerResult, which reads the payload as word indices to highlight
 * and builds the result panel with the sentence audio. buttonState is the LiveData that both the
 * typing path and checkAnswer write to.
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
import app.datasync.UserSettings
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.SentenceBlankQuestion
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.TextPatterns
import com.dorsara.cn.R

/**
 * 带假名挖空句子的vm
 */
class FillBlankViewModel2<T>(val lessonId: String, val question: SentenceBlankQuestion<T>, val repo: ResourceConfig) : ViewModel() where T : WordItem {

    val answer: Section<T> = question.sentence
    val blankIndices = question.blankIndices

    // 键盘按字符索引存储(BlankWord数组下标)
    private val keyboardByBlanks = KanaKeyboardHelper.buildKeyboardMap(lessonId, true, CourseManager.getLanguageLessonClass(), null, question.sentence.words.filterIndexed { index, _ -> question.blankIndices.contains(index) }, true)
    /**
     * Holds the last keyboard returned by getKeyboardForBlank, so a repeat request can be told
     * apart from a change.
     */
    var currentKeyboard: List<String> = emptyList()
    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check))

    fun updateButtonState(enable: Boolean) {
        val newButtonState = ButtonState(
            state = if (enable) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
            op = ViewEffect.PressEffect(),
            textResId = R.string.btn_check,
        )
        buttonState.value = newButtonState
    }

    fun checkAnswer(answer: Any? = null): AnswerState {
        // Changes the existing state in place and assigns it back so observers are notified; if no
        // value is set, it stays null.
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }

        // Default result is wrong with every blank index listed; it is returned unchanged for null
        // input or when the number of inputs differs from the number of blanks.
        var answerState = AnswerState(false, AnswerState.STATUS_WRONG, blankIndices)
        if (answer === null) return answerState
        // Inputs are matched to blanks by position: input i belongs to the word at
        // blankIndices[i].
        val input = answer as List<String>

        // Collects the sentence indices of the blanks whose input did not match.
        val corrects = ArrayList<Int>()
        input.apply {
            if (size == blankIndices.size) {

                var allRight = true
                forEachIndexed { index, a ->
                    val word = this@FillBlankViewModel2.answer.words[blankIndices[index]]
                    val true_answer = FuriganaRenderer.formatByType(
                        UserSettings.getInstance().getDisplaySetting(CourseManager.courseLanguage),
                        CourseManager.getLanguageLessonClass(),
                        listOf(word),
                    )
                    // Whitespace is stripped from both sides, so "ab c" matches "abc"; the
                    // expected text follows the user's display setting for the course language.
                    if (TextPatterns.removeWhitespace(true_answer) != TextPatterns.removeWhitespace(a)) {
                        allRight = false
                        corrects.add(blankIndices[index])
                    }
                }
                if (allRight) {
                    answerState = AnswerState(payload = ArrayList<Int>())
                } else {
                    // Builds the sentence text with each blank replaced by the user's input, in
                    // blank order. Example: blankIndices [1, 3] and input ["x", "y"] with only the
                    // first wrong give corrects [1], and words 1 and 3 are shown as x and y.
                    val promptWords = this@FillBlankViewModel2.answer.words.mapIndexed { index, word ->
                        if (blankIndices.contains(index)) {
                            " ${FuriganaRenderer.textOf(word)} "
                        } else {
                            FuriganaRenderer.textOf(word)
                        }
                    }.toMutableList()

                    forEachIndexed { index, a ->
                        // 显示答案
                        promptWords[blankIndices[index]] = a
                    }
                    answerState = AnswerState(false, AnswerState.STATUS_WRONG, corrects, promptWords.joinToString(""))
                }
            }
        }
        return answerState
    }

    fun buildAnswerResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)

        val audio = this.getAnswerResource()

        (answerState.payload as List<Int>).let { highlight ->
            answer.words.forEachIndexed { index, blankWord ->
                blankWord.isHighlighted = highlight.contains(index)
            }
        }
        AnswerViews.addSentenceSubtitle(answerState.isRight, answer, CourseManager.getLanguageLessonClass(), sentenceView)
        return CheckPanelContent(
            view = sentenceView,
            answerState = answerState,
            audio = audio,
        )
    }

    fun getKeyboardForBlank(blankIndex: Int): List<String> {
        // Stays empty when no key contains blankIndex.
        var newKeyboard: List<String> = emptyList()
        // 取最后一个包含该下标的键盘
        for ((key, value) in keyboardByBlanks) {
            if (key.contains(blankIndex)) {
                newKeyboard = value
            }
        }
        // Returns an empty list when the keyboard equals the one already shown, so callers can
        // treat empty as no change; moving to a blank with no keyboard also returns empty.
        if (currentKeyboard == newKeyboard) return emptyList()
        currentKeyboard = newKeyboard
        return currentKeyboard
    }

    fun getAnswerText(): String = FuriganaRenderer.joinReadings(answer.words)
    /**
     * First resource for the sentence, or null when there is none.
     */
    fun getAnswerResource(): RemoteFile? = answer.requireResource(repo, overMergedConfig = false).firstOrNull()

    class FillBlankFactory<T : WordItem>(
        private val lessonId: String,
        private val repo: ResourceConfig,
        private val model: SentenceBlankQuestion<T>,
    ) : ViewModelProvider.Factory {
        // Ignores modelClass and always builds a FillBlankViewModel2.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FillBlankViewModel2(lessonId, model, repo) as T
        }
    }
}
