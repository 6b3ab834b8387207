/*
 * Runs a multiple-choice word question. The correct word and each fixed option are rendered into
 * WordViewModels and mixed into a shuffled options list, and the screen stores the chosen index in
 * curSelect. The check button starts disabled, enableButton turns it on, and checkAnswer or
 * skipAnswer disable it again and return an AnswerState. After answering, buildAnswerPanel shows
 * the correct word with an audio file fetched from repo by romaji.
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
import app.exercise.model.WordChoice2
import app.japanese.words.WordViewModel
import app.theme.ViewEffect as ButtonSubtypes
import app.theme.RemoteFile
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.WordLayouts
import com.dorsara.cn.R

class QuestionViewModel2<T : WordItem> (
    val question: WordChoice2<T>,
    val repo: ResourceConfig
) : ViewModel() {
    var curSelect: MutableLiveData<Int?> = MutableLiveData()
    var buttonState: MutableLiveData<ButtonState> = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ButtonSubtypes.PressEffect(), R.string.btn_check))

    /**
     * Rendered once here and reused as the answer's entry in options, so the same WordViewModel
     * object appears in both.
     */
    val answer: Pair<T, WordViewModel> = question.word to WordLayouts.createWordComponent(question.word, size = 24f, enSize = 14f)
    val options: List<Pair<T, WordViewModel>>
    val title: String

    init {
        // The answer is appended after the distractors before shuffling, so three fixed options
        // yield four entries with the answer at any index.
        options = question.optionsWithFixedOptions.map { Pair(it, WordLayouts.createWordComponent(it, size = 24f, enSize = 14f)) }.plus(answer).shuffledCopy()
        title = FuriganaRenderer.translationOf(question.word) ?: ""
    }

    fun enableButton() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, ButtonSubtypes.PressEffect(), R.string.btn_check)
    }

    fun checkAnswer(any: Any? = null) : AnswerState {
        buttonState.value?.apply {
            this.op = ButtonSubtypes.HoverEffect()
            this.state = ButtonState.STATE_DISABLE
        }.apply {
            buttonState.value = this
        }
        // curSelect indexes options; for example, index 2 is right only if options[2] matches the
        // answer word. With no selection the result is wrong and carries no userAnswer.
        curSelect.value?.let {
            // On a wrong pick, userAnswer holds the text of the option the user chose, not the
            // answer.
            return if (FuriganaRenderer.matchesWord(options[it].first, answer.first))
                AnswerState()
            else AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = FuriganaRenderer.textOf(options[it].first))
        } ?: return AnswerState(false, AnswerState.STATUS_WRONG)
    }

    fun skipAnswer(): AnswerState {
        buttonState.value?.apply {
            this.op = ButtonSubtypes.HoverEffect()
            this.state = ButtonState.STATE_DISABLE
        }.apply {
            buttonState.value = this
        }
        // Marks no option as chosen once the question is skipped.
        curSelect.value = -1
        return AnswerState(false, AnswerState.STATUS_NOT_REMEBER)
    }

    fun buildAnswerPanel(context: Context, answerState : AnswerState) : CheckPanelContent {
        val layout = SentenceView(context)
        val asset = getAnswerResource()
        AnswerViews.addWord(answerState.isRight, answer.first, layout)
        return CheckPanelContent(
            view = layout,
            answerState = answerState,
            audio = asset
        )
    }

    fun getAnswerResource(): RemoteFile? {
        // Takes the first file the repo returns for the answer's romaji, or null when it returns
        // none.
        return repo.createWordItems(FuriganaRenderer.romajiOf(answer.first)).firstOrNull()
    }

    fun getAnswerText(): String {
        return FuriganaRenderer.textOf(answer.first)
    }

    class Factory<E : WordItem>(private val repo: ResourceConfig, private val model: WordChoice2<E>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds QuestionViewModel2, so the unchecked cast holds
            // only when that class is requested.
            return QuestionViewModel2<E>(model, repo) as T
        }
    }
}
