/*
 * Lets a learner fill the blanks of a sentence by tapping word tags. Each tapped key tag goes into
 * the first empty blank, and the view changes per-word style values held in the model's LiveData
 * maps. Once every blank is filled, checkAnswer compares the placed words with the sentence and
 * then with its substitute sections. After a first wrong attempt, the wrong blanks are cleared
 * after a short delay so the learner can retry. A second wrong attempt locks input, shows the full
 * sentence and reveals the send button. setVM must run before any tap, because the model and the
 * lazily sized answer array depend on it.
 */
package app.ja.grammar.word

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import app.data.state.ButtonState
import app.course.model.DisplayManager
import app.course.model.Section
import app.course.model.WordItem
import app.course.lesson2.GrammarLesson
import app.databinding.LayoutAiLabelInputBinding
import ai.lesson.viewmodel.BlankSentenceState
import app.ui.widget.StyleWordLayout
import app.ui.listener.ViewCallbacks
import app.util.WordLayouts
import app.errorreport.FuriganaRenderer.matchesWord
import app.errorreport.FuriganaRenderer.matchesWordLists
import app.errorreport.FuriganaRenderer.textOf
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * T is the word item type of the bound BlankSentenceState; the view only reads words, blanks and
 * substitutes through it.
 */
class AiLabelInputView<T : WordItem> : FrameLayout {
    private lateinit var model: BlankSentenceState<T>
    val binding: LayoutAiLabelInputBinding

    constructor(context: Context) : this(context, null)

    /**
     * The host context is cast to LifecycleOwner here and in setVM, so a context that is not one
     * throws ClassCastException.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ai_label_input, this, true)
        binding.keyCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(view: View) {
                if (inputLocked) return
                placeTagInBlank(view)
            }
        }
        binding.tagCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(view: View) {
                if (inputLocked) return
                returnTagToKeys(view)
            }
        }
        // Turns line-count changes of the tag layout into pixel deltas for callback. For example,
        // with an item height of 40, going from 2 to 3 lines reports 40. Any call where the count
        // did not grow, including an unchanged count, reports -40.
        binding.tagLayout.lineChangeCallback = object : PowerFlowLayout.LineChangeCallback {
            override var currentLineCount: Int = 0
            override fun onLinesChanged(lineCount: Int) {
                val flow = binding.tagLayout
                val h = flow.defaultItemHeight
                if (lineCount > currentLineCount) {
                    callback?.invoke(h, false)
                } else {
                    callback?.invoke(-1 * h, false)
                }
                currentLineCount = lineCount
            }
        }
        // Each display emission re-measures the line height that the line-change callback reports.
        DisplayManager.display.observe(context as LifecycleOwner) {
            applyDefaultItemHeight()
        }
    }

    /**
     * Must be called before any tap, since model is lateinit and answeredTagArray is sized from it
     * on first use.
     */
    fun setVM(model: BlankSentenceState<T>) {
        this.model = model
        binding.cvm = model
        binding.sendBtn.setOnClickListener {
            // The send listener clears itself first, so a tap sets answer to true only once per
            // setVM.
            binding.sendBtn.setOnClickListener(null)
            binding.cvm?.answer?.value = true
        }
        binding.lifecycleOwner = context as LifecycleOwner
    }

    /**
     * A blank index counts as filled once answeredTagArray holds a tag there; an empty
     * blankIndices list gives true.
     */
    private fun allBlanksFilled(): Boolean {
        return model.blankIndices.all { answeredTagArray[it] != null }
    }

    /**
     * Counts checkAnswer calls. A value of 1 after a wrong answer allows a retry, and 2 or more
     * leads to the locked state.
     */
    var answerTime = 0

    /**
     * Receives (height delta, false) from line changes and (0, true) after a wrong answer.
     */
    var callback: ((Int, Boolean) -> Unit)? = null

    /**
     * Set to the first substitute section that matches, together with its position; the index
     * stays -1 until a match.
     */
    var answerUsingSubSentence: Section<T>? = null
    var answerUsingSubSentenceIndex = -1
    /**
     * Set after the second wrong attempt; both click handlers return early while it is true, and
     * no line here resets it.
     */
    private var inputLocked = false

    /**
     * Receives a GrammarStep carrying the learner's assembled sentence after each wrong check.
     */
    var notifyCb: ((GrammarLesson.GrammarStep) -> Unit)? = null

