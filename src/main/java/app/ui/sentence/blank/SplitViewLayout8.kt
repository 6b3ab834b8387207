/*
 * Renders a syllable as four fill-in cells holding the consonant, the vowel, and the first and
 * last of basicFinalConsonants. The constructor inflates the layout into this view. onLayout
 * traces a rounded path for each cell, relative to the inflated root, on the first pass only.
 * bindStructure sets the views, answers and input keys in matching order and clears the cells. It
 * then wires clicks and invalidates so the view redraws.
 */
package app.ui.sentence.blank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutKoMetaSplitViewBinding
import app.korean.hangul.HangulData
import com.dorsara.cn.R

class SplitViewLayout8 : BlankSentenceView {

    private val binding: LayoutKoMetaSplitViewBinding

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null): super(context, attributeSet) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<LayoutKoMetaSplitViewBinding>(layoutInflater, R.layout.layout_ko_meta_split_view_8, this, true)
        // Without this call a group view never reaches onDraw.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (splitPaths.isEmpty()) {
            // The box is the binding's root, the child attached in the constructor, so every cell
            // rect is taken against the whole inflated layout.
            val box = getOffsetRect(binding.root)
            val rect1 = getOffsetRect(binding.textOne)
            val rect2 = getOffsetRect(binding.textTwo)
            val rect3 = getOffsetRect(binding.textThree)
            val rect4 = getOffsetRect(binding.textFour)
            splitPaths = listOf(buildRoundPath(box, rect1), buildRoundPath(box, rect2), buildRoundPath(box, rect3), buildRoundPath(box, rect4))
        }
    }

    override fun bindStructure(structure: HangulData.SyllableParts, index: Int) {

        splitViews = listOf(
            binding.textOne,
            binding.textTwo,
            binding.textThree,
            binding.textFour
        )
        splitAnswers = listOf(
            structure.consonant,
            structure.vowel,
            structure.basicFinalConsonants.first(),
            structure.basicFinalConsonants.last(),
        )
        binding.textOne.text = ""
        binding.textTwo.text = ""
        binding.textThree.text = ""
        binding.textFour.text = ""
        // Indices 0 through 3 cover every one of the four cells.
        defaultIndice = listOf(0,1,2,3)
        shoudInputKeys = listOf(structure.consonant, structure.vowel, structure.basicFinalConsonants.first(), structure.basicFinalConsonants.last())
        bindClickListeners()
        invalidate()
    }
}
