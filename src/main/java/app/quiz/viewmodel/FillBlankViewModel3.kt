/*
 * Holds the state for a fill-in-the-blank exercise over one sentence. buildSplitWords groups the
 * sentence's words into blocks, where each blank span is one block and every other word is its own
 * block. From those blocks the init block and regenerateBlanks fill two ordered maps: one for the
 * sentence with its blanks, and one for the shuffled answer keys. parseAnswerState turns a raw
 * checker result into an AnswerState, which createAnswerView then uses to highlight the wrong
 * words and build the feedback panel.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.SentenceBlanks
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.ReviewUtils
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.util.WordLayouts.createWordItem
import app.wordlabel.WordLabelSpec

class FillBlankViewModel3<T : WordItem>(
    val question: SentenceBlanks<T>,
    val repo: ResourceConfig,
    val kpid: String
) : ViewModel() {

    val sentence: Section<T> = question.sentence

    /**
     * Holds block positions inside splitWords, not word indices. It is declared before splitWords
     * so that buildSplitWords, called by the next initializer, overwrites it; declared after, its
     * emptyList initializer would run last and wipe the result.
     */
    var blankIndices: List<Int> = emptyList()

    // 将句子切分为 word 列表
    var splitWords: List<List<T>> = buildSplitWords()

    // key board style
    var keysStyleWords = LinkedHashMap<List<WordLabelSpec>, Int>()

    // tags style
    var tagsStyleWords = LinkedHashMap<List<WordLabelSpec>, Int>()

    /**
     * Maps each key's label list back to the source words it was built from. Both the init block
     * and regenerateBlanks add to it with put.
     */
    var key2WordLabelMap = HashMap<List<WordLabelSpec>, List<WordItem>>()

    // 播放答案音频的资源
    val answerResource:RemoteFile?
    get() = sentence.requireResource(repo ,false).firstOrNull()

    /**
     * Non-blank blocks get one compact label per word with the value 64. A blank block gets a
     * single label made from its first word only, even when the span covers several words, with
     * the value 24.
     */
    init {
        // 初始化 tagsStyle
        val tagsStyleWordsInternal = LinkedHashMap<List<WordLabelSpec>, Int>()
        val blanks = ArrayList<List<T>>()
        splitWords.forEachIndexed { i, it ->
            if (!blankIndices.contains(i)) {
                tagsStyleWordsInternal.put(it.map {
                    convert2WordLayoutViewModel(it).apply {
                        margins = listOf(0.dpIntToPx(),6.dpIntToPx(),0.dpIntToPx(),5.dpIntToPx())
                        minWidth = 0
                        this.wordLabelConfig = createWordItem(it).apply {
                            margins = listOf(0,6.dpIntToPx(),0,6.dpIntToPx())
                        }
                    }
                },64)
            }else{
                blanks.add(it)
                tagsStyleWordsInternal.put(
                    listOf(
                        convert2WordLayoutViewModel(it.first()).apply {
                            margins = listOf(4.dpIntToPx(), 6.dpIntToPx(), 4.dpIntToPx(), 5.dpIntToPx())
                            this.wordLabelConfig.margins = listOf(2.dpIntToPx(),6.dpIntToPx(), 2.dpIntToPx(),6.dpIntToPx())
                        }
                    ),
                    24)
            }
        }
        tagsStyleWords = tagsStyleWordsInternal

        // 初始化 keysStyle
        val keysStyleWordsInternal = LinkedHashMap<List<WordLabelSpec>, Int>()
        // Keys are the correct blank blocks mixed with the question's options and shuffled, so the
        // correct answers are not shown in sentence order.
        shuffledCopy(blanks + question.optionsWithFixedOptions).forEach {
            val key = it.map {
                convert2WordLayoutViewModel(it).apply {
                    margins = listOf(4.dpIntToPx(), 6.dpIntToPx(), 4.dpIntToPx(), 3.dpIntToPx())
                    this.wordLabelConfig.margins = listOf(2.dpIntToPx(),6.dpIntToPx(), 2.dpIntToPx(),6.dpIntToPx())
                }
            }
            key2WordLabelMap.put(key, it)
            keysStyleWordsInternal.put(key, 1)
        }
        keysStyleWords = keysStyleWordsInternal

    }

    /**
     * Picks new blank spans for the given difficulty and stores them on the question. It then
     * rebuilds splitWords, blankIndices and both style maps in the same order as the init block,
     * so every derived value matches the new spans.
     */
    fun regenerateBlanks(difficulty: Float) {
        question.blankIndices = ReviewUtils.chooseBlankIndices(
            kpid,
            question.sentence.words,
            difficulty
        )

        splitWords = buildSplitWords()

        // 初始化 tagsStyle
        val tagsStyleWordsInternal = LinkedHashMap<List<WordLabelSpec>, Int>()
        val blanks = ArrayList<List<T>>()
        splitWords.forEachIndexed { i, it ->
            if (!blankIndices.contains(i)) {
                tagsStyleWordsInternal.put(it.map {
                    convert2WordLayoutViewModel(it).apply {
                        margins = listOf(0.dpIntToPx(),6.dpIntToPx(),0.dpIntToPx(),5.dpIntToPx())
                        minWidth = 0
                        this.wordLabelConfig = createWordItem(it).apply {
                            margins = listOf(0,6.dpIntToPx(),0,6.dpIntToPx())
                        }
                    }
                },64)
            }else{
                blanks.add(it)
                tagsStyleWordsInternal.put(
                    listOf(
                        convert2WordLayoutViewModel(it.first()).apply {
                            margins = listOf(4.dpIntToPx(), 6.dpIntToPx(), 4.dpIntToPx(), 5.dpIntToPx())
                            this.wordLabelConfig.margins = listOf(2.dpIntToPx(),6.dpIntToPx(), 2.dpIntToPx(),6.dpIntToPx())
                        }
                    ),
                    24)
            }
        }
        tagsStyleWords = tagsStyleWordsInternal

        // 初始化 keysStyle
        val keysStyleWordsInternal = LinkedHashMap<List<WordLabelSpec>, Int>()
        shuffledCopy(blanks + question.optionsWithFixedOptions).forEach {
            val key = it.map {
                convert2WordLayoutViewModel(it).apply {
                    margins = listOf(4.dpIntToPx(), 6.dpIntToPx(), 4.dpIntToPx(), 3.dpIntToPx())
                    this.wordLabelConfig.margins = listOf(2.dpIntToPx(),6.dpIntToPx(), 2.dpIntToPx(),6.dpIntToPx())
                }
            }
            key2WordLabelMap.put(key, it)
            keysStyleWordsInternal.put(key, 1)
        }
        keysStyleWords = keysStyleWordsInternal

    }

    /**
     * 1) 每个空白区间作为一块，其余每个单词各自成一块
     * 2) 按起始索引排序 → 保证出现顺序与原句一致
     * 3) 把空白块排序后的新下标写回 blankIndices
     */
    private fun buildSplitWords(): List<List<T>> {
        // Each span becomes the list of word indices it covers. A zero-length span gives an empty
        // list, and FirstIndexComparator's first() would then throw.
        val blanks = question.blankIndices
            .map { span ->
                (span.start until (span.start + span.length)).toList() to true   // true = 这段是答案
            }


        val blankCover = blanks.flatMap { it.first }

        // Words not covered by any blank stay as single-word blocks. For example, five words with
        // a span starting at 1 of length 2 give the blocks [0], [1,2], [3], [4], so blankIndices
        // becomes [1].
        val nonBlank = (0 until question.sentence.words.size)
            .filterNot { it in blankCover }
            .map { Pair(listOf(it), false) }          // false = 不是答案

        // —— 合并后整体按首个下标排序，确保顺序一致 ——
        val blockList = (nonBlank + blanks)
            .sortedWith(FirstIndexComparator())

        // 记录答案块在 splitWords 中的下标
        blankIndices = blockList.mapIndexedNotNull { pos, p ->
            if (p.second) pos else null
        }

        // Turns each block of indices into the matching word objects, which keeps the sentence
        // order.
        return blockList.map { it.first.map { question.sentence.words[it] } }
    }

    /**
     * 将 Triple(status, payload, extra) 解析成 AnswerState。
     */
    fun parseAnswerState(any: Any? = null): AnswerState {
        // Expects a Triple of a numeric status, a payload and an optional user answer string.
        // STATUS_STANDARD and STATUS_POSSIBLE both count as right, and only wrong answers keep the
        // user's answer.
        return try {
            (any as? Triple<*, *, *>)?.let {
                if((it.first as Number).toInt() == AnswerState.STATUS_STANDARD
                        || (it.first as Number).toInt() == AnswerState.STATUS_POSSIBLE)
                    AnswerState(isRight = true, status = (it.first as Number).toInt(), payload = it.second)
                else AnswerState(
                    isRight = false, status = (it.first as Number).toInt(), payload = it.second,
                    userAnswer = it.third as String?
                )

            } ?: AnswerState(
                isRight = false,
                AnswerState.STATUS_WRONG
            )
        } catch (e: Exception) {
            // Any cast failure, such as a non-numeric status or a non-string third element, falls
            // back to a plain wrong result.
            AnswerState(isRight = false, AnswerState.STATUS_WRONG)
        }
    }

    /**
     * Build the “correct/wrong” feedback view based on answerState.
     */
    fun createAnswerView(context: Context, answerState: AnswerState): CheckPanelContent {

        // The payload must be a Boolean array indexed by word position and at least as long as the
        // sentence. Only entries that are explicitly false highlight a word, so null entries stay
        // unmarked.
        val results = answerState.payload as Array<Boolean?>
        sentence.words.forEachIndexed { i, it ->
            it.isHighlighted = results[i] == false
        }

        // The subtitle is built from the sentence after its highlight flags are set, so the order
        // of these steps matters.
        val v = SentenceView(context).also {
            AnswerViews.addSentenceSubtitle(
                answerState.isRight,
                sentence,
                CourseManager.getLanguageLessonClass(),
                it
            )
        }

        return CheckPanelContent(
            view = v,
            answerState = answerState,
            audio = answerResource
        )
    }

    /**
     * Returns the full sentence as text, not just the words in the blanks.
     */
    fun getAnswer(): String{
        return FuriganaRenderer.sentenceToText(sentence)
    }

    /**
     * Orders blocks by their first word index, which is enough when the blocks do not overlap.
     */
    private class FirstIndexComparator : Comparator<Pair<List<Int>, Boolean>> {
        override fun compare(o1: Pair<List<Int>, Boolean>, o2: Pair<List<Int>, Boolean>): Int {
            return compareValues(o1.first.first(), o2.first.first())
        }
    }

    /**
     * Creates the view model from the constructor arguments whatever class is requested; the
     * returned instance is cast to the requested type.
     */
    class FillBlankViewModelFactory<E : WordItem>(
        private val repo: ResourceConfig,
        private val model: SentenceBlanks<E>,
        private val kpid: String
    ) : ViewModelProvider.Factory {
        override fun <S : ViewModel> create(modelClass: Class<S>): S =
            FillBlankViewModel3(model, repo, kpid) as S
    }

}