    /**
     * @return true when the answer is right, directly or through a substitute sentence.
     */
    private fun checkAnswer(): Boolean {
        // Incremented before checking, so the first check sees 1.
        answerTime++
        val checkResult = arrayOfNulls<Boolean>(model.sentence.words.size)
        var allRight = true
        // Builds the learner's sentence: the placed word at blanks and the original word
        // elsewhere. For example, words [A, B, C] with blank 1 holding X become [A, X, C]. The !!
        // needs key2WordLabelMap to map every placed tag.
        val newSentence = model.sentence.words.mapIndexed { index, cw ->
            if (model.blankIndices.any { it == index }) {
                val correctAnswer = cw
                val userAnswer = model.key2WordLabelMap[answeredTagArray[index]]!!
                val same = matchesWord(correctAnswer, userAnswer)
                checkResult[index] = same
                allRight = allRight && same
                userAnswer
            } else cw
        }.toMutableList()
        var allRightUsingSubSentence = false
        if (!allRight) {
            // Only type-0 words are compared. Once a section matches, later sections are skipped,
            // and every blank's result is marked right.
            model.sentence.substitutes?.forEachIndexed { index, section ->
                if (allRightUsingSubSentence) return@forEachIndexed
                if (matchesWordLists(section.words.filter { it.type == 0 }, newSentence.filter { it.type == 0 })) {
                    allRightUsingSubSentence = true
                    checkResult.forEachIndexed { index, aBoolean ->
                        if (aBoolean != null) {
                            checkResult[index] = true
                        }
                    }
                    answerUsingSubSentenceIndex = index
                    answerUsingSubSentence = section
                }
            }
        }
        // The index counts map entries in iteration order, so the map must hold one entry per
        // word, in sentence order, for positions to line up. Assigning the same map back to value
        // makes LiveData notify observers.
        model.tagsStyleWords.value?.apply {
            var index = 0
            entries.map {
                if (model.blankIndices.any { it == index }) {
                    if (checkResult[index] == true) {
                        this[it.key] = 137
                    } else this[it.key] = 265
                }
                index++
            }
            model.tagsStyleWords.value = this
        }

        // First wrong attempt only: after 800 ms on the main thread, the right blanks get one
        // style and the wrong ones are reset to the blank spacer.
        if (!allRight && !allRightUsingSubSentence && answerTime < 2) {
            callback?.invoke(0, true)
            GlobalScope.launch(Dispatchers.IO) {
                delay(800L)
                withContext(Dispatchers.Main) {
                    model.tagsStyleWords.value?.apply {
                        var index = 0
                        entries.map {
                            if (model.blankIndices.any { it == index }) {
                                if (checkResult[index] == true) {
                                    this[it.key] = 9
                                } else {
                                    it.key.wordLabelConfig =
                                        WordLayouts.createWordItem(model.sentence.words.first().blankWordSpacer)
                                    this[it.key] = 24
                                }
                            }
                            index++
                        }
                        model.tagsStyleWords.value = this
                    }

                    // Each wrong blank's tag goes back to the keys with style 1, and its slot is
                    // cleared so it can be refilled; right blanks keep their tags.
                    model.tagsStyleWords.value?.apply {
                        model.blankIndices.map { idx ->
                            if (checkResult[idx] != true) {
                                answeredTagArray[idx]?.let { answered ->
                                    model.keysStyleWords.value?.apply {
                                        this[answered] = 1
                                        model.keysStyleWords.value = this
                                    }
                                }
                                answeredTagArray[idx] = null
                            }
                        }
                        model.tagsStyleWords.value = this
                    }
                }
            }
        }

        // Pads blank words with spaces. For example, texts a, b, c with blank 1 join to "a b c".
        val mutableList = newSentence.mapIndexed { index, cw ->
            if (model.blankIndices.any { it == index }) {
                " " + textOf(cw) + " "
            } else textOf(cw)
        }
        val answer = mutableList.joinToString("")
        // Sent on every wrong check, both the first and the second.
        if (!allRight && !allRightUsingSubSentence) {
            notifyCb?.invoke(GrammarLesson.GrammarStep().apply {
                this.a = answer
            })
        }
        return allRight || allRightUsingSubSentence
    }

