/*
 * Splits a syllable into four blank cells: the consonant, the vowel, and the first and last
 * elements of basicFinalConsonants. The constructor inflates and attaches the layout, and onLayout
 * turns each cell's bounds into a rounded path measured against layoutRoot. bindStructure fills
 * the inherited lists of views, answers and input keys in one shared order. It then empties the
 * cells, binds clicks and requests a redraw.
 */
package app.ui.sentence.blank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.MetaSplitViewBinding
import app.korean.hangul.HangulData
import com.dorsara.cn.R

class SplitViewLayout7 : BlankSentenceView {

    private val binding: MetaSplitViewBinding

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null): super(context, attributeSet) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<MetaSplitViewBinding>(layoutInflater, R.layout.layout_ko_meta_split_view_7, this, true)
        // Lets onDraw run for this group view, which would otherwise skip it.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The paths are computed once, on the first layout that finds the list empty; later
        // layouts keep them.
        if (splitPaths.isEmpty()) {
            val box = getOffsetRect(binding.layoutRoot)
            val rect1 = getOffsetRect(binding.textFirst)
            val rect2 = getOffsetRect(binding.textSecond)
            val rect3 = getOffsetRect(binding.textThird)
            val rect4 = getOffsetRect(binding.textFourth)
            splitPaths = listOf(buildRoundPath(box, rect1), buildRoundPath(box, rect2), buildRoundPath(box, rect3), buildRoundPath(box, rect4))
        }
    }

    override fun bindStructure(structure: HangulData.SyllableParts, index: Int) {

        splitViews = listOf(
            binding.textFirst,
            binding.textSecond,
            binding.textThird,
            binding.textFourth
        )
        splitAnswers = listOf(
            structure.consonant,
            structure.vowel,
            structure.basicFinalConsonants.first(),
            structure.basicFinalConsonants.last(),
        )
        // The same views are reused for each syllable, so text from the previous one is wiped
        // here.
        binding.textFirst.text = ""
        binding.textSecond.text = ""
        binding.textThird.text = ""
        binding.textFourth.text = ""
        defaultIndice = listOf(0,1,2,3)
        shoudInputKeys = listOf(structure.consonant, structure.vowel, structure.basicFinalConsonants.first(), structure.basicFinalConsonants.last())
        bindClickListeners()
        invalidate()
    }
}
