/*
 * Lists each component of a single word as a ComponentDetailLayout in the inflated expand layout,
 * in the given order.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.databinding.SingleWordExpandBinding
import app.ui.belvolia.ComponentDetailLayout
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class SingleWordComponentExpandView : FrameLayout {
    private val binding = DataBindingUtil.inflate<SingleWordExpandBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.singgle_word_component_expand_view,
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setComponents(components: List<Component>) {
        components.forEachIndexed { index, component ->
            val componentView = ComponentDetailLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // A 20dp gap separates neighbours and the first has none, so three components get top
            // margins of 0, 20 and 20dp.
            layoutParams.topMargin = if (index == 0) 0 else dpIntToPx(20)
            componentView.layoutParams = layoutParams
            componentView.setComponent(component)
            // Earlier children of the expand layout are not removed, so a second call adds after
            // them; an empty list adds nothing.
            binding.expandLayout.addView(componentView)
        }

    }
}
