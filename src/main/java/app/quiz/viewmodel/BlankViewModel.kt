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
import app.exercise.model.SentenceBlanks
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.util.WordLayouts.createWordItem
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

/**
 * ViewModel for a fill-in-the-blank sentence question.
 * @param T The word type of the question's sentence. Must be a subclass of [WordItem].
 * @param question [SentenceBlanks] instance holding the sentence, its blanks and the options.
 * @param repo ResourceConfig instance used to look up the answer's resources.
 * @property buttonState MutableLiveData providing the current state of the button.
 * @property sentence The question's sentence, sourced from the question's sentence property.
 * @property blankIndices List of indices of the blank parts within [splitWords].
 * @property splitWords Nested list of words obtained by splitting the question's sentence based on blank indices.
 * @property keysStyleWords Map of option keys (list of [WordLabelSpec]) to a style value, built from the blank words and the question's options in shuffled order.
 * @property tagsStyleWords Map of sentence parts (list of [WordLabelSpec]) to a style value; blanks and other words get different styles.
 * @property key2WordLabelMap Map of option keys (list of [WordLabelSpec]) to the corresponding words (list of [WordItem]).
 */
class BlankViewModel<T : WordItem>(
    val question: SentenceBlanks<T>,
    val repo: ResourceConfig,
) : ViewModel() {

    /**
     * The check button starts disabled. setButtonEnabled turns it on once the learner has made a
     * selection.
     */
    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check))


    val sentence: Section<T> = question.sentence

    /**
     * This must stay declared before splitWords. Initializers run in source order, and
     * buildSplitWords assigns this field; a later declaration would reset it to empty.
     */
    var blankIndices = listOf<Int>()


    val splitWords: List<List<T>> = buildSplitWords()

    var keysStyleWords = LinkedHashMap<List<WordLabelSpec>, Int>()

    /**
     * This reads splitWords and blankIndices, so it must be declared after both.
     */
    var tagsStyleWords: LinkedHashMap<List<WordLabelSpec>, Int> = run {
        val map = LinkedHashMap<List<WordLabelSpec>, Int>()

        // 空白选词反馈，根据是否为空白，分别使用不同的样式
        splitWords.forEachIndexed { index, wordList ->
            if (index in blankIndices) {
                // Each blank is shown as one spacer, however many words it covers. This relies on
                // every blank having a length of at least 1.
                val blank = convert2WordLayoutViewModel(wordList.first().blankWordSpacer)
                blank.margins = listOf(
                    dpIntToPx(4),
                    dpIntToPx(6),
                    dpIntToPx(4),
                    dpIntToPx(5)
                )
                blank.wordLabelConfig.margins = listOf(
                    dpIntToPx(2),
                    dpIntToPx(6),
                    dpIntToPx(2),
                    dpIntToPx(6)
                )

                // Blanks and plain words get different style values, and the LinkedHashMap keeps
                // sentence order.
                map[listOf(blank)] = 0x18
            } else {
                // Non-blank groups always hold exactly one word, so this yields a one-element
                // list.
                val processed = wordList.map {
                    val convert = convert2WordLayoutViewModel(it)
                    convert.margins = listOf(
                        dpIntToPx(0),
                        dpIntToPx(6),
                        dpIntToPx(0),
                        dpIntToPx(5)
                    )
                    convert.minWidth = 0
                    val wordLabelSpec = createWordItem(it)
                    wordLabelSpec.margins = listOf(
                        0,
                        dpIntToPx(6),
                        0,
                        dpIntToPx(6)
                    )
                    convert.wordLabelConfig = wordLabelSpec
                    convert
                }
                map[processed] = 64
            }
        }

        map
    }

    // 选项按钮对应的单词
    val key2WordLabelMap = HashMap<List<WordLabelSpec>, List<WordItem>>()

    init {
        // 选项包括空白处的单词和题目的选项
        val options = splitWords.filterIndexed { index, _ -> index in blankIndices } + question.optionsWithFixedOptions
        // The options are shuffled so the correct answers do not appear in sentence order. The
        // LinkedHashMap keeps that shuffled order for display.
        keysStyleWords = options.shuffledCopy().associateTo(LinkedHashMap<List<WordLabelSpec>, Int>()) {
            val spec = it.map { item ->
                val processed = convert2WordLayoutViewModel(item).apply {
                    margins = listOf(
                        dpIntToPx(4),
                        dpIntToPx(6),
                        dpIntToPx(4),
                        dpIntToPx(3)
                    )
                    wordLabelConfig.margins = listOf(
                        dpIntToPx(2),
                        dpIntToPx(6),
                        dpIntToPx(2),
                        dpIntToPx(6)
                    )
                }
                processed
            }
            // Each displayed key is mapped back to the words it was built from.
            key2WordLabelMap[spec] = it
            spec to 1
        }
    }



    /**
     * Builds a nested list of words obtained by splitting the question's sentence based on blank indices.
     * Also updates the blankIndices property with the indices of blank words.
     * @return The nested list of words obtained by splitting the question's sentence.
     */
    private fun buildSplitWords(): List<List<T>> {
        // Each blank expands to its word indices. For example, start 2 and length 3 give [2, 3,
        // 4].
        val indices = question.blankIndices.map { (it.start until it.start + it.length).toList() to true }
        val blanks = indices.flatMap { it.first }
        // Every word outside a blank becomes its own single-index group.
        val others = question.sentence.words.indices.filter { it !in blanks }.map { listOf(it) to false }
        // Sorting by first index restores sentence order. For example, 6 words with a blank at
        // start 2 and length 2 give [0], [1], [2, 3], [4], [5].
        val sorted = (others + indices).sortedWith(IndexComparator())
        // These are positions in splitWords, not word indices. In the example above this gives
        // [2].
        blankIndices = sorted.mapIndexedNotNull { index, (_, isBlank) ->
            index.takeIf { isBlank }
        }
        return sorted.map { it.first.map { index -> question.sentence.words[index] } }
    }

    /**
     * Comparator class used for sorting pairs of word indices.
     */
    class IndexComparator<T> : Comparator<Pair<List<Int>, T>> {
        override fun compare(o1: Pair<List<Int>, T>, o2: Pair<List<Int>, T>): Int {
            // Only the first index is compared, so every group must be non-empty.
            return o1.first.first().compareTo(o2.first.first())
        }
    }

    /**
     * Sets the button state to enabled or disabled based on the provided boolean value.
     * @param enabled Whether the button should be enabled or disabled.
     */
    fun setButtonEnabled(enabled: Boolean) {
        buttonState.value = ButtonState(if (enabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check)
    }





    /**
     * Factory class for creating instances of [BlankViewModel].
     */
    class BlankViewModelFactory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: SentenceBlanks<E>,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored, and a BlankViewModel is always returned.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BlankViewModel(
                model,
                repo
            ) as T
        }
    }
    fun checkAnswer(payload: Any? = null): AnswerState {
        // The existing state object is changed and then reassigned, so observers are notified.
        buttonState.value = buttonState.value.apply {
            this?.op = ViewEffect.HoverEffect()
            this?.state = ButtonState.STATE_DISABLE
        }
        var result: AnswerState
        if (payload != null) {
            try {
                // A payload that is not a Triple throws here and is reported as wrong.
                @Suppress("UNCHECKED_CAST")
                payload as Triple<Int, Array<Boolean?>, String?>
                // Both standard and possible statuses count as right. Only wrong answers carry the
                // third value.
                result = if (payload.first == AnswerState.STATUS_STANDARD || payload.first == AnswerState.STATUS_POSSIBLE) {
                    AnswerState(true, payload.first, payload.second)
                } else {
                    AnswerState(false, payload.first, payload.second, payload.third)
                }
            } catch (e: Exception) {
                result = AnswerState(false, AnswerState.STATUS_WRONG)
                return result
            }

        } else {
            result = AnswerState(false, AnswerState.STATUS_WRONG)
        }
        return result
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        // The payload needs at least one entry per sentence word. Only entries that are exactly
        // false are highlighted; true and null are not.
        val hasErrors = answerState.payload as Array<Boolean?>
        sentence.words.forEachIndexed { index, wordItem ->
            wordItem.isHighlighted = hasErrors[index] == false
        }
        val widget = SentenceView(context)
        AnswerViews.addSentenceSubtitle(answerState.isRight, sentence, CourseManager.getLanguageLessonClass(), widget)
        val answerWidget = CheckPanelContent(
            view = widget,
            answerState = answerState,
            audio = answerResource
        )
        return answerWidget
    }

    /**
     * This is recomputed from the sentence on every read.
     */
    val answer: String
        get() = FuriganaRenderer.sentenceToText(sentence)

    /**
     * This is null when the sentence has no resources.
     */
    val answerResource: RemoteFile?
        get() = sentence.requireResource(repo, false).firstOrNull()
}
