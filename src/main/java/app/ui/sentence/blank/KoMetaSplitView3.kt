/*
 * Splits a syllable into three blank slots that must all be typed: the consonant, then the first
 * and last entries of its basic vowel. Construction inflates the layout into this view. The first
 * layout pass builds one rounded path per slot from offsets inside the container. bindStructure
 * sets the slot views and answers in that same order.
 */
package app.ui.sentence.blank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.KoMetaSplitView3Binding
import app.korean.hangul.HangulData.SyllableParts
import com.dorsara.cn.R

class KoMetaSplitView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BlankSentenceView(context, attrs) {
    
    private val binding: KoMetaSplitView3Binding
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ko_meta_split_view_3, this, true)
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Paths are built once, on the first layout while the list is empty; later layouts reuse
        // them.
        if (splitPaths.isEmpty()) {
            val containerRect = getOffsetRect(binding.container)
            val view1Rect = getOffsetRect(binding.view1Input)
            val view2Rect = getOffsetRect(binding.view2Input)
            val view3Rect = getOffsetRect(binding.view3Input)
            splitPaths = listOf(
                buildRoundPath(containerRect, view1Rect),
                buildRoundPath(containerRect, view2Rect),
                buildRoundPath(containerRect, view3Rect)
            )
        }
    }

    /**
     * index is ignored here, so every slot always starts empty.
     */
    override fun bindStructure(structure: SyllableParts, index: Int) {
        splitViews = listOf(binding.view1Input, binding.view2Input, binding.view3Input)
        // first() and last() throw on an empty basicVowel; a single-entry basicVowel makes slots 1
        // and 2 expect the same value.
        splitAnswers = listOf(structure.consonant, structure.basicVowel.first(), structure.basicVowel.last())

        binding.view1Input.text = ""
        binding.view2Input.text = ""
        binding.view3Input.text = ""
        defaultIndice = listOf(0, 1, 2)
        shoudInputKeys = listOf(structure.consonant, structure.basicVowel.first(), structure.basicVowel.last())

        // Called after all lists are assigned, then redrawn.
        bindClickListeners()
        invalidate()
    }
}
