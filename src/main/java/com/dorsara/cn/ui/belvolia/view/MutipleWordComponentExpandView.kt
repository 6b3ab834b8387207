/*
 * Builds one MultiWordExpandView for each word and its components, and stacks them in the inflated
 * container with space between them.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.databinding.WordComponentExpandBinding
import app.ui.belvolia.MultiWordExpandView
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class MutipleWordComponentExpandView : FrameLayout {
    private val binding = DataBindingUtil.inflate<WordComponentExpandBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.mutiple_word_component_expand_view,
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setComponent(components: List<Pair<String, List<Component>>>) {
        components.forEachIndexed { index, data ->
            val componentView = MultiWordExpandView(context)
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Entries are 20dp apart, and only the last one gets a 20dp bottom margin; a single
            // entry therefore gets a top of 0 and a bottom of 20dp.
            layoutParams.topMargin = if (index == 0) 0 else dpIntToPx(20)
            layoutParams.bottomMargin = if (index == components.lastIndex) dpIntToPx(20) else 0
            componentView.layoutParams = layoutParams
            componentView.setWordAndComponents(data.first, data.second)
            // The container is not cleared first, so each call appends to the rows already shown.
            binding.container.addView(componentView)
        }

    }
}
