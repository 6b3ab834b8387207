/*
 * Adds one MultiWordView for each word and its components to the inflated root layout, each sized
 * to its content.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.databinding.MultipleWordComponentBinding
import app.ui.belvolia.MultiWordView
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class MutipleWordComponentView : FrameLayout {
    private val binding = DataBindingUtil.inflate<MultipleWordComponentBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.mutiple_word_component_view_all,
        this,
        true
    )

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    fun setComponent(components: List<Pair<String, List<Component>>>) {
        components.forEachIndexed { index, data ->
            val componentView = MultiWordView(context)
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Only the first entry has no top margin. Each later one sits 10dp below the one
            // before it, and no bottom margin is added after the last.
            layoutParams.topMargin = if (index == 0) 0 else dpIntToPx(10)
            componentView.layoutParams = layoutParams
            componentView.setWordAndComponents(data.first, data.second)
            // Views already in the root layout are kept, so calling again appends after them.
            binding.rootLayout.addView(componentView)
        }

    }
}
