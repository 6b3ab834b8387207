/*
 * Builds the state for a fill-in-the-blank sentence question. The companion factory casts the
 * incoming message to a fill-blank question and passes its blank positions, sentence and options
 * to the constructor. The init block then fills two LiveData maps once. tagsStyleWords holds the
 * sentence in word order, with a spacer label at each blanked position. keysStyleWords holds the
 * blanked words and the options, shuffled, as selectable keys, and key2WordLabelMap resolves each
 * key label back to its word.
 */
package ai.lesson.viewmodel

import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.FillBlankQuestion
import app.lesson.script.Message2
import app.lesson.script.QuestionItem
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

/**
 * Every LinkedHashMap here is keyed by WordLabelSpec, so two specs that compare equal share one
 * entry: the later value replaces the earlier one, and the entry keeps its first position.
 */
class BlankSentenceState<T: WordItem>(
    var controlState: Int = 0,

    var buttonState: androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> = androidx.lifecycle.MutableLiveData(
        app.data.state.ButtonState(op = app.theme.ViewEffect.ClickEffect(), textResId = R.string.btn_send)
    ),

    val answer: androidx.lifecycle.MutableLiveData<Boolean> = androidx.lifecycle.MutableLiveData<Boolean>(),

    var keysStyleWords: androidx.lifecycle.MutableLiveData<LinkedHashMap<WordLabelSpec, Int>> = androidx.lifecycle.MutableLiveData<LinkedHashMap<WordLabelSpec, Int>>(),

    //可进行更新的数据
    var tagsStyleWords: androidx.lifecycle.MutableLiveData<LinkedHashMap<WordLabelSpec, Int>> = androidx.lifecycle.MutableLiveData<LinkedHashMap<WordLabelSpec, Int>>(),

    var answerUsingSubSentenceIndex: androidx.lifecycle.MutableLiveData<Int> = androidx.lifecycle.MutableLiveData<Int>(),

    val key2WordLabelMap: HashMap<WordLabelSpec, T> = HashMap(),

    val blankIndices: List<Int>,
    val sentence: Section<T>,

    val options: List<T>,
    val from: Int,
    val repo: ResourceConfig,
    override val delay: Long?,
    override val delayBehavior: Int?,
    override val msgUIState: androidx.lifecycle.MutableLiveData<Int>,
    override val controlUIState: androidx.lifecycle.MutableLiveData<Int>,


    ) : ControlVM<T>{

    companion object  {
        fun <T: WordItem> create(
            answerUsingSubSentenceIndex: androidx.lifecycle.MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            canViewResult: Boolean,
            msgUIState: androidx.lifecycle.MutableLiveData<Int>,
            controlUIState: androidx.lifecycle.MutableLiveData<Int>,

            ): ControlVM<T> {
            // The cast throws ClassCastException for any message that is not a FillBlankQuestion;
            // delayBehavior is 0 when results may be viewed and 1 otherwise, with a fixed delay of
            // 500.
            return BlankSentenceState(
                answerUsingSubSentenceIndex = answerUsingSubSentenceIndex,
                blankIndices = (model as FillBlankQuestion<T>).blankIndices,
                sentence = model.sentence,
                options = model.options,
                from = QuestionItem.from(model),
                repo = repo,
                delay = 500L,
                delayBehavior = if(canViewResult) 0 else 1,
                msgUIState = msgUIState, controlUIState = controlUIState
            )
        }
    }

    /**
     * Example: words [A, B, C, D] with blankIndices [1, 3] give tags A, spacer(B), C, spacer(D),
     * blanks [B, D], and keys = shuffle of [B, D] plus the options.
     */
    init {
        val totalWords = sentence.words
        val blanks = ArrayList<T>()

        // sentence words, with a spacer in each blank slot
        tagsStyleWords.value = LinkedHashMap<WordLabelSpec, Int>().apply {
            // contains scans the list for each word; indices that are negative or past the last
            // word never match and are ignored.
            totalWords.forEachIndexed { i, word ->
                if (blankIndices.contains(i)) {
                    // The real blanked words are collected in sentence order so they can be
                    // offered as keys below.
                    blanks += word
                    // The slot shows the word's spacer instead of the word itself, and it keeps
                    // whatever minimum width the conversion gives.
                    val blankTagStyle = app.util.WordLayouts.convert2WordLayoutViewModel(word.blankWordSpacer).apply {
                        margins = listOf(
                            app.ui.util.dpIntToPx(3),
                            app.ui.util.dpIntToPx(6),
                            app.ui.util.dpIntToPx(3),
                            app.ui.util.dpIntToPx(5)
                        )
                    }
                    // Spacer slots store 24, while visible words below store 64.
                    this[blankTagStyle] = 24
                } else {
                    val tagStyle = app.util.WordLayouts.convert2WordLayoutViewModel(word).apply {
                        margins = listOf(
                            app.ui.util.dpIntToPx(3),
                            app.ui.util.dpIntToPx(6),
                            app.ui.util.dpIntToPx(3),
                            app.ui.util.dpIntToPx(5)
                        )
                        // Only visible words drop their minimum width to 0, so they size to their
                        // text.
                        minWidth = 0
                    }
                    // The nested label has only vertical margins; the horizontal spacing comes
                    // from the outer tag style.
                    val wordLabel = app.util.WordLayouts.createWordItem(word).apply {
                        margins = listOf(0, app.ui.util.dpIntToPx(6), 0, app.ui.util.dpIntToPx(6))
                    }
                    tagStyle.wordLabelConfig = wordLabel
                    this[tagStyle] = 64
                }
            }
        }



        // keys: the blanked words plus the options, shuffled
        keysStyleWords.value = LinkedHashMap<WordLabelSpec, Int>().apply {
            // The correct words and the options are concatenated before shuffling, so answers are
            // mixed among distractors; an option equal to a blanked word appears twice.
            app.ui.util.shuffledCopy(blanks + options).forEach { word ->
                val keys = app.util.WordLayouts.convert2WordLayoutViewModel(word)
                // The lookup is filled before the key is styled, so every entry in keysStyleWords
                // can be mapped back to its word.
                key2WordLabelMap[keys] = word
                // The bottom margin is 3 here and 5 in the sentence row.
                keys.margins = listOf(
                    app.ui.util.dpIntToPx(3),
                    app.ui.util.dpIntToPx(6),
                    app.ui.util.dpIntToPx(3),
                    app.ui.util.dpIntToPx(3)
                )
                // Every key stores 1.
                this[keys] = 1
            }
        }
    }

}
