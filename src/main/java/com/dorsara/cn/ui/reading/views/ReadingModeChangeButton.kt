/*
 * Toggles a mode button between two looks. The selected look has a white icon on a themed rounded
 * background and stroke colour 0. The unselected look uses the secondary-text colour for both icon
 * tint and stroke, with no background.
 */
package com.dorsara.cn.ui.reading.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ReadingModeChangeButtonBinding
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class ReadingModeChangeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding: ReadingModeChangeButtonBinding =
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_reading_mode_change_button,
            this,
            true,
        )

    /**
     * Each call sets tint, background and stroke together, so switching back and forth leaves
     * nothing over from the previous look.
     */
    fun applySelectedState(selected: Boolean) {
        if (selected) {
            binding.imageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.imageView.setBackgroundResource(R.drawable.bg_theme_14dp_radius)
            binding.imageView.setStrokeColor(0)
        } else {
            binding.imageView.imageTintList =
                ColorStateList.valueOf(context.getThemeColor(R.attr.colorTextSecondary))
            binding.imageView.background = null
            binding.imageView.setStrokeColor(context.getThemeColor(R.attr.colorTextSecondary))
        }
    }
}
