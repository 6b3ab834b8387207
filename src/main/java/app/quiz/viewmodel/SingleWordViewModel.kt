/*
 * Drives a single-word exercise in which a run of characters in the word's hiragana is hidden. The
 * hidden text is cut from the hiragana using the question's blank range. It serves as the expected
 * answer in checkAnswer and as the source of the keyboard keys. checkAnswer disables the check
 * button and returns an AnswerState, which buildAnswerResult renders with the word and its audio.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.errorreport.KanaKeyboardHelper
import app.exercise.model.WordHighlightQuestion
import app.japanese.words.JapaneseWord
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

/**
 * 带假名挖空单词的vm
 */
class SingleWordViewModel(
    val lessonId: String,
    val question: WordHighlightQuestion<JapaneseWord>,
    val repo: ResourceConfig,
) : ViewModel() {

    private val word: JapaneseWord = question.word
    val highlights: WordHighlightQuestion.TextRange = question.highlights
    val blankIndices: List<Int> = computeBlankIndices()
    /**
     * Lists consecutive positions from the blank start: start 2 and length 3 give [2, 3, 4], and
     * length 0 gives an empty list.
     */
    private fun computeBlankIndices(): List<Int> {
        val start = question.blanks.start
        val length = question.blanks.length
        val list = ArrayList<Int>()
        for (index in 0 until length) {
            list.add(start + index)
        }
        return list
    }

    private fun getBlankText(): String {
        // Text "abcdef" with start 1 and length 2 yields "bc"; null hiragana yields an empty
        // string, and a range past the end makes substring throw.
        return question.word.hiragana?.substring(question.blanks.start, question.blanks.start + question.blanks.length) ?: ""
    }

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
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }

        var answerState = AnswerState(false, AnswerState.STATUS_WRONG)
        // Any input that is not a string counts as wrong and leaves userAnswer unset.
        if (answer !is String) return answerState
        // Exact comparison with no whitespace stripping, unlike the sentence view model's check.
        if (getOriginKeys() == answer) {
            answerState = AnswerState()
        } else {

            // Only a wrong answer keeps the typed text.
            answerState.userAnswer = answer
        }
        return answerState
    }

    fun buildAnswerResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)

        val audio = this.getAnswerResource()
        // Word display is chosen by whether the answer was right.
        AnswerViews.addWord(answerState.isRight, word, sentenceView)

        return CheckPanelContent(
            view = sentenceView,
            answerState = answerState,
            audio = audio,
        )
    }

    fun getTitle(): JapaneseWord = word
    fun getAnswer(): String = FuriganaRenderer.textOf(word)
    /**
     * Audio is looked up by the word's romaji; the result is null when nothing matches.
     */
    fun getAnswerResource(): RemoteFile? = repo.createWordItems(FuriganaRenderer.romajiOf(word)).firstOrNull()

    fun getOriginKeys(): String = getBlankText()
    fun getKeyboard(): List<String> {
        // Keys are built from the hidden text alone.
        return KanaKeyboardHelper.buildKeyboardKeys(lessonId, false, getOriginKeys(), emptyList(), false)
    }

    class SingleWordFactory(
        private val lessonId: String,
        private val repo: ResourceConfig,
        private val model: WordHighlightQuestion<JapaneseWord>,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a SingleWordViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SingleWordViewModel(lessonId, model, repo) as T
        }
    }
}
