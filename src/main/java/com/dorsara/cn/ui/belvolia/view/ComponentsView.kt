/*
 * Lists a set of Component items as text views added to the flowLayout of the
 * layout_component_view layout. Each item shows the id followed by the explanation in parentheses.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.databinding.ComponentViewBinding
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.toHighlightedSpanned
import com.dorsara.cn.R
import com.dorsara.cn.widget.MotherLocaleTextView

class ComponentsView : FrameLayout {
    private val binding: ComponentViewBinding

    constructor(context: Context) : this(context, null)

    constructor(
        context: android.content.Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_component_view, this, true)
    }

    /**
     * Each item wraps its content, with 15 dp of end margin and 10 dp of top margin, and uses 18
     * dip text in the primary theme color. The explanation is wrapped in hl tags before the string
     * is converted with the secondary theme color.
     */
    private fun createItemView(c: Component): TextView {
        return MotherLocaleTextView(context).apply {
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    marginEnd = 15.dpIntToPx()
                    topMargin = 10.dpIntToPx()
                }
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            val text = "${c.id} <hl>(${c.explanation})</hl>"
            setText(text.toHighlightedSpanned(context.getThemeColor(R.attr.colorTextSecondary)))
        }
    }

    /**
     * Appends without removing existing children, so a second call adds a second set of items; an
     * empty list adds nothing.
     */
    fun setComponentInfo(c: List<Component>) {
        c.forEach {
            binding.flowLayout.addView(createItemView(it))
        }
    }
}
