/*
 * Models a sentence question in which the answer word of the sentence is also shown as extra keys
 * at the blank positions. The init block builds keysStyleWords once, in display order, pairing
 * each word spec with a state value: 64 for other words and 1553 for the answer word and its
 * copies. checkAnswer compares a word list supplied by the caller with the sentence's words.
 * buttonState, setCheckEnabled and createAnswerView drive the check button and the result panel.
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
import app.exercise.model.BlankIndexQuestion
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

class SentenceQuestionViewModel2<T : WordItem>(
    val question: BlankIndexQuestion<T>,
    val repo: ResourceConfig
) : ViewModel() {


    /**
     * Starts disabled; reassigning it is what makes observers redraw the check button.
     */
    var buttonState = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE,
            ViewEffect.PressEffect(),
            R.string.btn_check
        )
    )

    val sentence = question.sentence
    val index = question.answerIndex
    var keysStyleWords = LinkedHashMap<WordLabelSpec, Int>()

    init {
        // Throws if answerIndex is outside the sentence, because List.get checks bounds.
        val answerWord = sentence.words.get(question.answerIndex)
        val map = ArrayList<Pair<WordLabelSpec, Int>>()
        sentence.words.forEach {
            // Compared by equality, so any word equal to the answer word also gets the answer
            // styling and state.
            if (it != answerWord) {
                // Other words get no side margins, no minimum width and padded label margins,
                // unlike answer keys.
                map.add(
                    convert2WordLayoutViewModel(it).apply {
                        // The fragment reads the answer back from each key's word.
                        word = it
                        margins = listOf(0.dpIntToPx(), 5.dpIntToPx(), 0.dpIntToPx(), 3.dpIntToPx())
                        minWidth = 0
                        wordLabelConfig.margins = listOf(3.dpIntToPx(), 6.dpIntToPx(), 3.dpIntToPx(), 6.dpIntToPx())
                    } to 64
                )
            } else {
                map.add(
                    convert2WordLayoutViewModel(it).apply {
                        word = it
                        margins = listOf(3.dpIntToPx(), 5.dpIntToPx(), 3.dpIntToPx(), 3.dpIntToPx())
                    } to 1553
                )
            }
        }
        // 插入 key
        for (i in question.blankIndices.sortedDescending()) {
            map.add(i, convert2WordLayoutViewModel(answerWord).apply {
                word = answerWord
                margins = listOf(3.dpIntToPx(), 5.dpIntToPx(), 3.dpIntToPx(), 3.dpIntToPx())
            } to 1553)
        }

        // Copied into a LinkedHashMap to keep this order; specs that compare equal would collapse
        // into one entry at the first one's position, holding the later state.
        for (item in map) {
            keysStyleWords[item.first] = item.second
        }

    }

    /**
     * Audio for the whole sentence: the first match, or null.
     */
    fun getAnswerResource(): RemoteFile? {
        return sentence.requireResource(repo, false).firstOrNull()
    }


    @Suppress("ResourceAsColor")
    fun setCheckEnabled(enabled: Boolean) {
        buttonState.value = ButtonState(
            if (enabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
            ViewEffect.PressEffect(),
            R.string.btn_check
        )
    }

    /**
     * Returns the correct sentence as text, regardless of what was entered.
     */
    fun getAnswer() : String {
        return FuriganaRenderer.sentenceToText(sentence)
    }

    fun checkAnswer(v: Any? = null): AnswerState {
        buttonState.value = buttonState.value?.apply {
            op = ViewEffect.HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        var errorState = AnswerState(false, AnswerState.STATUS_WRONG)
        // A missing answer counts as wrong, and no user answer is recorded.
        if (v == null) return errorState
        return try {
            // The cast checks only that v is a List and leaves its elements unchecked; anything
            // that is not a list throws, lands in the catch and is returned as a wrong answer.
            val userAnswer = v as List<WordItem>
            if (FuriganaRenderer.matchesWordLists(userAnswer, sentence.words)) {
                // userAnswer is not null
                AnswerState()
            } else {
                // Only wrong answers carry the entered words, joined with single spaces for
                // display.
                errorState.userAnswer = FuriganaRenderer.joinTextsWithSeparator(userAnswer, " ")
                errorState
            }
        } catch (e : Exception) {
            errorState
        }

    }



    /**
     * Renders the correct sentence, for the current course language, into a SentenceView together
     * with the sentence audio.
     */
    fun createAnswerView(context: Context, answerState: AnswerState): CheckPanelContent {
        val answerView = SentenceView(context)

        AnswerViews.addSentence(
            answerState.isRight, sentence, CourseManager.getLanguageLessonClass(), answerView
        )

        return CheckPanelContent(
            view = answerView,
            answerState = answerState,
            audio = getAnswerResource(),
        )
    }


    /**
     * Builds the view model from the stored exercise and repository whatever class is requested;
     * the cast to T is unchecked.
     */
    class Factory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: BlankIndexQuestion<E>
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SentenceQuestionViewModel2<E>(model, repo) as T
        }
    }
}
