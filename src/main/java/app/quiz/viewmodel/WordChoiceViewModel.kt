/*
 * Runs a single-word choice exercise in which the user picks the translation of one word from a
 * shuffled option list. The UI stores the chosen index in curSelect and calls enableCheck. Then
 * either checkAnswer or giveUp locks the button and returns an AnswerState. updateOptionStates
 * colours the chosen option from that outcome, and buildResult builds the panel showing the word
 * with its audio.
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
import app.exercise.model.FixedOptionsWordItem
import app.lesson.adapter3.OptionAdapter
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import com.dorsara.cn.R

class WordChoiceViewModel<T : WordItem>(val question: FixedOptionsWordItem<T>,
    val repo: ResourceConfig,
) : ViewModel() {
    val options: List<OptionAdapter.Option>
    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check))
    /**
     * Holds an index into options. It stays empty until the UI sets it, and giveUp sets it to -1.
     */
    var curSelect = MutableLiveData<Int>()
    private val answer = question.word

    init {
        val baseOptions = question.getOptionsWithFixedOptions()
        val items = baseOptions.map {
            OptionAdapter.Option.create(it, 0)
        } + OptionAdapter.Option.create(FuriganaRenderer.translationOf(answer) ?: "", 0)
        this.options = items.shuffledCopy()
    }

    fun enableCheck() {
        buttonState.value = ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(),  R.string.btn_check)
    }

    fun getAnswer(): T {return answer}

    fun getAnswerText(): String {return FuriganaRenderer.textOf(answer)}

    fun getAnswerResource(): RemoteFile? {return answer.provideResources(repo).firstOrNull()}

    /**
     * Only the selected index changes: it becomes 2 when the flag is null or true and 3 when it is
     * false, and every other option goes back to 0. Nothing happens when there is no selection.
     */
    fun updateOptionStates(it: Boolean? = null) {
        curSelect.value?.let { select ->
            options.forEachIndexed { i, item ->
                item.state.value = if (i != select) {
                    0
                } else {
                    if (it == null || it == true) 2 else 3
                }
            }
        }
    }

    fun checkAnswer(result: Any? = null): AnswerState {
        buttonState.value?.op = ViewEffect.HoverEffect()
        buttonState.value?.state = ButtonState.STATE_DISABLE
        // Assigning the same object again makes observers see the in-place changes.
        buttonState.value = buttonState.value

        // Counts as right when the chosen option's text equals the answer's translation text,
        // compared as plain strings. With no selection the result is a plain wrong state.
        return curSelect.value?.let {
            if (options[it].txt == (FuriganaRenderer.translationOf(answer) ?: "")) {
                AnswerState()
            } else {
                AnswerState(isRight = false, status = AnswerState.STATUS_WRONG, userAnswer = options[it].txt)
            }
        } ?: AnswerState(isRight = false, status = AnswerState.STATUS_WRONG)
    }

    fun giveUp(): AnswerState {
        buttonState.value?.op = ViewEffect.HoverEffect()
        buttonState.value?.state = ButtonState.STATE_DISABLE
        buttonState.value = buttonState.value
        // -1 matches no option index, so a following updateOptionStates sets every option to 0.
        curSelect.value = -1
        return AnswerState(isRight = false, status = AnswerState.STATUS_NOT_REMEBER)
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val answerResource = getAnswerResource()
        val checkResultBlock = SentenceView(context)
        AnswerViews.addWord(answerState.isRight, answer, checkResultBlock)
        return CheckPanelContent(view = checkResultBlock, answerState = answerState, audio = answerResource)
    }

    @Suppress("UNCHECKED_CAST")
    class WordChoiceFactory<E: WordItem>(private val repo: ResourceConfig, private val model: FixedOptionsWordItem<E>) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a WordChoiceViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WordChoiceViewModel(model, repo) as T
        }
    }
}
