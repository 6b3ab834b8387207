/*
 * Shows a syllable as four blank cells for the learner to fill in. The constructor inflates the
 * cell layout and attaches it to this view. onLayout builds one rounded path per cell inside the
 * container box. bindStructure loads the cells, expected answers and input keys into inherited
 * fields, so position i names the same cell in every list.
 */
package app.ui.sentence.blank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.KoMetaSplitView6Binding
import app.korean.hangul.HangulData
import com.dorsara.cn.R

class SplitViewLayout6 : BlankSentenceView {

    private val binding: KoMetaSplitView6Binding

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null): super(context, attributeSet) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated layout becomes a child of this view and the
        // binding fields point into it.
        binding = DataBindingUtil.inflate<KoMetaSplitView6Binding>(layoutInflater, R.layout.layout_ko_meta_split_view_6, this, true)
        // Group views skip onDraw by default; clearing this flag lets this view's onDraw run.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The paths are built only on the first layout with an empty list, once child bounds
        // exist; later passes reuse them.
        if (splitPaths.isEmpty()) {
            val box = getOffsetRect(binding.container)
            val rect1 = getOffsetRect(binding.titleText)
            val rect2 = getOffsetRect(binding.subtitleText)
            val rect3 = getOffsetRect(binding.metaText)
            val rect4 = getOffsetRect(binding.extraText)
            splitPaths = listOf(buildRoundPath(box, rect1), buildRoundPath(box, rect2), buildRoundPath(box, rect3), buildRoundPath(box, rect4))
        }
    }

    override fun bindStructure(structure: HangulData.SyllableParts, index: Int) {

        splitViews = listOf(
            binding.titleText,
            binding.subtitleText,
            binding.metaText,
            binding.extraText,
        )
        splitAnswers = listOf(
            structure.consonant,
            structure.basicVowel.first(),
            structure.basicVowel.last(),
            structure.finalConsonant!!,
        )
        binding.titleText.text = ""
        binding.subtitleText.text = ""
        binding.metaText.text = ""
        binding.extraText.text = ""
        defaultIndice = listOf(0,1,2,3)
        shoudInputKeys = listOf(structure.consonant, structure.basicVowel.first(), structure.basicVowel.last(), structure.finalConsonant!!)
        bindClickListeners()
        invalidate()
    }
}
