/*
 * A selectable option over an Int value, shown as a label inside a pill-shaped container. start
 * and stop set the selection flag and switch between two looks: a primary background with white
 * text, and theme gray with primary text. reset redraws the label from valueInternal. Any
 * assignment to valueInternal calls reset, and getValue returns that value.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.RoundCornerSelectViewBinding
import app.ui.util.doOnGlobalLayout
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R
import kotlin.math.roundToInt

class RoundCornerSelectView : SelectableFrameView<Int> {
    val binding: RoundCornerSelectViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_round_corner_select_view, this, true)
        // measuredHeight is still 0 inside the constructor, so the radius is set after layout;
        // half the height gives fully rounded ends, for example 40 px high gives radius 20.
        doOnGlobalLayout(binding.root) {
            binding.cornerLayout.setRadius((measuredHeight * 0.5f).roundToInt())
        }
    }

    override fun start() {
        setViewSelected(true)
        binding.titleText2.setBackgroundColor(
            getColorCompat(
                context,
                R.color.colorPrimary_white
            )
        )
        binding.titleText2.setTextColor(getColorCompat(context, R.color.colorWhite))
    }

    override fun stop() {
        setViewSelected(false)
        binding.titleText2.setBackgroundColor(
            getThemeColor(
                context,
                R.attr.colorGrayThird
            )
        )
        binding.titleText2.setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
    }

    override fun reset() {
        binding.titleText2.text = valueInternal.toString()
    }

    /**
     * The initial 0 does not pass through the setter, so the label keeps its layout text until the
     * first assignment.
     */
    var valueInternal: Int = 0
        set(value) {
            field = value
            reset()
        }

    override fun getValue(): Int = valueInternal
}
