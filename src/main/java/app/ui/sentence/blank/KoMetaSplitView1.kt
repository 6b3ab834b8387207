/*
 * Shows a syllable as two side-by-side parts and tells its base class which parts are given and
 * which the learner must type. The left text holds the consonant and the right text holds the
 * vowel. Construction inflates the layout into this view. The first layout pass then builds one
 * rounded path per part from offsets inside the root layout, and bindStructure fills the shared
 * lists and texts. Paths, views and answers share one order, so slot 0 is the consonant and slot 1
 * the vowel.
 */
package app.ui.sentence.blank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.KoMetaSplitView1Binding
import app.korean.hangul.HangulData.SyllableParts
import com.dorsara.cn.R

class KoMetaSplitView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BlankSentenceView(context, attrs) {
    
    /**
     * Set once in init; inflating with attachToRoot true makes the layout a child of this view.
     */
    private val binding: KoMetaSplitView1Binding
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ko_meta_split_view_1, this, true)
        // ViewGroups skip onDraw by default; clearing this flag lets the base class draw.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Paths are built only on the first layout where the list is still empty, once children
        // have positions; later layouts reuse them.
        if (splitPaths.isEmpty()) {
            val containerRect = getOffsetRect(binding.rootLayout)
            val view1Rect = getOffsetRect(binding.leftText)
            val view2Rect = getOffsetRect(binding.rightText)
            splitPaths = listOf(
                buildRoundPath(containerRect, view1Rect),
                buildRoundPath(containerRect, view2Rect)
            )
        }
    }

    override fun bindStructure(structure: SyllableParts, index: Int) {
        splitViews = listOf(binding.leftText, binding.rightText)
        splitAnswers = listOf(structure.consonant, structure.vowel)
        // index picks which parts are already filled in and which must be typed
        when(index) {
            // Index 0 shows both parts, locks both slots and leaves nothing to type.
            0 -> {
                binding.leftText.text = structure.consonant
                binding.rightText.text = structure.vowel
                disableIndice = listOf(0, 1)
                shoudInputKeys = listOf()
            }
            // For example, index 1 blanks the left text, keeps the vowel locked on the right, and
            // expects the consonant typed into slot 0.
            1 -> {
                binding.leftText.text = ""
                binding.rightText.text = structure.vowel
                disableIndice = listOf(1)
                defaultIndice = listOf(0)
                shoudInputKeys = listOf(structure.consonant)
            }
            2 -> {
                binding.leftText.text = structure.consonant
                binding.rightText.text = ""
                disableIndice = listOf(0)
                defaultIndice = listOf(1)
                shoudInputKeys = listOf(structure.vowel)
            }
            else -> {
                // Reached for index 3 or any other value, negatives included: both slots start
                // empty and both parts must be typed in order.
                binding.leftText.text = ""
                binding.rightText.text = ""
                disableIndice = listOf()
                defaultIndice = listOf(0, 1)
                shoudInputKeys = listOf(structure.consonant, structure.vowel)
            }
        }
        // Called only after every list above has been assigned.
        bindClickListeners()
        // Requests a redraw so the new texts and state are drawn.
        invalidate()
    }
}
