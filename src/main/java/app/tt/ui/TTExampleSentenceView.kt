/*
 * Compound view showing one example sentence, inflated from layout_tt_example_sentence into
 * itself. showExample fills the sentence, its translation and an optional remark as highlighted
 * spans, then marks correctness with the error icon and a green or red background.
 */
package app.tt.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.ColorStyle
import app.databinding.LayoutTtExampleSentenceBinding
import app.ui.util.*
import com.dorsara.cn.R

class TTExampleSentenceView : FrameLayout {
    private lateinit var binding: LayoutTtExampleSentenceBinding

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_tt_example_sentence,
            this,
            true
        )

        // A ViewGroup skips its own onDraw by default, and clearing that flag lets this view draw.
        setWillNotDraw(false)
    }

    fun showExample(
        pron: String,
        text: String,
        remark: String?,
        isCorrect: Boolean
    ) {
        // The error icon is toggled by the inverse of isCorrect and the remark field by whether
        // remark is non-null. A null remark leaves the field's earlier text in place.
        binding.errorIcon.setVisibleOrGone(!isCorrect)
        binding.trans.setVisibleOrGone(remark != null)

        binding.exampleText.text = pron.toHighlightedSpanned(getTextPrimaryColor(context), ColorStyle().apply { bold = true })
        binding.exampleTranslation.text = text.toHighlightedSpanned(getTextPrimaryColor(context), ColorStyle().apply { bold = true })
        remark?.let {
            binding.trans.text = it.toHighlightedSpanned(getTextPrimaryColor(context), ColorStyle().apply { bold = true })
        }

        val targetColor = if (isCorrect) R.color.colorGreenHolo else R.color.colorRedHolo
        val color = getColorCompat(context, targetColor)
        binding.container.setBackgroundColor(color)
    }
}
