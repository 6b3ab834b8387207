/*
 * Runs one picture-word multiple-choice question, where each option is a translation paired with
 * its word. The UI writes the chosen option's index into curSelect and calls enableButton.
 * checkAnswer then disables the check button and compares the chosen translation with the
 * answer's. createFeedback builds the result view and looks up the answer's audio. Factory hands
 * the question set and repository to ViewModelProvider.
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
import app.exercise.model.PicWordSet
import app.japanese.words.PicWord
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.util.takeRandom
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

/**
 * The options list is built once in the constructor, so the indices stored in curSelect keep
 * pointing at the same entries for the model's whole life.
 */
class PicWordQuestionViewModel<T : WordItem>(
    val question: PicWordSet<T>,
    val repo: ResourceConfig
) : ViewModel() {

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
     * A missing translation becomes an empty string, and checkAnswer compares options against this
     * string rather than against the word itself.
     */
    val answer: Pair<String, PicWord<T>> =
        Pair(FuriganaRenderer.translationOf(question.picWord.word) ?: "", question.picWord)

    /**
     * 随机取3个选项，加上答案后打乱
     */
    val options: List<Pair<String, PicWord<T>>> =
        question.options.takeRandom(3).map {
            // Each sampled distractor gets the same treatment as the answer: its translation, or
            // an empty string, paired with the word. The answer is then appended and the whole
            // list is shuffled.
            Pair(FuriganaRenderer.translationOf(it.word) ?: "", it)
        }.plus(answer).shuffledCopy()

    /**
     * picWord Word
     */
    val titleWord: T = question.picWord.word


    /**
     * 答案对应的语音
     */
    val answerResource: RemoteFile?
        get() = repo.createWordItems(FuriganaRenderer.romajiOf(answer.second.word)).firstOrNull()

    /**
     * 答案翻译
     */
    val answerTranslation: String
        get() = answer.first

    /**
     * 启用检查按钮
     */
    fun enableButton() {
        // A new ButtonState object is assigned, replacing the one that checkAnswer mutated in
        // place.
        buttonState.value =
            ButtonState(ButtonState.STATE_ENABLE, PressEffect(), R.string.btn_check)
    }


    /**
     * 启动检查答案
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkAnswer(keyboardState: Any? = null): app.data.state.AnswerState {
        // The current state object is mutated in place and then reassigned, because only the
        // reassignment notifies LiveData observers. If the value is null, null is written back.
        val bs = buttonState.value
        bs?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        buttonState.value = bs
        // If nothing has been selected, the result is wrong and carries no user answer.
        val index = curSelect.value

        return if (index != null) {
            // Two options count as the same answer when their translation strings are equal.
            if (options[index].first == answer.first) {
                // 正确
                app.data.state.AnswerState()
            } else {
                // The chosen option's translation is passed as the fourth argument so the feedback
                // can show what the user picked.
                app.data.state.AnswerState(
                    false,
                    app.data.state.AnswerState.STATUS_WRONG,
                    null,
                    options[index].first
                )
            }
        } else app.data.state.AnswerState(false, app.data.state.AnswerState.STATUS_WRONG)
    }


    /**
     * answerResource is a getter, so each call queries the repository again using the answer's
     * romaji and takes the first match, or null.
     */
    fun createFeedback(context: Context, answerState: app.data.state.AnswerState): CheckPanelContent {
        val view = SentenceView(context)
        // 单词发音
        val rs = answerResource
        AnswerViews.addWord(answerState.isRight, answer.second.word, view)
        return CheckPanelContent(view = view, answerState = answerState, audio = rs)
    }

    /**
     * Ignores modelClass and always builds this view model, casting it unchecked to the requested
     * type.
     */
    class Factory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: PicWordSet<E>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            return PicWordQuestionViewModel<E>(model, repo) as VM
        }
    }
}
