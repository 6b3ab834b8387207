/*
 * Builds a fill-in-the-blank question from two rows: a flow of selectable key cards (flowLayout)
 * and a sentence row (tagLayout) in which fixed words are plain text and blanks are cards.
 * setupQuestion must run before any tap or evaluation; it stores the word lists, creates a fresh
 * answer array and renders both rows. Tapping a key puts it into the first empty blank, and
 * tapping a filled blank sends its key back. After each change the filled callback learns whether
 * every blank holds a key. evaluateAnswers compares the placed keys with the expected words,
 * restyles wrong blanks and returns the verdict, per-position results and a rebuilt sentence
 * string.
 */
package com.dorsara.cn.ui.lesson.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.dorsara.cn.R
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.databinding.LayoutLabelTextInputBinding
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setTextLocaleJapan
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer
import com.dorsara.cn.widget.PowerFlowLayout
import app.ui.widget.StyleWordLayout
import app.ui.listener.ViewCallbacks

class MutipleJointTextInputView : LinearLayout {
    lateinit var binding: LayoutLabelTextInputBinding
    private val audioPlayer: LifeCycleObserverableAudioPlayer

    constructor(context: Context) : this(context, null)

    /**
     * The context must be a LifecycleOwner or this cast throws ClassCastException; setupQuestion
     * repeats the same cast for the binding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_label_text_input, this, true)
        audioPlayer = LifeCycleObserverableAudioPlayer(context, false)
        audioPlayer.owner = context as LifecycleOwner

        binding.keyCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(view: View) {
                // While lockClick is true, taps are ignored; setupQuestion sets it back to false.
                if (lockClick) return
                fillBlankFromTag(view, view.getTag(R.id.self_index) as Int)
            }
        }
        binding.tagCallback = object : ViewCallbacks.ClickCallback {
            override fun onClick(view: View) {
                if (lockClick) return
                // self_index is the blank's position in the sentence, and input_from_index is the
                // position of the key that filled it (renderTags sets it to -1).
                restoreAnswer(view, view.getTag(R.id.self_index) as Int, view.getTag(R.id.input_from_index) as Int)
            }
        }
        // Scroll by one item height whenever the blank layout gains or loses a line
        binding.tagLayout.lineChangeCallback = object : PowerFlowLayout.LineChangeCallback {
            override var currentLineCount = 0
            override fun onLinesChanged(newLineCount: Int) {
                val defaultItemHeight = binding.tagLayout.defaultItemHeight
                // Scrolls by one item height per callback, whatever the number of lines gained or
                // lost; any call that does not show growth scrolls up.
                if (newLineCount > currentLineCount) {
                    scrollView?.scrollBy(0, defaultItemHeight * 1)
                } else {
                    scrollView?.scrollBy(0, defaultItemHeight * -1)
                }
                currentLineCount = newLineCount
            }

        }
    }

    /**
     * Instances are shared: the same object is the list entry and the view tag, so changing state
     * and reapplying it restyles the card. It is not a data class, so `==` and `in` compare
     * identity.
     */
    class StatedText(val text: String, var state: Int)

    var lockClick = false
    private lateinit var splitedWords: List<StatedText>
    // Key item placed into each blank, indexed like splitedWords
    private lateinit var answeredTagArray: Array<StatedText?>
    var repo: ResourceConfig? = null
    var keysStyleWords = emptyList<StatedText>()
    var tagsStyleWords = emptyList<StatedText>()
    private var scrollView: NestedScrollView? = null
    var allowShowBubble = true
    /**
     * Each index is a sentence position and is used for splitedWords, answeredTagArray,
     * tagsStyleWords and tagLayout children alike, so these must line up one to one.
     */
    var blankIndices: List<Int> = ArrayList()
    private var tagItemsFilledCallback: CoreMutilpleJointWordsInputView.TagItemsFilledCallback? = null
    /**
     * Indexed by sentence position; evaluateAnswers reads only the entries at blank indices.
     */
    var key2WordLabelMap = emptyList<StatedText>()

    private fun isAllBlanksAnswered(): Boolean {
        // With no blanks this returns true.
        return blankIndices.none { answeredTagArray[it] == null }
    }

