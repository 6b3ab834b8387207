package com.dorsara.cn.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.course.model.Section
import app.course.model.WordItem
import app.ui.widget.WrappedEditView
import app.util.TextPatterns
import app.util.WordLayouts

/**
 * Shows a sentence as a flow of words in which the words at the blank indices are empty inputs,
 * typed into with the question's own keyboard. Each word is one child of the flow, so a sentence
 * index is also a child index. Listener indices are sentence indices; currentFocusIndex is a
 * blank ordinal (its position in blankIndices).
 */
class MutipleInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val flowLayout = PowerFlowLayout(context, null)

    private var blankIndices: List<Int> = emptyList()

    /** The blank inputs in blankIndices order. */
    private val blanks = mutableListOf<EditText>()

    private val blankViews = mutableListOf<WrappedEditView>()

    /** Blank ordinal of the focused blank; readers treat -1 as the first blank. */
    var currentFocusIndex = -1

    /** Words outside the blanks open their word bubble on tap while this is set. */
    var allowShowBubble = true

    private var onEditViewListener: OnEditViewListener? = null

    init {
        addView(flowLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        clipChildren = false
    }

    fun setOnEditViewListener(listener: OnEditViewListener?) {
        onEditViewListener = listener
    }

    /**
     * Rebuilds every child; answers typed before are lost. Every blank index must index
     * sentence.words. The first blank takes the focus.
     */
    fun <T : WordItem> setSentence(sentence: Section<T>, blankIndices: List<Int>) {
        this.blankIndices = blankIndices
        blanks.clear()
        blankViews.clear()
        currentFocusIndex = -1
        flowLayout.removeAllViews()
        sentence.words.forEachIndexed { index, word ->
            val params = MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (blankIndices.contains(index)) {
                val blank = WrappedEditView(context)
                blank.layoutParams = params
                flowLayout.addView(blank)
                // The hint shows the word in the current display mode, so the blank is as wide as
                // its answer.
                blank.setWord(word)
                bindBlank(blank.binding.input, index)
                blanks.add(blank.binding.input)
                blankViews.add(blank)
            } else {
                val wordLayout = WordLayout(context)
                wordLayout.layoutParams = params
                flowLayout.addView(wordLayout)
                wordLayout.bindModel(WordLayouts.createWordComponent(word), allowShowBubble)
            }
        }
        firstEditView?.requestFocus()
    }

    private fun bindBlank(editText: EditText, index: Int) {
        editText.setOnClickListener {
            onEditViewListener?.onEditClicked()
        }
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentFocusIndex = blanks.indexOf(v)
                onEditViewListener?.onEditFocused(v as EditText, index)
            } else {
                onEditViewListener?.onFocusLost(v as EditText, index)
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onEditViewListener?.onTextChanged2(editText, index)
            }
        })
    }

    val firstEditView: EditText?
        get() = blanks.firstOrNull()

    val firstOrFocusEditView: EditText?
        get() = blanks.getOrNull(Math.max(0, currentFocusIndex))

    /** Moves to the next blank, wrapping from the last back to the first. */
    fun focusNextBlank() {
        if (blanks.isEmpty()) return
        val next = (Math.max(0, currentFocusIndex) + 1) % blanks.size
        focusBlank(next)
    }

    /** Gives the focus back to the focused blank, or to the first one. */
    fun focusCurrentBlank() {
        if (blanks.isEmpty()) return
        focusBlank(Math.max(0, currentFocusIndex))
    }

    private fun focusBlank(ordinal: Int) {
        currentFocusIndex = ordinal
        val blank = blanks[ordinal]
        blank.requestFocus()
        blank.setSelection(blank.text?.length ?: 0)
        // Also reported when the blank already had the focus and no focus change fires.
        onEditViewListener?.onEditFocused(blank, blankIndices[ordinal])
    }

    fun isAllFilled(): Boolean {
        return blanks.all { !it.text.isNullOrEmpty() }
    }

    /** Clearing fires each blank's watcher, so the listener hears one change per blank. */
    fun clearAnswers() {
        blanks.forEach { it.setText("") }
    }

    /** One answer per blank, in blankIndices order, with whitespace removed. */
    fun getAnswerString(): List<String> {
        return blanks.map { TextPatterns.removeWhitespace(it.text.toString()) ?: "" }
    }

    /** After checking, the blanks take no more focus or input and show no cursor. */
    fun disableEditing() {
        blanks.forEach {
            it.isCursorVisible = false
            it.isFocusable = false
            it.isFocusableInTouchMode = false
            it.clearFocus()
        }
        blankViews.forEach { it.disableInput() }
    }

    /** positions are sentence indices; only the blanks among them are coloured. */
    fun setBlankTextColor(positions: List<Int>, color: Int) {
        blankIndices.forEachIndexed { ordinal, sentenceIndex ->
            if (positions.contains(sentenceIndex)) {
                blanks[ordinal].setTextColor(color)
            }
        }
    }

    interface OnEditViewListener {
        fun onTextChanged2(editText: EditText?, position: Int)

        fun onFocusLost(editText: EditText?, index: Int)

        fun onEditClicked()

        fun onEditFocused(editText: EditText?, index: Int)
    }
}
