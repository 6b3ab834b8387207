/*
 * Backs a single-choice question whose options are whole sentences rather than plain text. Each
 * distractor is wrapped in a Section and shuffled together with the answer sentence. The UI stores
 * the picked index in curSelect, and checkAnswer compares the picked sentence's words with the
 * answer's. updateOptionStates and buildResult then render the outcome. buttonState starts
 * disabled; enableButton turns it on and checkAnswer disables it again. ask exposes the question's
 * asking value.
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
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.GroupedOptionsQuestion
import app.lesson.adapter3.SentenceOptionAdapter
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import com.dorsara.cn.R

class SentenceViewModel2<T: WordItem>(
    val question: GroupedOptionsQuestion<T>,
    val repo: ResourceConfig
    ): ViewModel(){
        var buttonState = MutableLiveData(
            ButtonState(
                ButtonState.STATE_DISABLE,
                PressEffect(),
                R.string.btn_check
            )
        )
        val ask = question.asking
        var curSelect = MutableLiveData<Int?>()
        fun getAnswerResource() = answer.requireResource(repo, false).firstOrNull()
        val answer = question.sentence
        /**
         * Declared after answer because this initializer reads it. Each distractor gets a Section
         * with only its middle argument set, while the correct entry uses the answer sentence
         * directly. After shuffling, the correct entry sits at a random index.
         */
        val options = (question.getOptionsWithFixedOptions().map { SentenceOptionAdapter.SentenceItem.create(Section(null, it, null), 0) } +
                SentenceOptionAdapter.SentenceItem.create(answer, 0)).shuffledCopy()

    fun generateAnswerText(): String {
        // Answer text is rendered from the sentence by FuriganaRenderer, not taken from a stored
        // translation.
        return FuriganaRenderer.sentenceToText(answer)
    }

    fun enableButton() {
        buttonState.value = ButtonState(
            ButtonState.STATE_ENABLE,
            PressEffect(),
            R.string.btn_check
        )
    }

    /**
     * The selected option gets 3 if isRight is false and 2 otherwise, including null. Every other
     * option gets 0. With no selection the states are left as they are.
     */
    fun updateOptionStates(isRight: Boolean? = null) {
        curSelect.value?.let { curSelect ->
            options.forEachIndexed { index, i ->
                // 0: not selected, 2: selected, 3: selected and wrong
                if (curSelect == index) {
                    i.state.value = if (isRight == false) {
                        3
                    } else {
                        2
                    }
                } else {
                    i.state.value = 0
                }
            }
        }
    }

    fun checkAnswer(detail: Any? = null): AnswerState {
        // Mutates the current state object and assigns it back so observers are notified; a null
        // value stays null.
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        var result: AnswerState
        curSelect.value?.let {
            val option = options[it]
            // Correctness is decided on word lists, not on rendered text. On a miss, the chosen
            // words are flattened to text for userAnswer.
            if (FuriganaRenderer.matchesWordLists(option.sentence.words, answer.words)) {
                result = AnswerState()
            } else {
                result = AnswerState(
                    isRight = false,
                    status = AnswerState.STATUS_WRONG,
                    userAnswer = FuriganaRenderer.wordsToText(option.sentence.words)
                )
            }
        } ?: run {
            // Checking with no selection is wrong, and userAnswer is left unset.
            result = AnswerState(
                isRight = false,
                status = AnswerState.STATUS_WRONG
            )
        }
        return result
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val trueAnswer = SentenceView(context)
        val currentLessonKey = CourseManager.getLanguageLessonClass()
        // Fills the SentenceView from the answer sentence for the current lesson class without
        // precomputed spans. The panel's audio is the answer's first resource, or null.
        AnswerViews.addSentence(answerState.isRight, answer, currentLessonKey, trueAnswer)
        val panelContent = CheckPanelContent(
            view = trueAnswer,
            answerState = answerState,
            audio = getAnswerResource()
        )
        return panelContent
    }

    class Factory<E : WordItem>(private val repo: ResourceConfig, private val model: GroupedOptionsQuestion<E>) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a new SentenceViewModel2 built from the held
         * question and repo.
         */
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            return SentenceViewModel2(model, repo) as V
        }
    }
}
