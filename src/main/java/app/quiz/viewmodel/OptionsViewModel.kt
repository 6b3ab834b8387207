/*
 * Runs a multiple-choice word question. The correct translation is mixed with the question's fixed
 * options into one shuffled list, and the index of the user's pick lives in curSelect. The view
 * enables the check button once something is picked, then calls checkAnswer or giveUpAnswer, and
 * both of these disable the button and switch its effect. updateOptionStates then marks the
 * options from curSelect, and createAnswerPanel builds the result panel with the word's first
 * resource as audio.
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
import app.exercise.model.WordListChoice
import app.lesson.adapter3.OptionAdapter
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class OptionsViewModel<T : WordItem>(
    val question: WordListChoice<T>,
    val repo: ResourceConfig,
) : ViewModel() {
    /**
     * Index into options of the picked option. It has no value until the view sets one, and
     * giveUpAnswer sets it to -1.
     */
    var curSelect = MutableLiveData<Int>()

    var buttonState = MutableLiveData(
        ButtonState(
            state = ButtonState.STATE_DISABLE,
            op = PressEffect(),
            textResId = R.string.btn_check
        )
    )
    val answer = question.word
    /**
     * Every option starts at state 0. The correct entry is the answer's translation, or an empty
     * string when there is none, and checkAnswer compares against the same expression, so the two
     * must stay in step. The list is shuffled only once per ViewModel, so the order holds while
     * the ViewModel lives.
     */
    val options = question.optionsWithFixedOptions
        .map { OptionAdapter.Option.create(it, 0) }
        .plus(
            OptionAdapter.Option.create(
                FuriganaRenderer.translationOf(answer) ?: "", 0
            )
        )
        .shuffledCopy()

    fun enableButton() {
        buttonState.value =
            ButtonState(state = ButtonState.STATE_ENABLE, op = PressEffect(), textResId = R.string.btn_check)
    }

    // The selected option gets state 2, or 3 when isRight is false; all others get 0.
    fun updateOptionStates(isRight: Boolean? = null) {
        // With no selection nothing changes. After giveUpAnswer the index is -1, which matches no
        // option, so every option gets state 0. A null isRight marks the pick with 2.
        curSelect.value?.let { index ->
            options.forEachIndexed { idx, option ->
                if (idx != index) {
                    option.state.value = 0
                } else {
                    if (isRight != null && isRight != true) {
                        option.state.value = 3
                    } else {
                        option.state.value = 2
                    }
                }
            }
        }
    }

    fun checkAnswer(input: Any? = null): AnswerState {
        // Mutates the current ButtonState in place and reassigns it, so observers see the
        // disabled, hover-effect button.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        curSelect.value?.let {
            // Correctness is judged by text, not by index: a pick is right when its text equals
            // the translation that was appended to options.
            return if (options[it].txt == (FuriganaRenderer.translationOf(answer) ?: "")) {
                AnswerState()
            } else {
                AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = options[it].txt)
            }
        }
        // Reached only when nothing is picked; no userAnswer is recorded.
        return AnswerState(false, AnswerState.STATUS_WRONG)
    }

    fun giveUpAnswer(): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        curSelect.value = -1
        return AnswerState(false, AnswerState.STATUS_NOT_REMEBER)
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

    fun getAnswerResource(): RemoteFile? {
        // Only the first resource the word provides is used as answer audio; the result is null
        // when it provides none.
        return answer.provideResources(repo).firstOrNull()
    }

    fun getAnswerText(): String {
        return FuriganaRenderer.textOf(answer)
    }

    class Factory<E : WordItem>(private val repo: ResourceConfig, private val model: WordListChoice<E>) :
        ViewModelProvider.Factory {
        /**
         * Builds the ViewModel from the stored exercise and repo whatever modelClass is passed, so
         * callers must ask for OptionsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OptionsViewModel(model, repo) as T
        }
    }
}
