/*
 * Holds the state for building a sentence from shuffled word labels. On construction it shuffles
 * the sentence's words and turns each type-0 word into a WordLabelSpec mapped back to its word. It
 * publishes those labels as keys, while the tag list starts empty in answer mode. The factory
 * fixes a 500 ms delay and picks delay behavior 0 for the last message and 1 otherwise.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.ButtonState
import app.lesson.script.Message2
import app.lesson.script.QuestionItem
import app.lesson.script.SentenceMessage
import app.theme.ViewEffect.ClickEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.util.WordLayouts
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

class SentenceState<T : WordItem>(
    var controlState: Int = 0,
    var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
        ButtonState(
            op = ClickEffect(),
            textResId = R.string.btn_send
        )
    ),
    var answerUsingSubSentenceIndex: MutableLiveData<Int> = MutableLiveData(),

    val answer: MutableLiveData<Int> = MutableLiveData(),
    var keysStyleWords: MutableLiveData<LinkedHashMap<WordLabelSpec, Int>> = MutableLiveData(),
    var tagsStyleWords: MutableLiveData<Pair<List<WordLabelSpec>, Int>> = MutableLiveData(),
    val key2WordLabelMap: HashMap<WordLabelSpec, T> = HashMap(),
    val sentence: Section<T>,
    val from: Int,
    val repo: ResourceConfig,
    override val delay: Long?,
    override val delayBehavior: Int?,
    //activity/fragment的ui state
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,
) : ControlVM<T> {
    init {
        val wordLabels = linkedMapOf<WordLabelSpec, Int>()
        val words = sentence.words
        // Shuffling before insertion gives the LinkedHashMap a random order; words whose type is
        // not 0 get no label at all.
        words.shuffledCopy().forEach {
            if (it.type == 0) {
                val wordLabel = WordLayouts.convert2WordLayoutViewModel.invoke(it)
                // Records which word each label came from, so a label can be looked up back to its
                // source word.
                key2WordLabelMap[wordLabel] = it
                wordLabel.margins = listOf(3.dpIntToPx(), 6.dpIntToPx(), 3.dpIntToPx(), 3.dpIntToPx())
                // Every label starts with value 1; for example, words a (type 0), b (type 1) and c
                // (type 0) give two entries, a and c, each mapped to 1.
                wordLabels[wordLabel] = 1
            }
        }
        // Tags start as an empty list paired with MODE_ANSWER, so the answer area begins blank.
        tagsStyleWords.value = arrayListOf<WordLabelSpec>() to MODE_ANSWER
        keysStyleWords.value = wordLabels
    }

    companion object SentenceStateFactory {
        /**
         * Mode values run from 0 to 3 (NONE, ANSWER, CHECK, RESULT); the init block sets only
         * MODE_ANSWER.
         */
        const val MODE_ANSWER = 1

        const val MODE_NONE = 0

        const val MODE_CHECK = 2

        const val MODE_RESULT = 3


        fun <T : WordItem> create(
            answerUsingSubSentenceIndex: MutableLiveData<Int>,
            repo: ResourceConfig,
            model: Message2<T>,
            isLastOne: Boolean,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>
        ): ControlVM<T> {
            val sentence = (model as SentenceMessage<*>).sentence as Section<T>
            val from = QuestionItem.from(model)
            val behavior = if (isLastOne) 0 else 1
            return SentenceState(answerUsingSubSentenceIndex = answerUsingSubSentenceIndex, sentence = sentence, from = from, repo = repo, delay = 500L, delayBehavior = behavior, msgUIState = msgUIState, controlUIState = controlUIState)
        }
    }

}
