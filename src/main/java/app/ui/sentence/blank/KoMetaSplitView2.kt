/*
 * Presents a syllable as two input slots, the consonant in view1Input and the vowel in view2Input,
 * and passes the base class the slot views, answers and typing rules. The layout is inflated into
 * this view when it is constructed. After the first layout, one rounded path per slot is built
 * from offsets inside the binding's root view. bindStructure then sets texts and lists whose order
 * matches the paths: slot 0 is the consonant and slot 1 the vowel.
 */
package app.ui.sentence.blank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.KoMetaSplitView2Binding
import app.korean.hangul.HangulData.SyllableParts
import com.dorsara.cn.R

class KoMetaSplitView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BlankSentenceView(context, attrs) {
    
    private val binding: KoMetaSplitView2Binding
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot true adds the layout as a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ko_meta_split_view_2, this, true)
        // Without this, a ViewGroup never runs onDraw, so the base class could not draw the slot
        // paths.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The paths are created once, on the first layout with an empty list and measured
        // children; later layouts keep the stored paths.
        if (splitPaths.isEmpty()) {
            val containerRect = getOffsetRect(binding.root)
            val view1Rect = getOffsetRect(binding.view1Input)
            val view2Rect = getOffsetRect(binding.view2Input)
            splitPaths = listOf(
                buildRoundPath(containerRect, view1Rect),
                buildRoundPath(containerRect, view2Rect)
            )
        }
    }

    override fun bindStructure(structure: SyllableParts, index: Int) {
        splitViews = listOf(binding.view1Input, binding.view2Input)
        splitAnswers = listOf(structure.consonant, structure.vowel)
        // index picks which parts are already filled in and which must be typed
        when(index) {
            // Index 0 fills both slots, locks both and expects no typing.
            0 -> {
                binding.view1Input.text = structure.consonant
                binding.view2Input.text = structure.vowel
                disableIndice = listOf(0, 1)
                shoudInputKeys = listOf()
            }
            1 -> {
                binding.view1Input.text = ""
                binding.view2Input.text = structure.vowel
                disableIndice = listOf(1)
                defaultIndice = listOf(0)
                shoudInputKeys = listOf(structure.consonant)
            }
            // For example, index 2 shows the consonant locked in slot 0, clears slot 1 and expects
            // the vowel typed there.
            2 -> {
                binding.view1Input.text = structure.consonant
                binding.view2Input.text = ""
                disableIndice = listOf(0)
                defaultIndice = listOf(1)
                shoudInputKeys = listOf(structure.vowel)
            }
            else -> {
                // Any index other than 0 to 2 lands here, so both slots are cleared and both parts
                // are expected in order.
                binding.view1Input.text = ""
                binding.view2Input.text = ""
                disableIndice = listOf()
                defaultIndice = listOf(0, 1)
                shoudInputKeys = listOf(structure.consonant, structure.vowel)
            }
        }
        // Runs only after every list above has been set.
        bindClickListeners()
        // Schedules a redraw with the updated texts.
        invalidate()
    }
}
