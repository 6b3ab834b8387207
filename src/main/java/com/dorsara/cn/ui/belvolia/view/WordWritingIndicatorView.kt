/*
 * Shows one SplitWordView per word and marks each one as selected, written, or both. The state
 * lives in writtenIndices and selectedIndex, and refreshIndicators pushes both to every indicator.
 * setSelect, setCurrentIndex and a removeWrittenIndex call that finds its index all refresh
 * afterwards; addWords does not.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.WordWritingIndicatorViewBinding
import app.ui.belvolia.SplitWordView
import com.dorsara.cn.R

class WordWritingIndicatorView : FrameLayout {
    private val binding = DataBindingUtil.inflate<WordWritingIndicatorViewBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.word_writing_indicator_view,
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun addWords(words: List<String>, ignore: Boolean) {
        words.forEachIndexed { index, word ->
            if (ignore) {
                writtenIndices.add(index)
            }
            val indicator = SplitWordView(context)
            indicator.setWord(word)
            binding.container.addView(indicator)
        }
    }

    /**
     * Child positions counted as written, kept as a plain list that is searched by value.
     */
    private val writtenIndices = mutableListOf<Int>()

    fun isUnwritten(index: Int): Boolean {
        return writtenIndices.indexOf(index) < 0
    }

    fun removeWrittenIndex(index: Int) {
        val resultIndex = writtenIndices.indexOf(index)
        // An index that is not in the list is ignored, and no refresh happens.
        if (resultIndex >= 0) {
            writtenIndices.removeAt(resultIndex)
            refreshIndicators()
        }
    }

    fun refreshIndicators() {
        // The index counts every child, including ones that are not word indicators.
        var index = -1
        binding.container.children.forEach {
            index++
            if (it is SplitWordView) {
                val currentOne = index == selectedIndex
                // Example: with writtenIndices [0, 2] and selectedIndex 1, child 0 shows written,
                // child 1 shows selected but unwritten, and child 2 shows written.
                val written = writtenIndices.contains(index)
                it.setSelectedState(currentOne, written)
            }
        }
    }

    /**
     * -1 matches no child, so nothing shows as selected until setSelect is called.
     */
    private var selectedIndex = -1
    fun setSelect(select: Int) {
        selectedIndex = select
        refreshIndicators()
    }

    /** Marks the character at index as written. */
    fun setCurrentIndex(index: Int) {
        // The check keeps this method from adding the same index twice, so a single
        // removeWrittenIndex call clears an index added here.
        if (isUnwritten(index)) writtenIndices.add(index)
        refreshIndicators()
    }

}
