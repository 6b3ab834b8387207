/*
 * Renders a sentence as a wrapping row of fixed text pieces and editable blanks, and lets callers
 * read, clear, color and step focus through the blanks. setSentence stores the parts and the
 * positions that are blanks, then renderSentence rebuilds the flow layout so that child i always
 * shows sentence part i; the position-based methods rely on that match. Focus is tracked as an
 * ordinal into blankIndexes, while callbacks to OnEditViewListener report the sentence position.
 * reset detaches the listener and disables every blank, so later focus or text events reach no
 * listener unless a new one is assigned.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.MultipleInputBinding
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.widget.WrappedEditView
import app.util.TextPatterns
import com.dorsara.cn.R

class MutiplePlainInputView : FrameLayout {


    /**
     * Sentence positions rendered as blanks; for example [1, 3] makes parts 1 and 3 editable.
     */
    private var blankIndexes: List<Int> = emptyList()

    /**
     * Ordinal of the focused blank within blankIndexes, not a sentence position; it stays -1 until
     * a blank is focused or clicked, and the focus methods read -1 as 0.
     */
    var currentFocusIndex = -1


    /**
     * One entry per piece of the sentence; for a blank, the entry is shown as its hint.
     */
    private var sentenceParts: List<String> = emptyList()


    private lateinit var binding: MultipleInputBinding

    var onEditViewListener: OnEditViewListener? = null

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view; every other method goes through
        // binding.flowLayout, so this must run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_mutiple_input, this, true)
        clipChildren = false
    }

    private fun renderSentence() {
        // Old children are removed so that child indexes match the new sentence positions exactly.
        binding.flowLayout.removeAllViews()

        sentenceParts.forEachIndexed { index, part ->
            if (blankIndexes.contains(index)) {
                // 输入框部分
                val editView = WrappedEditView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    binding.input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                    binding.input.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
                    binding.input.setOnClickListener {
                        // Reports the sentence position, then converts it to a blank ordinal: with
                        // blankIndexes [1, 3], clicking part 3 sets currentFocusIndex to 1.
                        onEditViewListener?.onBlankFocused(it as EditText, index)
                        onEditViewListener?.onInputClicked()
                        this@MutiplePlainInputView.currentFocusIndex = this@MutiplePlainInputView.blankIndexes.indexOf(index)
                    }
                    binding.input.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            // Only gaining focus is reported; losing focus is ignored.
                            onEditViewListener?.onBlankFocused(v as EditText, index)
                            this@MutiplePlainInputView.currentFocusIndex = this@MutiplePlainInputView.blankIndexes.indexOf(index)
                        }
                    }

                    binding.input.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Fires for typing and also for setText or clear from clearAnswers and
                        // replace mode, so the listener hears programmatic changes too.
                        override fun afterTextChanged(s: Editable) {


                            onEditViewListener?.onBlankTextChanged(
                                binding.input,
                                index
                            )
                        }
                    })


                    // The blank's own sentence part becomes its hint, passed with 40 dp converted
                    // to pixels.
                    setHint(part,40.dpIntToPx())


                    // 使用ViewTreeObserver确保视图测量完成后再设置宽度
                    val widthChangeListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        // Runs once after the first layout and removes itself first; it pins the
                        // input to its measured width, so later text no longer changes the blank's
                        // size.
                        override fun onGlobalLayout() {
                            // 移除监听器避免重复执行
                            binding.input.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            // 将editView测量后的宽度固定为其布局宽度
                            val hintWidth = binding.input.measuredWidth
                            val editView = binding.input

                            val params = editView.layoutParams
                            params.width = hintWidth
                            editView.layoutParams = params
                        }
                    }

                    // 注册监听器
                    binding.input.viewTreeObserver.addOnGlobalLayoutListener(widthChangeListener)

                }
                // Children are added in sentenceParts order, keeping child index equal to sentence
                // position.
                binding.flowLayout.addView(editView)
            } else {
                // 静态文本部分
                val textView = createTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = 11.dpIntToPx()
                    }
                    text = part

                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                    setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
                }
                binding.flowLayout.addView(textView)
            }
        }
    }

    /**
     * Static text children count as satisfied, so a sentence with no blanks returns true here and
     * in isAllFilled.
     */
    fun isAllEmpty(): Boolean {
        return binding.flowLayout.children.all {
            if (it is WrappedEditView) {
                it.binding.input.text.isNullOrEmpty()
            } else {
                true
            }
        }
    }

    /**
     * Only emptiness is checked, so a blank holding just spaces counts as filled.
     */
    fun isAllFilled(): Boolean {
        return binding.flowLayout.children.all {
            if (it is WrappedEditView) {
                !it.binding.input.text.isNullOrEmpty()
            } else {
                true
            }
        }
    }

    /**
     * setText fires each blank's TextWatcher, so the listener gets one onBlankTextChanged per
     * blank.
     */
    fun clearAnswers() {
        binding.flowLayout.children.filterIsInstance<WrappedEditView>().forEach {
            it.binding.input.setText("")
        }
    }

    private var isReset = false

    /**
     * The listener is dropped before the inputs are disabled, so no callback from here on reaches
     * it.
     */
    fun reset() {
        isReset = true
        onEditViewListener = null
        binding.flowLayout.children.filterIsInstance<WrappedEditView>().forEach {

            it.binding.input.isCursorVisible = false
            it.disableInput()
        }
    }

    /**
     * Returns one string per child in sentence order: a blank's text with whitespace removed
     * (empty if that yields null), or the static text; WrappedEditView is tested first, so blanks
     * never take the TextView branch.
     */
    fun getAnswerString(): List<String> {
        val firstRow = mutableListOf<String>()
        binding.flowLayout.children.forEach {
            if (it is WrappedEditView) {
                firstRow.add(TextPatterns.removeWhitespace(it.binding.input.text.toString()) ?: "")
            } else if (it is TextView) {
                firstRow.add(it.text.toString())
            }
        }
        return firstRow
    }


    /**
     * EditText of the first blank in sentence order, or null when there are no blanks.
     */
    val firstEditView: EditText?
        get() {
            return binding.flowLayout.children.firstNotNullOfOrNull {
                if (it is WrappedEditView) it.binding.input else null
            }
        }


    val firstOrFocusEditView: EditText?
        get() {
            // Maps the focused ordinal back to its sentence position, reading -1 as 0;
            // blankIndexes must not be empty, since element 0 is read.
            val index = blankIndexes[Math.max(0, currentFocusIndex)]
            // blankIndexes 保存的是句子中的位置，与子视图下标一一对应
            binding.flowLayout.children.forEachIndexed { childIndex, it ->
                if (it is WrappedEditView && childIndex == index) return it.binding.input
            }
            return null
        }

    fun focusPrevious(isReplaceMode: Boolean = false) {
        // Steps back one blank with wraparound: with 3 blanks, ordinal 0 or -1 becomes 2, and
        // ordinal 2 becomes 1.
        var previousFocusIndex = Math.max(0, currentFocusIndex)
        if (previousFocusIndex == 0) {
            previousFocusIndex = blankIndexes.size
        }
        focusBlank(previousFocusIndex - 1, isReplaceMode)
        currentFocusIndex = previousFocusIndex - 1
    }

    fun focusNext(isReplaceMode: Boolean = false) {
        var nextFocusIndex = Math.max(0, currentFocusIndex)
        // Steps forward with wraparound: with 3 blanks, ordinal 2 becomes 0 and ordinal 0 becomes
        // 1; -1 is read as 0, so it also moves to 1.
        if (nextFocusIndex == blankIndexes.size - 1) {
            nextFocusIndex = 0
        } else {
            nextFocusIndex += 1
        }
        focusBlank(nextFocusIndex, isReplaceMode)
        currentFocusIndex = nextFocusIndex
    }


    private fun focusBlank(index: Int, isReplaceMode: Boolean) {
        // Counts blanks in child order until the wanted ordinal is reached, then passes that
        // child's sentence position on; an ordinal out of range focuses nothing.
        var currentAye = 0
        binding.flowLayout.children.forEachIndexed { indexAye, it ->
            if (it is WrappedEditView) {
                if (currentAye == index) {
                    val hanzi = it.binding.input
                    focusAndPrepareBlank(isReplaceMode, hanzi, indexAye)
                    return

                }
                currentAye++
            }
        }
    }

    private fun focusAndPrepareBlank(
        isReplaceMode: Boolean,
        hanzi: EditText,
        indexAye: Int
    ) {
        // requestFocus fires the focus listener only when focus actually moves; the explicit
        // onBlankFocused below also reports a blank that was already focused.
        hanzi.requestFocus()

        if (hanzi.text != null && hanzi.text.length > 0) {
            // Replace mode empties the blank, which fires its TextWatcher, and puts the cursor at
            // 0; otherwise the cursor goes after the existing text. Empty blanks are left
            // unchanged.
            if (isReplaceMode) {
                hanzi.text.clear()
                hanzi.setSelection(0)
            } else {
                hanzi.setSelection(hanzi.text.length)
            }
        }
        onEditViewListener?.onBlankFocused(hanzi, indexAye)
    }

    fun setSentence(sentence: List<String>, blank: List<Int>) {

        // Both lists must be set before renderSentence reads them; focusing the first blank
        // afterwards sets currentFocusIndex to 0 through its focus listener.
        blankIndexes = blank


        sentenceParts = sentence


        renderSentence()
        firstEditView?.requestFocus()
    }

    /**
     * postion holds child indexes, that is sentence positions, not blank ordinals; entries that
     * point at static text are skipped.
     */
    fun setBlankTextColor(postion: List<Int>, color: Int) {
        binding.flowLayout.children.forEachIndexed { index, it ->
            if (it is WrappedEditView && postion.contains(index)) {
                it.binding.input.setTextColor(color)
            }

        }
    }

    /**
     * Callbacks raised by the blanks; the indexes this view passes are sentence positions.
     */
    interface OnEditViewListener {
        fun onBlankTextChanged(
            editText: EditText?,
            index: Int
        )

        fun onBlankSelected(
            editText: EditText?,
            index: Int
        )

        fun onInputClicked()

        fun onBlankFocused(
            editText: EditText?,
            index: Int
        )
    }
}
