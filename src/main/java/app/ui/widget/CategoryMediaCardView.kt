/*
 * A media card: construction inflates its data-bound layout into this view, bindCard fills in the
 * title, image and gradient, and setItemClickCallback routes taps on the main container to the
 * caller's lambda.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutCategoriedMediaCardBinding
import app.ui.util.setOnClickBlock
import com.dorsara.cn.R

/**多媒体单元卡片*/
class CategoryMediaCardView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context, attrs, defStyleAttr, 0
    ) {

        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_categoried_media_card, this, true)
    }

    private val binding: LayoutCategoriedMediaCardBinding

    /**
     * startColor and endColor go straight into setGradient with no resource lookup, so callers
     * pass already-resolved color ints, as CategoryKpCardView does after getColorCompat.
     * imageResId must be a drawable resource id.
     */
    fun bindCard(title: String, imageResId: Int, id: Int, startColor: Int, endColor: Int) {
        binding.ysTextView.text = title
        binding.imageView.setImageResource(imageResId)
        binding.gradientLayout.setGradient(startColor, endColor, 1f, 1f, 2)
    }

    fun setItemClickCallback(cb: () -> Unit) {
        setOnClickBlock(binding.mainContainer) { cb() }
    }
}
