/*
 * Holds the state of a fill-in-the-blank exercise. At construction it lays out the sentence as
 * word labels, with each blank shown as a spacer. It also builds a shuffled pool of key labels
 * from the blank words plus the exercise options, and key2WordLabelMap maps each key label back to
 * its word. The screen enables the check button through setCheckEnabled, then passes its result to
 * buildAnswerState. It passes that AnswerState on to buildResult, which marks the wrong blanks and
 * builds the check panel with audio.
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
import app.exercise.model.ClozeExercise
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.util.WordLayouts.createWordLayout
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

class FillBlankViewModel<T : WordItem>(val question: ClozeExercise<T>,
    val repo: ResourceConfig,
) : ViewModel() {
    val sentence = question.sentence
    /**
     * These are positions in sentence.words; init and buildResult both test each word index
     * against them.
     */
    val blankIndices = question.blankIndices
    /**
     * Starts disabled; buildAnswerState changes fields on this same object instead of replacing
     * it.
     */
    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(),  R.string.btn_check))
    var keysStyleWords = LinkedHashMap<WordLabelSpec, Int>()
    var tagsStyleWords = LinkedHashMap<WordLabelSpec, Int>()
    /**
     * Filled in init. Keys rely on WordLabelSpec equality, so if two specs compare equal, only the
     * later word is kept.
     */
    val key2WordLabelMap = HashMap<WordLabelSpec, T>()

    init {
        val tags: LinkedHashMap<WordLabelSpec, Int> = LinkedHashMap()
        val blankWords = mutableListOf<T>()
        // Walks the words in sentence order, and LinkedHashMap keeps the labels in that order.
        sentence.words.forEachIndexed { i, word ->
            if (blankIndices.contains(i)) {
                blankWords.add(word)
                // A blank position shows the word's blankWordSpacer instead of the word and is
                // stored with 24. Other words are stored with 64 and get their own inner label
                // margins.
                tags[convert2WordLayoutViewModel(word.blankWordSpacer).apply {
                    margins = listOf(3.dpIntToPx(), 6.dpIntToPx(), 3.dpIntToPx(), 5.dpIntToPx())
                }] = 24
            } else {
                tags[convert2WordLayoutViewModel(word).apply {
                    margins = listOf(3.dpIntToPx(), 6.dpIntToPx(), 3.dpIntToPx(), 5.dpIntToPx())
                    minWidth = 0
                    wordLabelConfig = createWordLayout(word).apply {
                        margins = listOf(0, 6.dpIntToPx(), 0, 6.dpIntToPx())
                    }
                }] = 64
            }
        }
        tagsStyleWords = tags

        val keys = LinkedHashMap<WordLabelSpec, Int>()
        // The pool holds every blank word plus the options, so 2 blanks and 3 options give 5 keys.
        // They are shuffled, so the blank words do not appear in sentence order.
        val items = blankWords + question.optionsWithFixedOptions
        items.shuffledCopy().forEach {
            val model = convert2WordLayoutViewModel(it).apply {
                key2WordLabelMap[this] = it
                margins = listOf(3.dpIntToPx(), 6.dpIntToPx(), 3.dpIntToPx(), 3.dpIntToPx())
            }
            keys[model] = 1
        }
        keysStyleWords = keys
    }

    fun setCheckEnabled(enabled: Boolean) {
        buttonState.value = ButtonState(if (enabled) {ButtonState.STATE_ENABLE} else {ButtonState.STATE_DISABLE}, ViewEffect.PressEffect(), R.string.btn_check)
    }

    /**
     * Locks the check button, then reads result as a Triple of status, per-position correctness
     * and optional user text. Standard and possible statuses count as right; any other status is
     * wrong and keeps the text. A null or non-Triple result fails the cast and gives a plain wrong
     * state.
     */
    fun buildAnswerState(result: Any? = null): AnswerState {
        buttonState.value?.op = ViewEffect.HoverEffect()
        buttonState.value?.state = ButtonState.STATE_DISABLE
        // Assigning the same object again makes LiveData notify observers of the changes made in
        // place above.
        buttonState.value = buttonState.value
        return try {
            val status = (result as Triple<Int, Array<Boolean>, String?>).let {
                when(it.first) {
                    AnswerState.STATUS_STANDARD -> AnswerState(true, it.first, it.second)
                    AnswerState.STATUS_POSSIBLE -> AnswerState(true, it.first, it.second)
                    else -> AnswerState(false, it.first, it.second, it.third)
                }
            }
            status
        } catch (e: Exception) {
            AnswerState(false, AnswerState.STATUS_WRONG)
        }
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        // The payload is indexed by sentence word position, not by blank order. With blanks at 1
        // and 3 and payload [null, true, null, false], only word 3 is highlighted, and null
        // entries are never highlighted.
        val rightList = answerState.payload as Array<Boolean?>
        sentence.words.forEachIndexed { i, word ->
            if (blankIndices.contains(i)) {
                word.isHighlighted = rightList[i] == false
            } else {
                word.isHighlighted = false
            }
        }
        val checkResultBlock = SentenceView(context)
        val mainAnswer = sentence
        AnswerViews.addSentenceSubtitle(answerState.isRight, mainAnswer, CourseManager.getLanguageLessonClass(), checkResultBlock)
        return CheckPanelContent(view = checkResultBlock, answerState = answerState, audio = getAnswerResource())
    }

    fun getAnswer(): String {
        return FuriganaRenderer.sentenceToText(sentence)
    }

    /**
     * The audio is the first resource the sentence requires from repo, or null when there is none.
     */
    fun getAnswerResource(): RemoteFile? = sentence.requireResource(repo, false).firstOrNull()

    @Suppress("UNCHECKED_CAST")
    class FillBlankFactory<E: WordItem>(private val repo: ResourceConfig, private val model: ClozeExercise<E>) :
        ViewModelProvider.Factory {
        // Ignores modelClass and always builds a FillBlankViewModel, so it should only be asked
        // for that type.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FillBlankViewModel(model, repo) as T
        }
    }

}
