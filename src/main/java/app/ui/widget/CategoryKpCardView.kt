/*
 * A card that shows a category title over a pink or blue gradient, a "current / total" counter and
 * a click action. The one- and two-argument constructors chain into the three-argument one, which
 * inflates the data-bound layout into this view and is the only place the binding is assigned.
 * Every public method therefore works as soon as the view exists.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.CategorizedKpCardBinding
import app.ui.util.getColorCompat
import app.ui.util.setOnClickBlock
import com.dorsara.cn.R

class CategoryKpCardView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_categoried_kp_card, this, true)
    }

    private val binding: CategorizedKpCardBinding


    fun bindTitle(title: String, isPink: Boolean = true) {
        binding.title.text = title
        // isPink selects both gradient ends from the same family, so start and end always match:
        // true gives the pink pair and false gives the blue pair. The resource ids are resolved to
        // color ints before they reach the gradient.
        val start = getColorCompat(context, if (isPink) R.color.colorPinkGradientStart else R.color.colorBlueGradientStart)
        val end = getColorCompat(context,  if (isPink) R.color.colorPinkGradientEnd else R.color.colorBlueGradientEnd)
        binding.gradientLayout.setGradient(start, end, 1f, 1f, 2)

    }

    fun setCounter(current: Int, total: Int) {
        // Example: setCounter(3, 10) shows "3 / 10". Both numbers are shown exactly as passed,
        // with no range check.
        binding.totalCount.text = "$current / $total"
    }

    fun setItemClickCallback(cb: () -> Unit) {
        setOnClickBlock(binding.mainContainer) {
            cb()
        }
    }
}
