/*
 * Shows each component of a word as a 40dp square text tile in a flow container, replacing
 * whatever tiles were there before. Each tile shows the component's id, centred, in the theme's
 * primary text colour with a fixed typeface at 26dp, on a shared background drawable.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.databinding.SingleWordComponentBinding
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setTextLocaleJapan
import app.util.FontLoader
import com.dorsara.cn.R

class SingleWordComponentView : FrameLayout {
    private val binding = DataBindingUtil.inflate<SingleWordComponentBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_single_word_component,
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    /**
     * The single-argument constructor delegates here, so clipChildren is turned off for both ways
     * of creating the view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
    }

    fun setComponents(components: List<Component>) {
        // Clearing first makes each call a full replacement, so calling twice does not duplicate
        // tiles.
        binding.wordFlow.removeAllViews()
        components.forEach {
            val componentView = TextView(context)
            componentView.layoutParams = FrameLayout.LayoutParams(
                dpIntToPx(40),
                dpIntToPx(40)
            ).apply {
                // With 2dp on each side, neighbouring tiles end up 4dp apart.
                marginStart = dpIntToPx(2)
                marginEnd = dpIntToPx(2)
            }
            componentView.setTextLocaleJapan()
            componentView.gravity = Gravity.CENTER
            componentView.text = it.id
            componentView.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            componentView.setTypeface(FontLoader.spccTypeface, Typeface.NORMAL)
            componentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
            componentView.setBackgroundResource(R.drawable.bg_component_in_char_lesson)

            binding.wordFlow.addView(componentView)
        }
    }
}
