/*
 * Arranges a syllable with a final consonant as three stacked blank slots: the top text for the
 * consonant, the main text for the vowel and the bottom text for the final consonant. All three
 * must be typed. The first layout builds one rounded path per slot from offsets inside the root
 * layout. bindStructure sets the views and answers in that same top-to-bottom order.
 */
package app.ui.sentence.blank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.KoMetaSplitView5Binding
import app.korean.hangul.HangulData.SyllableParts
import com.dorsara.cn.R

class KoMetaSplitView5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BlankSentenceView(context, attrs) {
    
    private val binding: KoMetaSplitView5Binding
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ko_meta_split_view_5, this, true)
        // A ViewGroup only calls onDraw once this flag is cleared.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Built once, on the first layout while the list is empty; later layouts reuse the stored
        // paths.
        if (splitPaths.isEmpty()) {
            val containerRect = getOffsetRect(binding.rootLayout)
            val view1Rect = getOffsetRect(binding.topText)
            val view2Rect = getOffsetRect(binding.mainText)
            val view3Rect = getOffsetRect(binding.bottomText)
            splitPaths = listOf(
                buildRoundPath(containerRect, view1Rect),
                buildRoundPath(containerRect, view2Rect),
                buildRoundPath(containerRect, view3Rect)
            )
        }
    }

    /**
     * index is ignored, so every slot always starts empty.
     */
    override fun bindStructure(structure: SyllableParts, index: Int) {
        splitViews = listOf(binding.topText, binding.mainText, binding.bottomText)
        // finalConsonant!! throws NullPointerException for a syllable with no final consonant, so
        // bind only syllables that have one.
        splitAnswers = listOf(structure.consonant, structure.vowel, structure.finalConsonant!!)

        binding.topText.text = ""
        binding.mainText.text = ""
        binding.bottomText.text = ""
        defaultIndice = listOf(0, 1, 2)
        shoudInputKeys = listOf(structure.consonant, structure.vowel, structure.finalConsonant!!)

        // Called once every list is assigned, before the redraw request.
        bindClickListeners()
        invalidate()
    }
}