    private fun renderKeys() {
        binding.flowLayout.removeAllViews()
        keysStyleWords.forEachIndexed { index, stateObj ->
            val styleWordLayout = StyleWordLayout(context).setType(0).applyState(stateObj.state)
            styleWordLayout.setCardMargins(5.dpIntToPx, 5.dpIntToPx, 5.dpIntToPx, 5.dpIntToPx)
            styleWordLayout.getTextLayout().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
            styleWordLayout.getTextLayout().setTextLocaleJapan()
            styleWordLayout.setNativeString(stateObj.text)
            // The StatedText goes on both the layout and its card, so handlers and
            // refreshTagStates can read it from either view.
            styleWordLayout.tag = stateObj
            styleWordLayout.binding.bgContainer.tag = stateObj
            styleWordLayout.binding.bgContainer.setTag(R.id.self_index, index)
            styleWordLayout.binding.bgContainer.setTag(R.id.input_from_index, -1)
            // Keys in state 64 are still shown but get no click listener.
            if (stateObj.state != 64) {
                styleWordLayout.setOnClickListener {
                    binding.keyCallback?.onClick(it)
                }
            }
            binding.flowLayout.addView(styleWordLayout)
        }
    }

    private fun renderTags() {
        binding.tagLayout.removeAllViews()
        tagsStyleWords.forEachIndexed { index, stateObj ->
            if (stateObj.state == 64) {
                val tv = context.createTextView().apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = 3.dpIntToPx
                        rightMargin = 3.dpIntToPx
                        topMargin = 5.dpIntToPx
                        bottomMargin = 10.dpIntToPx
                    }
                }
                tv.setTextLocaleJapan()
                tv.text = stateObj.text
                tv.setTextColor(tv.context.getThemeColor(R.attr.colorTextPrimary))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
                binding.tagLayout.addView(tv)
            } else {
                val styleWordLayout = StyleWordLayout(context).setType(0).applyState(stateObj.state)
                // Placeholder text for an empty blank; restoreAnswer writes the same placeholder
                // when it clears a blank.
                styleWordLayout.setNativeString("我")
                styleWordLayout.getTextLayout().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
                styleWordLayout.setCardMargins(3.dpIntToPx, 5.dpIntToPx, 3.dpIntToPx, 5.dpIntToPx)
                styleWordLayout.getTextLayout().setTextLocaleJapan()
                styleWordLayout.tag = stateObj
                styleWordLayout.binding.bgContainer.tag = stateObj
                styleWordLayout.binding.bgContainer.setTag(R.id.self_index, index)
                styleWordLayout.binding.bgContainer.setTag(R.id.input_from_index, -1)
                if (stateObj.state != 64) {
                    styleWordLayout.setOnClickListener {
                        binding.tagCallback?.onClick(it)
                    }
                }
                binding.tagLayout.addView(styleWordLayout)
            }
        }
    }

    /**
     * Fills blanks in the order of blankIndices, not left to right by view. For example, with
     * blankIndices [4, 1] and both empty, slot 4 is filled first. Returns null when all blanks are
     * full.
     */
    private fun fillFirstEmptyBlank(newTag: StatedText): Int? {
        for (idx in blankIndices) {
            if (answeredTagArray[idx] == null) {
                answeredTagArray[idx] = newTag
                return idx
            }
        }
        return null
    }

    private fun notifyTagItemsFilled(filled: Boolean) {
        tagItemsFilledCallback?.onFilledChanged(filled)
    }

    private fun fillBlankFromTag(view: View, itemIndex: Int) {
        if (view is CardView && view.tag is StatedText) {
            val tag = view.tag as StatedText
            // Identity check, so the same key object cannot sit in two blanks, but two distinct
            // keys with the same text can.
            if (tag in answeredTagArray) return
            val blankIndex = fillFirstEmptyBlank(tag)
            // When every blank is already full, the tap does nothing.
            blankIndex?.let { idx ->
                val child = binding.tagLayout.getChildAt(idx)
                // Marks the source key as used by applying state 34 and hiding its text.
                setChildHighlighted(itemIndex, true)
                if (child is StyleWordLayout) {
                    val existingTag = child.binding.bgContainer.tag as StatedText
                    // Sets the blank's shared entry to state 9; refreshTagStates later reapplies
                    // this state during evaluation.
                    tagsStyleWords.find { it == existingTag }?.let { existing ->
                        existing.state = 9
                    }
                    // Records which key filled this blank, so a tap on the blank can return it.
                    child.binding.bgContainer.setTag(R.id.input_from_index, itemIndex)
                    child.setNativeStringInvisible(false)
                    // The key's own state is applied before the text is set, then overridden by
                    // state 9, which is the final visible state.
                    child.applyState(tag.state)
                    child.setNativeString(tag.text)
                    child.applyState(9)
                }
                notifyTagItemsFilled(isAllBlanksAnswered())
            }
        }
    }

    private fun setChildHighlighted(childIndex: Int, highlight: Boolean) {
        val child = binding.flowLayout.getChildAt(childIndex)
        if (child is StyleWordLayout && child.binding.bgContainer.tag is StatedText) {
            if (highlight) {
                child.applyState(34)
                child.setNativeStringInvisible(true)
            } else {
                child.applyState(1)
                child.setNativeStringInvisible(false)
            }
        }
    }

    /**
     * Does nothing if the blank is empty. Otherwise it clears the slot, resets the returned key to
     * state 1, shows the key again and puts the placeholder back in state 24.
     */
    private fun restoreAnswer(view: View, blankIndex: Int, itemIndex: Int) {
        if (view is CardView && view.tag is StatedText) {
            (answeredTagArray.getOrNull(blankIndex) ?: return).let { tag ->
                answeredTagArray[blankIndex] = null
                tag.state = 1
            }
            setChildHighlighted(itemIndex, false)
            val tag = view.tag as StatedText
            val child = binding.tagLayout.getChildAt(blankIndex) as StyleWordLayout
            child.setNativeString("我")
            child.setNativeStringInvisible(true)
            child.applyState(24)
            notifyTagItemsFilled(isAllBlanksAnswered())
        }
    }

    /**
     * Reapplies each blank card's state from the StatedText on its card. This makes state changes
     * written into tagsStyleWords entries visible, because both hold the same objects.
     */
    private fun refreshTagStates(markErrorForWrong: Boolean) {
        val flow = binding.tagLayout
        flow.children.forEach { child ->
            if (child is StyleWordLayout) {
                val cardView = child.binding.bgContainer
                val state = cardView.tag
                if (state is StatedText) {
                    child.applyState(state.state)
                }
            }
        }
    }

    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    /**
     * Returns STATUS_STANDARD only if every blank holds a key whose text matches the expected
     * word; one mismatch or one empty blank gives STATUS_WRONG.
     */
    fun evaluateAnswers(): Triple<Int, Array<Boolean?>, String> {
        var result = AnswerState.STATUS_STANDARD
        val blankResult = arrayOfNulls<Boolean>(splitedWords.size)
        val blankQuestionResult = arrayOfNulls<StatedText>(splitedWords.size)
        blankIndices.forEach { j ->
            val mark = splitedWords[j]
            val answer = answeredTagArray[j]
            // An empty blank counts as wrong.
            if (answer != null && mark.text == answer.text) {
                blankResult[j] = true
            } else {
                result = AnswerState.STATUS_WRONG
                blankResult[j] = false
            }
            blankQuestionResult[j] = key2WordLabelMap[j]
        }
        tagsStyleWords.forEachIndexed { idx, sw ->
            if (idx in blankIndices && blankResult[idx] != true) {
                // Wrong blanks get state 265, while correct ones keep the state 9 set when they
                // were filled; refreshTagStates then shows these states.
                sw.state = 265
            }
        }

        refreshTagStates(false)
        // Blank positions take their label from key2WordLabelMap instead of the expected word.
        val questionWords = splitedWords.mapIndexed { idx, stateTxt ->
            var content = stateTxt as StatedText?
            if (idx in blankIndices) {
                content = blankQuestionResult[idx]
            }
            content

        }
        // Labels at blanks are padded with spaces and null entries become empty. For example,
        // words ["A","B","C"] with blankIndices [1] and label "x" at 1 give "A x C".
        val plainText = questionWords.mapIndexed { idx, stateTxt ->
            if (stateTxt == null) {
                ""
            } else {
                var txt = stateTxt.text
                if (idx in blankIndices) {
                    txt = " $txt "
                }
                txt
            }
        }.joinToString("")

        // Copies blankResult into a new array; positions that are not blanks stay null.
        return Triple(result, arrayOfNulls<Boolean>(splitedWords.size).let {
            for (j in splitedWords.indices) {
                it[j] = blankResult[j]
            }
            it
        }, plainText)
    }

    fun setupQuestion(
        title: String,
        splitedWords: List<StatedText>,
        blankIndices: List<Int>,
        keyItems: List<StatedText>,
        answerItems: List<StatedText>,
        key2WordLabelMap: List<StatedText>
    ) {
        lockClick = false
        this.splitedWords = splitedWords
        // A fresh array discards any answers left from a previous question.
        this.answeredTagArray = arrayOfNulls<StatedText>(splitedWords.size)
        this.blankIndices = blankIndices
        this.keysStyleWords = keyItems
        this.tagsStyleWords = answerItems
        this.key2WordLabelMap = key2WordLabelMap
        binding.textView.text = title
        binding.lifecycleOwner = context as LifecycleOwner
        renderKeys()
        renderTags()
    }

    /**
     * The callback receives true or false after every fill or restore, depending on whether all
     * blanks are now filled.
     */
    fun setTagItemsFilledCallback(cb: CoreMutilpleJointWordsInputView.TagItemsFilledCallback) {
        this.tagItemsFilledCallback = cb
    }
}