    /**
     * Uses a one-shot layout listener that removes itself, so the first child's measured height is
     * read once per display change, after layout.
     */
    private fun applyDefaultItemHeight() {
        binding.tagLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tagLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding
                    .tagLayout
                    .getChildAt(0)
                    .measuredHeight // here you should get your single layout height
                binding.tagLayout.defaultItemHeight = height
            }
        })
    }

    /**
     * Tag placed into each blank, indexed by word position.
     */
    private val answeredTagArray: Array<WordLabelSpec?> by lazy {
        // Sized by word count rather than blank count, so blank positions index it directly.
        arrayOfNulls(model.sentence.words.size)
    }

    /**
     * Fills blanks in blankIndices order and returns the chosen position, or null when all are
     * full. For example, blanks [2, 5] with 2 taken put the tag at 5 and return 5.
     */
    private fun assignTagToBlank(tag: WordLabelSpec): Int? {
        for (blankIndex in model.blankIndices) {
            if (answeredTagArray[blankIndex] == null) {
                answeredTagArray[blankIndex] = tag
                return blankIndex
            }
        }
        return null
    }

    /**
     * Replaces the tag layout with the whole sentence showing correct words. Blanks and plain
     * words get different state values, and plain words get zero min width plus inner margins. A
     * linked map keeps the views in sentence order.
     */
    private fun rebuildTagLayout() {
        val map = linkedMapOf<WordLabelSpec, Int>()
        model.sentence.words.mapIndexed { index, cw ->
            if (model.blankIndices.any { it == index }) {
                val tagClone = WordLayouts.convert2WordLayoutViewModel(cw)
                tagClone.margins = listOf(dpIntToPx(3), dpIntToPx(10), dpIntToPx(3), dpIntToPx(3))
                tagClone.wordLabelConfig = WordLayouts.createWordItem(cw)
                map[tagClone] = 72
            } else {
                val tagClone = WordLayouts.convert2WordLayoutViewModel(cw)
                tagClone.margins = listOf(dpIntToPx(3), dpIntToPx(10), dpIntToPx(3), dpIntToPx(3))
                tagClone.minWidth = 0
                val wordLabel = WordLayouts.createWordItem(cw)
                wordLabel.margins = listOf(0, dpIntToPx(6), 0, dpIntToPx(6))
                tagClone.wordLabelConfig = wordLabel
                map[tagClone] = 64
            }
        }
        binding.tagLayout.removeAllViews()
        for ((k, v) in map) {
            val wordLabel = StyleWordLayout(binding.tagLayout.context).setType(1)
                .applyState(v)
            wordLabel.bindModel(k)
            // The spec is stored as the view tag, which is the form the click handlers read.
            wordLabel.binding.bgContainer.tag = k
            binding.tagLayout.addView(wordLabel)
        }
    }

    /**
     * Taps on views that are not CardViews, or whose tag is not a WordLabelSpec, are ignored, and
     * so are taps when no blank is empty.
     */
    private fun placeTagInBlank(view: View) {
        if (view is CardView) {
            val tag = view.tag
            if (tag !is WordLabelSpec) return
            assignTagToBlank(tag)?.apply {
                val blankIndex = this
                // remove the select tag.
                model.keysStyleWords.value?.apply {
                    this[tag] = 34
                    model.keysStyleWords.value = this
                }

                var targetItem: WordLabelSpec? = null
                // notify blank tag shown.
                model.tagsStyleWords.value?.apply {
                    var index = 0
                    entries.map {
                        // Matches the map entry by position, relying on entries being in word
                        // order, and copies the key's label into that blank.
                        if (index == blankIndex) {
                            it.key.wordLabelConfig = tag.wordLabelConfig
                            targetItem = it.key
                        }
                        index++
                    }
                    targetItem?.let {
                        this[it] = 9
                    }
                    model.tagsStyleWords.value = this
                }


                // The answer is checked only when the last empty blank gets filled.
                if (allBlanksFilled()) {
                    val allRight = checkAnswer()
                    if (allRight) {
                        GlobalScope.launch(Dispatchers.IO) {
                            delay(500L)
                            withContext(Dispatchers.Main) {
                                model.answer.value = true
                            }
                        }
                    } else {
                        callback?.invoke(0, true)
                        // Input locks at once, while the reveal of the full sentence and the send
                        // button waits 800 ms.
                        if (answerTime >= 2) {
                            inputLocked = true

                            GlobalScope.launch(Dispatchers.IO) {
                                delay(800L)
                                withContext(Dispatchers.Main) {
                                    model.buttonState.value = ButtonState(textResId = R.string.btn_send)
                                    model.answer.value = false
                                    TransitionManager.beginDelayedTransition(binding.labelContainer, ChangeBounds())
                                    rebuildTagLayout()
                                    binding.sendBtn.show()
                                    binding.keyLayout.setGone()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the blank whose spec is the tapped one and resets its label to the spacer even if its
     * slot is empty. If the spec is not found, blankIndex stays -1, getOrNull returns null and
     * nothing else changes.
     */
    private fun returnTagToKeys(view: View) {
        if (view is CardView) {
            val tag = view.tag
            if (tag !is WordLabelSpec) return
            var blankIndex = -1
            model.tagsStyleWords.value?.apply {
                // notify blank tag shown.
                var index = 0
                entries.forEach {
                    if (it.key == tag) {
                        it.key.wordLabelConfig =
                            WordLayouts.createWordItem(model.sentence.words.first().blankWordSpacer)
                        blankIndex = index
                    }
                    index++
                }
            }
            // When the slot held a tag, the slot is cleared, the key becomes selectable again with
            // style 1, and the blank gets style 24.
            answeredTagArray.getOrNull(blankIndex)?.let { answered ->
                answeredTagArray[blankIndex] = null
                model.keysStyleWords.value?.apply {
                    this[answered] = 1
                    model.keysStyleWords.value = this
                }

                // tag must be a blank value or null.
                model.tagsStyleWords.value?.apply {
                    this[tag] = 24
                    model.tagsStyleWords.value = this
                }
            }
        }
    }

}
