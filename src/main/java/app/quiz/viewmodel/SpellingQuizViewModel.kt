/*
 * Checks a spelling assembled for a pictured word. The view passes the pieces the user put
 * together to checkAnswer, which joins them and compares them with the word's reading after
 * punctuation and spaces are removed from both sides. setButtonMode lets the view enable or
 * disable the check button as the input changes, and checkAnswer disables it again. buildResult
 * shows the word and attaches the first item that repo.createVideoItems returns for the word's
 * romaji.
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
import app.errorreport.FuriganaRenderer
import app.exercise.model.PictureWordQuiz
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.TextPatterns
import com.dorsara.cn.R

class SpellingQuizViewModel<T : WordItem>(
    val question: PictureWordQuiz<T>, val repo: ResourceConfig
) : ViewModel() {

    val picFileName = question.picFilename

    var buttonState = MutableLiveData(
        ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check)
    )


    fun setButtonMode(status: Boolean) {
        buttonState.value = ButtonState(if (status) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check)
    }


    fun checkAnswer(selectValue: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.let {
            it.op = ViewEffect.HoverEffect()
            it.state = ButtonState.STATE_DISABLE
            it
        }
        var res = AnswerState(false, AnswerState.STATUS_WRONG)
        // A null selectValue stays wrong; anything else must be a List, whose elements are joined
        // with no separator, so pieces "ab" and "c" become "abc" before the comparison.
        selectValue?.let {
            val selects = (it as List<*>).joinToString("")
            if (TextPatterns.removePunctuationAndSpace(selects) == TextPatterns.removePunctuationAndSpace(FuriganaRenderer.readingOf(question.word))) {
                res = AnswerState(true, AnswerState.STATUS_STANDARD)
            }
        }
        return res
    }


    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val viewAnswer = SentenceView(context)
        val audio = answerResource
        AnswerViews.addWord(answerState.isRight, question.word, viewAnswer)
        return CheckPanelContent(view = viewAnswer, answerState = answerState, audio = audio)
    }

    val answer: String
        get() {
            return FuriganaRenderer.textOf(question.word)
        }


    val answerResource: RemoteFile?
        get() = repo.createVideoItems(FuriganaRenderer.romajiOf(question.word)).firstOrNull()


    /**
     * create ignores modelClass and casts, so it must only be asked for SpellingQuizViewModel.
     */
    class Factory<E : WordItem>(private val repo: ResourceConfig, private val question: PictureWordQuiz<E>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            @Suppress("UNCHECKED_CAST") return SpellingQuizViewModel<E>(question, repo) as T
        }
    }
}
