/*
 * Runs one multiple-choice question whose options are word items themselves, not strings. The UI
 * sets curSelect to an index in options and calls enableButton. checkAnswer then disables the
 * button and tests the selection with FuriganaRenderer.matchesWord. createFeedback renders the
 * answer word and attaches its audio, which is fetched through the repository by romaji.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.WordChoice
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class WordQuestionViewModel<T : WordItem>(val question: WordChoice<T>, val repo: ResourceConfig) :
    ViewModel() {
    // 按钮状态
    var buttonState = MutableLiveData<ButtonState>(
        ButtonState(
            ButtonState.STATE_DISABLE,
            PressEffect(), R.string.btn_check
        )
    )

    // 用户答案
    var curSelect = MutableLiveData<Int>()

    /**
     * optionsWithFixedOptions plus the answer are shuffled once, so every curSelect index stays
     * valid for the model's lifetime.
     */
    val answer: T = question.word

    /**
     * 所有的选项都是WordItem
     */
    val options: List<T> = (question.optionsWithFixedOptions + answer).shuffledCopy()

    /**
     * 答案对应的语音
     */
    val answerResource: RemoteFile?
        get() = repo.createWordItems(FuriganaRenderer.romajiOf(answer)).firstOrNull()

    /**
     * 答案翻译
     */
    val answerTranslation: String
        get() = FuriganaRenderer.translationOf(answer) ?: ""


    /**
     * 启用检查按钮
     */
    fun enableButton() {
        buttonState.value =
            ButtonState(ButtonState.STATE_ENABLE, PressEffect(), R.string.btn_check)
    }


    /**
     * 启动检查答案
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkAnswer(keyboardState: Any? = null): app.data.state.AnswerState {
        // The state is mutated and then reassigned so observers see the disabled button; a null
        // value stays null.
        val bs = buttonState.value
        bs?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        buttonState.value = bs
        // A null selection is treated as a wrong answer with no chosen text.
        val index = curSelect.value
        return if (index != null) {
            // Correctness is decided by matchesWord, not by object equality between the chosen
            // item and the answer.
            if (FuriganaRenderer.matchesWord(options[index], answer)) {
                // 正确
                app.data.state.AnswerState()
            } else {
                // For a wrong choice, the chosen item's text from textOf is passed as the fourth
                // argument.
                app.data.state.AnswerState(false, app.data.state.AnswerState.STATUS_WRONG, null, FuriganaRenderer.textOf(options[index]))
            }
        } else app.data.state.AnswerState(false, app.data.state.AnswerState.STATUS_WRONG)
    }


    /**
     * Each call runs a fresh repository lookup through the answerResource getter; the audio is
     * null when no match exists.
     */
    fun createFeedback(context: Context, answerState: app.data.state.AnswerState): CheckPanelContent {
        val view = SentenceView(context)
        // 单词发音
        val rs = answerResource
        AnswerViews.addWord(answerState.isRight, answer, view)
        return CheckPanelContent(view = view, answerState = answerState, audio = rs)
    }

    /**
     * modelClass is ignored; the unchecked cast assumes the caller asked for
     * WordQuestionViewModel.
     */
    class Factory<E : WordItem>(private val repo: ResourceConfig, private val model: WordChoice<E>) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            return WordQuestionViewModel<E>(model, repo) as V
        }
    }
}
