/*
 * Header view that shows either a numbered label or a pair of tinted circles in front of its text.
 * setNumber writes the label text and color. setColorCode shows both circles, hides the number and
 * tints the circles from ThemeColor.
 */
package app.tt.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TtTextWithHeaderBinding
import app.theme.ThemeColor
import app.ui.util.getColorCompat
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class TextWithHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, 0) {


    var binding: TtTextWithHeaderBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tt_text_with_header, this, true)
    }

    fun setNumber(index: Int, colorCode: Int) {
        binding.num.setTextColor(colorCode)
        // For example, index 3 gives the text "3.".
        binding.num.text = "$index."
    }

    fun setColorCode(@ScoreView.ColorCode code: Int) {
        show(binding.outterCircle)
        show(binding.innerCircle)
        setGone(binding.num)
        val theme = ThemeColor.create(code)
        // The outer circle takes the theme's holo color and the inner circle its main color.
        binding.outterCircle.imageTintList = ColorStateList.valueOf(context.getColorCompat(theme.colorHoloResId))
        binding.innerCircle.imageTintList = ColorStateList.valueOf(context.getColorCompat(theme.colorResId))
    }

}
