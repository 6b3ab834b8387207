/*
 * Drives a single-choice word question: it builds a shuffled list of translation options, holds
 * the selected index and the check button in LiveData, and grades the selection against the
 * question word's translation. The screen sets curSelect and calls enableButton, then checkAnswer,
 * and passes the result to updateOptionStates and buildResultView. The Factory lets
 * ViewModelProvider build it from a question and a resource config.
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
import app.exercise.model.WordOptionsQuestion2
import app.lesson.adapter3.OptionAdapter
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class ChoiceViewModel2<T : WordItem>(
    val question: WordOptionsQuestion2<T>,
    val repo: ResourceConfig,
) : ViewModel() {
    var buttonState = MutableLiveData(
        ButtonState(ButtonState.STATE_DISABLE, PressEffect(), R.string.btn_check)
    )
    var curSelect = MutableLiveData<Int>()
    private val word = question.word
    /**
     * Each distractor from optionsWithFixedOptions, plus the correct word, becomes one option with
     * state 0 and its translation as text ("" when there is none). shuffledCopy then mixes the
     * correct option in among them, so its position is not fixed.
     */
    val options: List<OptionAdapter.Option> = buildList {
        question.optionsWithFixedOptions.forEach { word ->
            add(OptionAdapter.Option.create(FuriganaRenderer.translationOf(word) ?: "", 0))
        }
        add(OptionAdapter.Option.create(FuriganaRenderer.translationOf(word) ?: "", 0))
    }.shuffledCopy()

    fun enableButton() {
        buttonState.value =
            ButtonState(ButtonState.STATE_ENABLE, PressEffect(), R.string.btn_check)
    }

    /**
     * Only the selected index gets a result state: 2 when correct is null or true, and 3 when it
     * is false. Every other option goes back to 0, and nothing changes while curSelect is unset.
     */
    fun updateOptionStates(correct: Boolean? = null) {
        curSelect.value?.let { selectIndex ->
            options.forEachIndexed { index, option ->
                if (index != selectIndex) {
                    option.state.value = 0
                } else if (correct == null || correct) {
                    option.state.value = 2
                } else {
                    option.state.value = 3
                }
            }
        }
    }

    fun checkAnswer(checkList: Any? = null): AnswerState {
        buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        // Setting the same mutated object again is what tells observers about the in-place change
        // above.
        buttonState.value = buttonState.value
        // With no selection the answer is wrong and carries no userAnswer; checkList is not used.
        curSelect.value?.let { selectIndex ->
            return if (options[selectIndex].txt == (FuriganaRenderer.translationOf(word) ?: "")) {
                AnswerState()
            } else {
                AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = options[selectIndex].txt)
            }
        } ?: return AnswerState(false, AnswerState.STATUS_WRONG)
    }

    fun buildResultView(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)
        val audio = getAnswerResource()
        AnswerViews.addWord(answerState.isRight, word, sentenceView)
        return CheckPanelContent(view = sentenceView, answerState = answerState, audio = audio)
    }

    fun getAnswer(): T {
        return word
    }

    fun getAnswerTranslation(): String {
        return FuriganaRenderer.translationOf(word) ?: ""
    }

    /**
     * Looks up resources by the word's romaji and returns the first, or null when the list is
     * empty.
     */
    fun getAnswerResource(): RemoteFile? {
        return repo.createWordItems(
            FuriganaRenderer.romajiOf(word)
        ).firstOrNull()
    }

    class Factory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: WordOptionsQuestion2<E>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChoiceViewModel2(model, repo) as T
        }
    }
}
