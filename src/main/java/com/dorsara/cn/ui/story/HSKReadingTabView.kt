/*
 * A tab cell sized once at construction to a third of the usable screen width, showing a title, a
 * selection indicator and a count badge. activateTab switches the view into a selected state,
 * which changes where updateTabColors applies its color, so activation should come before
 * coloring.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HskReadingTabViewBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setInvisible
import app.ui.util.show
import app.util.DeviceInfo
import com.dorsara.cn.R

class HSKReadingTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: HskReadingTabViewBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_hsk_reading_tab_view,
        this,
        true
    )

    init {
        // Three tabs share the screen width; on tablets each tab is capped at 160dp
        val isTablet = DeviceInfo.isTablet(context)
        // 44dp of the screen width is left out before dividing: at 1600px wide and density 2,
        // (1600 − 88) / 3 = 504px, which a tablet caps at 320px.
        val screenWidth = context.getScreenSize().x - dpIntToPx(44)
        val tabWidth = screenWidth / 3
        val width = if (isTablet) minOf(dpIntToPx(160), tabWidth) else tabWidth
        binding.rootLayout.layoutParams.width = width
    }

    private var selected = false

    fun updateTabColors(enable: Boolean) {
        val textColor = if (enable) {
            context.getColorCompat(R.color.colorWhite)
        } else {
            context.getThemeColor(R.attr.colorTextForth)
        }
        binding.tabImage.setImageResource(
            if (enable) R.drawable.bg_main_btn else R.drawable.bg_main_btn_disable
        )
        // A selected tab has its subtitle hidden, so the color goes to the indicator tint instead;
        // nothing in this view sets selected back to false.
        if (selected) {
            binding.indicatorImage.imageTintList = ColorStateList.valueOf(textColor)
        } else {
            binding.subtitleText.setTextColor(textColor)
        }
    }

    fun activateTab() {
        selected = true
        setInvisible(binding.subtitleText)
        show(binding.indicatorImage)
    }

    fun setRedDot(num: Int) {
        // The number is written even when the badge is hidden; making it invisible rather than
        // gone keeps its space in the layout.
        binding.labelText.text = num.toString()
        if (num <= 0) {
            setInvisible(binding.tabLayout)
        } else {
            show(binding.tabLayout)
        }
    }

    fun setTitle(titleRes: Int) {
        binding.subtitleText.setText(titleRes)
    }
}
