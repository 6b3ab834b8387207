/*
 * Backs a word-ordering question. At construction the sentence's words and the extra option words
 * are shuffled together, and each type-0 word becomes a label in keysStyleWords, with
 * key2WordLabelMap leading from a label back to its word. The screen toggles the check button
 * through setButtonEnabled and passes the ordered words the user built to checkAnswer. It then
 * hands the AnswerState to buildResult, which renders the sentence with its first audio resource.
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
import app.exercise.model.SentenceOptionsQuestion
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

class SentenceViewModel<T : WordItem>(
    val question: SentenceOptionsQuestion<T>,
    val repo: ResourceConfig
) : ViewModel() {

    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, PressEffect(), R.string.btn_check)) // 初始状态为禁用

    val sentence = question.sentence

    var keysStyleWords = linkedMapOf<WordLabelSpec, Int>()

    var tagsStyleWords = linkedMapOf<WordLabelSpec, Int>()

    val key2WordLabelMap = hashMapOf<WordLabelSpec, T>()

    init {
        // Shuffling the combined list mixes the correct words with distractors. keysStyleWords is
        // a LinkedHashMap, so labels keep this shuffled order when iterated, and words of any
        // other type are left out.
        val list = (sentence.words + question.optionsWithFixedOptions).shuffledCopy().toMutableList()
        list.forEach {
            if (it.type == 0) {
                val wordLabel = convert2WordLayoutViewModel(it)
                key2WordLabelMap[wordLabel] = it
                wordLabel.margins = listOf(dpIntToPx(3), dpIntToPx(5), dpIntToPx(3), dpIntToPx(3))
                keysStyleWords[wordLabel] = 1
            }
        }
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        val newState = if (isEnabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE
        buttonState.value = ButtonState(newState, PressEffect(), R.string.btn_check)
    }

    fun checkAnswer(answer: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }

        // Starts as wrong with no userAnswer, and that is what is returned when answer is null or
        // anything inside the try block throws, since the exception is swallowed.
        var answerState = AnswerState(isRight = false, status = AnswerState.STATUS_WRONG)

        if (answer != null) {
            try {
                val actualAnswer = answer as List<WordItem>
                // The expected answer is the sentence's own type-0 words in their unshuffled
                // order, so the same filter as in init decides which words count. On a mismatch,
                // userAnswer records the user's words joined with a space.
                val correctAnswer = sentence.words.filter { it.type == 0 }
                if (FuriganaRenderer.matchesWordLists(actualAnswer, correctAnswer)) {
                    answerState = AnswerState()
                } else {
                    answerState.userAnswer = FuriganaRenderer.joinTextsWithSeparator(actualAnswer, " ")
                }
            } catch (e: Exception) {
                // 忽略异常，继续执行默认的AnswerState
            }
        }

        return answerState
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        val sentenceView = SentenceView(context)

        AnswerViews.addSentence(
            answerState.isRight,
            sentence,
            CourseManager.getLanguageLessonClass(),
            sentenceView
        )
        return CheckPanelContent(view = sentenceView, answerState = answerState, audio = getAnswerResource())
    }

    /**
     * Plain text of the whole sentence, built by FuriganaRenderer from the sentence itself rather
     * than from the labels.
     */
    fun getAnswer(): String {
        return FuriganaRenderer.sentenceToText(sentence)
    }

    fun getAnswerResource(): RemoteFile? {
        return sentence.requireResource(repo, overMergedConfig = true).firstOrNull()
    }

    class Factory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: SentenceOptionsQuestion<E>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SentenceViewModel(model, repo) as T
        }
    }


}
